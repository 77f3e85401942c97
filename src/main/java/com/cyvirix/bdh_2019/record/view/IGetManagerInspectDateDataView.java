/*
 * Callback contract for a manager's inspection data by date: it supplies the parameter map, shows
 * and hides progress, and receives the ManagerInspectDateData list or an error message.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;

import java.util.List;
import java.util.Map;

public interface IGetManagerInspectDateDataView {
    Map<String, String> getManagerInspectDateDataParams();
    void showManagerInspectDateDataProgress();
    void hideManagerInspectDateDataProgress();
    void showManagerInspectDateDataData(List<ManagerInspectDateData> list);
    void setManagerInspectDateDataError(String msg);
}
