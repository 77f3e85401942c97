/*
 * Screen callbacks for loading CFS_JXcheck_List records: supply request parameters, toggle
 * progress, report an error message, and receive the records through either setList or showData.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.entity.CFS_JXcheck_List;

import java.util.List;
import java.util.Map;

public interface IGetCheckRecordView {
    Map<String, Object> getParams();

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(List<CFS_JXcheck_List> data);

    void setList(List<CFS_JXcheck_List> data);


}
