/*
 * Contract for a view with progress, a UnitWorkingData list and a message-less error, taking a
 * single string as its request input.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.UnitWorkingData;

import java.util.List;

public interface IGetUnitWorkingDataView {

    void showProgress();

    void hideProgress();

    void showData(List<UnitWorkingData> list);

    void setError();

    String getParams();
}
