/*
 * Progress and result callbacks, plus the parameter map to submit, for user details.
 */
package com.cyvirix.setting.view;

import java.util.Map;

public interface IOperateUserInfoView {
    void showProgress();

    void setError();

    void hideProgress();

    void setResult(String result);

    Map<String, Object> getParams_2();
}
