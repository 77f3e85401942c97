/*
 * Callback contract for user-info loading, with no parameter hook: progress toggling, errors and
 * UserInfo results.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.UserInfo;

import java.util.List;

public interface IGetUserInfoView {
    void showUserInfoProgress();
    void hideUserInfoProgress();
    void setError(String err);
    void showData(List<UserInfo> list);
}
