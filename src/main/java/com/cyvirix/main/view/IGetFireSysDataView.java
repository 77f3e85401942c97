/*
 * Contract for a view with progress, a SysFire list, an error and string request parameters. Its
 * fire-system prefixed names avoid clashes with other view contracts.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.SysFire;

import java.util.List;
import java.util.Map;

public interface IGetFireSysDataView {
    void showFireSysProgress();

    void hideFireSysProgress();

    void showFireSysData(List<SysFire> mlist);

    void setFireSysError(String error);

    Map<String,String> getFireSysParams();


}
