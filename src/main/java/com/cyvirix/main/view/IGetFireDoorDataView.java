/*
 * Contract for a view with a progress toggle, a list of KgNodeData items, an error message, and
 * the string request parameters it supplies.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.KgNodeData;

import java.util.List;
import java.util.Map;

public interface IGetFireDoorDataView {
    void showProgress();

    void hideProgress();

    void showData(List<KgNodeData> list);

    void setError(String msg);

    Map<String, String> getParams();

}
