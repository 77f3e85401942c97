/*
 * Callback contract for loading date task data: it supplies request parameters, toggles progress,
 * and receives the DateTaskData list or an error message.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.DateTaskData;

import java.util.List;
import java.util.Map;

public interface IGetDateTaskDataView {
    Map<String, String> getGetDateTaskDataParams();
    void showGetDateTaskDataProgress();
    void hideGetDateTaskDataProgress();
    void showGetDateTaskDataData(List<DateTaskData> list);
    void setGetDateTaskDataError(String msg);
}
