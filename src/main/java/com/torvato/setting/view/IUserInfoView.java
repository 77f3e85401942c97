/*
 * Callbacks the presenter drives: progress on and off, form values as a string map for upload,
 * displaying a UserInfo, and a Context.
 */
package com.torvato.setting.view;

import android.content.Context;

import com.torvato.setting.entity.UserInfo;

import java.util.Map;

public interface IUserInfoView {
    void showProgress();
    void hideProgress();
    Map<String,String> getParmas();
    void showData(UserInfo info);
    Context getContext();
}
