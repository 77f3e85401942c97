package com.cyvirix.maintenance.repair.view;

import com.cyvirix.maintenance.repair.entity.CFS_WB_TASK_Shopping;

import java.util.Map;

public interface IGetShoppingDataView {
    void showGetProgress();

    void hideGetProgress();

    void setGetError(String error);

    Map<String, String> getGetparams();

    void showGetData(CFS_WB_TASK_Shopping shopping);
}
