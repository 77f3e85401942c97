/*
 * Callbacks for an operation whose parameters are a string-to-string map; its result and any error
 * arrive as strings, with progress toggled around it.
 */
package com.torvato.beidaihe.FireInspection.view;

import java.util.Map;

public interface IOperateSocialUnitFdView {

    void setOperateError(String msg);
    void showOperateResult(String result);
    void showOperateProgress();
    void hideOperateProgress();
    Map<String, String> getOperateParmas();
}
