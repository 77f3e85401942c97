/*
 * Callbacks a screen implements to load one notification's detail: show and hide progress, report
 * an error, supply request parameters and display the NotificationDetail.
 */
package com.cyvirix.bdh_2019.notification.view;

import com.cyvirix.bdh_2019.notification.entity.NotificationDetail;

import java.util.Map;

public interface IGetNotificationDetailView {
    void showNotificationDetailProgress();

    void hideNotificationDetailProgress();

    void setNotificationDetailError(String error);

    Map<String, String> getNotificationDetailParams();

    void showNotificationDetailData(NotificationDetail data);
}
