/*
 * Callbacks a screen implements to load the units tied to a notification's reading: show and hide
 * progress, report an error, supply request parameters and display NotificationReadUnit records.
 */
package com.cyvirix.bdh_2019.notification.view;

import com.cyvirix.bdh_2019.notification.entity.NotificationReadUnit;

import java.util.List;
import java.util.Map;

public interface IGetNotificationReadUnitView {
    void showNotificationReadUnitProgress();

    void hideNotificationReadUnitProgress();

    void setNotificationReadUnitError(String error);

    Map<String, String> getNotificationReadUnitParams();

    void showNotificationReadUnitData(List<NotificationReadUnit> data);
}
