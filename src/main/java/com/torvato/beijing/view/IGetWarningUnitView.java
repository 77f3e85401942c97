package com.torvato.beijing.view;

import java.util.List;
import java.util.Map;

public interface IGetWarningUnitView {
    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(List<Map<String, String>> data);

    Map<String, Object> getLocation();
}
