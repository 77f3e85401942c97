/*
 * Contract for the update presenter: progress on and off, error text and the success reply, plus
 * the row list and parameter map it sends.
 */
package com.torvato.beidaihe.UnitEntry.view;

import com.torvato.main.entity.CFS_JX_table;

import java.util.List;
import java.util.Map;

public interface IUpdateUnitEntryView {
    void showProgress();

    void hideProgress();

    void setError(String message);

    void success(String result);

    List<CFS_JX_table> getList();

    Map<String, Object> getParams_2();
}
