/*
 * Callbacks the presenter drives: progress shown, hidden, then data or an error.
 */
package com.torvato.login_statistics.view;

import com.torvato.login_statistics.entity.Login_Data;

import java.util.List;

public interface IGetLoginDataView {
    void showProgress();
    void hideProgress();
    void showData(List<Login_Data> data);
    void setError();
}
