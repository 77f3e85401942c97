/*
 * Callbacks a screen implements to insert a notification: show and hide progress, report an error,
 * supply the request parameters as a string map and show the string result.
 */
package com.cyvirix.bdh_2019.notification.view;

import java.util.Map;

public interface IInsertNotificationView {
    void showInsertNotificationProgress();

    void hideInsertNotificationProgress();

    void setInsertNotificationError(String error);

    Map<String, String> insertNotificationParams();

    void showInsertNotificationResult(String data);
}
