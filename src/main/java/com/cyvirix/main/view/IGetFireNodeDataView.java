/*
 * Contract for a view with progress, a NodeRunData list, an error and string parameters. Its
 * prefixed names let one class implement it beside other view contracts.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.NodeRunData;

import java.util.List;
import java.util.Map;

public interface IGetFireNodeDataView {
    void showFireNodeProgress();

    void hideFireNodeProgress();

    void showFireNodeData(List<NodeRunData> mlist);

    void setFireNodeError(String error);

    Map<String,String> getFireNodeParams();
}
