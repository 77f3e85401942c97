/*
 * Callback contract for a sign-record count screen: it supplies request parameters as a map,
 * toggles a progress indicator, and receives a SignRecords list or an error message.
 */
package com.torvato.maintenance.view;

import com.torvato.maintenance.entity.SignRecords;

import java.util.List;
import java.util.Map;

public interface IGetSignRecordCountView {

    void showCountProgress();
    void hideCountProgress();
    /*入参*/
    Map<String, Object> getCountParams();
    /*结果*/
    void showCountData(List<SignRecords> list);
    void setCountError(String message);

}
