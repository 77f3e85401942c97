/*
 * Callbacks for toggling progress and delivering monitor states or an error message.
 */
package com.cyvirix.statistics.view;

import com.cyvirix.statistics.entity.MonitorState;

import java.util.List;

public interface IGetMonitorStateView {
    void showData(List<MonitorState> list);

    void setError(String e);

    void showProgress();

    void hideProgress();
}
