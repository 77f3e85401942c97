/*
 * Callback that receives the loaded user profile on the main thread.
 */
package com.cyvirix.setting.view;

import com.cyvirix.setting.entity.UserInfo;

public interface IGetUserInfoView{
    void showData(UserInfo userInfo);
}
