package com.cyvirix.alarm.view;

import java.util.Map;

public interface IGetCFS_sn_Disposal_InfoView {
    void showOperateAlarmProgress();

    void hideOperateAlarmProgress();

    void setOperateAlarmError(String msg);

    void result(String state);

    Map<String, Object> getOperateAlarmParams();
}
