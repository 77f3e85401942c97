/*
 * Callbacks a presenter uses to toggle progress and show data or an error.
 */
package com.cyvirix.dayCensus.view;

import com.cyvirix.dayCensus.entity.DayCensus;

public interface IGetDayCensusView {
    void showProgress();
    void hideProgress();
    void showData(DayCensus dayCensus);
    void setError(String error);
}
