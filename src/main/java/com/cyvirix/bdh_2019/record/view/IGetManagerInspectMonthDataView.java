/*
 * Callback contract for a manager's monthly inspection data: it supplies the parameter map,
 * toggles progress, and receives the ManagerInspectMonthData list or an error message.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.ManagerInspectMonthData;

import java.util.List;
import java.util.Map;

public interface IGetManagerInspectMonthDataView {
    Map<String, String> getManagerInspectMonthDataParams();
    void showManagerInspectMonthDataProgress();
    void hideManagerInspectMonthDataProgress();
    void showManagerInspectMonthDataData(List<ManagerInspectMonthData> list);
    void setManagerInspectMonthDataError(String msg);
}
