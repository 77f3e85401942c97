/*
 * Callbacks a view implements to show progress, errors and the loaded user info map, and to supply
 * the request parameters.
 */
package com.cyvirix.NetWorkingInfo.view;

import java.util.Map;

public interface IGetUserBaseInfoView {
    void showBaseInfoProgress();
    void hideBaseInfoProgress();
    void setBaseInfoError(String result);
    void showBaseInfoData(Map<String,Object> map);
    Map<String,String> getUserBaseInfoParams();
}
