/*
 * Progress and result callbacks, plus the JSON supplier, for submitting base info.
 */
package com.cyvirix.setting.view;

public interface IOperateBaseInfoView {
    void showOperateProgress();

    void setOperateError(String error);

    void hideOperateProgress();

    void operateSuccess(String result);

    String getJson();
}
