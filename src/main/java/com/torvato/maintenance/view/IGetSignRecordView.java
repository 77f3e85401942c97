/*
 * Callback contract for a sign-record screen: it supplies query parameters as a map, toggles a
 * progress indicator, and receives SignRecords results or an error message.
 */
package com.torvato.maintenance.view;

import com.torvato.maintenance.entity.SignRecords;

import java.util.List;
import java.util.Map;

public interface IGetSignRecordView {

    void showSignProgress();
    void hideSignProgress();
    /*入参*/
    Map<String, Object> getSignParams();
    /*结果*/
    void showSignData(List<SignRecords> signRecords);
    void setSignError(String message);

}
