/*
 * Supplies subsystem query parameters and receives the results for GetSubSysStatePresenter; it has
 * no progress methods.
 */
package com.cyvirix.dev_analysis.view;

import com.cyvirix.dev_analysis.entity.SubSysState;

import java.util.List;
import java.util.Map;

public interface IGetSubSysStateView {
     Map<String,String> getSysParams();
     void shoSyswData(List<SubSysState> list);
    void setSysError(String error);
}
