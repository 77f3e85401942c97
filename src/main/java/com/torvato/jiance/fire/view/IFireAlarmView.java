/*
 * Screen contract for the alarm list. It supplies the shown alarms, request parameters and load
 * status, and receives rows, errors and progress changes.
 */
package com.torvato.jiance.fire.view;

import com.torvato.jiance.entity.CFS_Alarm;

import java.util.List;
import java.util.Map;

public interface IFireAlarmView {
    void setList(List<CFS_Alarm>list);

    List<CFS_Alarm> getList();

    Map<String, String> getParams();

    void showData(List<Map<String, Object>> list);

    void showError(String s);

    String getStatus();

    void showProgress();

    void hideProgress();
}
