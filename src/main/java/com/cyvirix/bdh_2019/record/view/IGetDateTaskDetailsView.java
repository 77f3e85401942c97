/*
 * Callback contract for date task details: it provides query parameters, shows and hides progress,
 * and receives the DateTaskDetail list or an error text.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.DateTaskDetail;

import java.util.List;
import java.util.Map;

public interface IGetDateTaskDetailsView {
    Map<String, String> getGetDateTaskDetailsParams();
    void showGetDateTaskDetailsProgress();
    void hideGetDateTaskDetailsProgress();
    void showGetDateTaskDetailsData(List<DateTaskDetail> list);
    void setGetDateTaskDetailsError(String msg);
}
