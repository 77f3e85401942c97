/*
 * Callbacks a base data screen provides so its presenter can show progress, data or errors.
 */
package com.torvato.bigdata.view;

import com.torvato.bigdata.entity.BaseData;

import java.util.List;

public interface IGetBaseDataView {

    void showBaseProgress();

    void setBaseError(String msg);

    void hideBaseProgress();

    void showBaseData(List<BaseData> data);
}
