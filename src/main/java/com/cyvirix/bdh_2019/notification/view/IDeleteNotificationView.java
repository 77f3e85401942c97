/*
 * Callbacks a screen implements to delete a notification: show and hide progress, report an error,
 * supply request parameters and show the string result.
 */
package com.cyvirix.bdh_2019.notification.view;

import java.util.Map;

public interface IDeleteNotificationView {
    void showDeleteNotificationProgress();

    void hideDeleteNotificationProgress();

    void setDeleteNotificationError(String error);

    Map<String, String> deleteNotificationParams();

    void showDeleteNotificationResult(String data);
}
