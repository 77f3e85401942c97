package com.cyvirix.maintenance.view;

import java.util.Map;

public interface IGetFaultUnitView {
    void showProgress();

    void hideProgress();

    void setError();

    void showData(Map<String, Object> map);

    Map<String, String> getParmas();
}
