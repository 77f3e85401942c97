/*
 * Callbacks a screen implements to load a list of notifications: show and hide progress, report an
 * error, supply request parameters and display the Notification list.
 */
package com.cyvirix.bdh_2019.notification.view;

import com.cyvirix.bdh_2019.notification.entity.Notification;

import java.util.List;
import java.util.Map;

public interface IGetNotificationListView {
    void showNotificationListProgress();

    void hideNotificationListProgress();

    void setNotificationListError(String error);

    Map<String, String> getNotificationListParams();

    void showNotificationListData(List<Notification> data);
}
