/*
 * Callbacks for GetCountPresenter: supply the query parameters, toggle progress, and receive the
 * collect list or an error.
 */
package com.torvato.beidaihe.Statistics.view;

import com.torvato.beidaihe.entity.CFS_JX_collect;

import java.util.List;
import java.util.Map;

public interface IGetCountView {

    void showCountProgress();

    void hideCountProgress();

    void showCountData(List<CFS_JX_collect> list);

    void setCountError(String error);

    Map<String,Object> getCountParams();

}
