/*
 * Callbacks a screen implements for loading manager notifications: progress on and off, the list
 * or an error, and request parameters.
 */
package com.cyvirix.maintenance.home.view;

import com.cyvirix.maintenance.home.entity.ManagerNotificaion;

import java.util.List;
import java.util.Map;

public interface IGetManagerNotificationView {

    void showProgress();

    void hideProgress();

    void showData(List<ManagerNotificaion> list);

    void setError(String error);

    Map<String, String> getParams_2();
}
