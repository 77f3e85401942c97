/*
 * Contract that OperateWbEvaluatePresenter drives: it reads getJson once per operate() call and
 * hides progress before showing the result or the error.
 */
package com.cyvirix.maintain_company.view;

public interface IOperateWbEvaluateView {
    void showOperateProgress();
    void showOperateResult(String result);
    void hideOperateProgress();
    void setOperateError(String error);
    String getJson();
}
