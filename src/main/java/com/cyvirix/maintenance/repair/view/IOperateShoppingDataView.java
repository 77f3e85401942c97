package com.cyvirix.maintenance.repair.view;

import java.util.Map;

public interface IOperateShoppingDataView {
    void showOperateProgress();

    void hideOperateProgress();

    void setOperateError(String error);

    void showOperateResult(String result);

    Map<String, String> getOperateParams();
}
