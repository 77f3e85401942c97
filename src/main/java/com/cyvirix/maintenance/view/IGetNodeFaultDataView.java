package com.cyvirix.maintenance.view;

import com.cyvirix.maintenance.entity.NodeFaultData;

import java.util.List;
import java.util.Map;

public interface IGetNodeFaultDataView {
    void showProgress();

    void hideProgress();

    void setError(String error);

    void showData(List<NodeFaultData> list);

    Map<String, String> getParams_2();
}
