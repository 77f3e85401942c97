/*
 * View contract for check records, with parameters and rows both carried as generic object maps.
 */
package com.torvato.patrol.view;

import java.util.List;
import java.util.Map;

public interface IGetCheckRecordView {
    Map<String, Object> getParams();

    void showProgress();

    void hideProgress();

    void showData(List<Map<String,Object>> mapList);

    void setError(String msg);
}
