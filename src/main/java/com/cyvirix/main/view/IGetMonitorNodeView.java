/*
 * Contract for a view with progress, a Node list and an error message, taking one monitor ID
 * string as input.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.Node;

import java.util.List;

public interface IGetMonitorNodeView {
    void showProgress();

    void hideProgress();

    void showData(List<Node> list);

    void setError(String error);

    String getMonitorID();
}
