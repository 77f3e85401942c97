/*
 * Contract for fetching the user's profile and for uploading a change that returns the refreshed
 * profile.
 */
package com.torvato.setting.biz;

import com.torvato.setting.entity.UserInfo;

import java.util.Map;

import rx.Observable;

public interface IGetUserInfoBiz {
    //调service取用户资料Xml
    Observable<UserInfo> getUserInfo();

    //上传更新用户资料，获取最新用户资料
    Observable<String> uploadUserInfo(Map<String, String> keyAndValue);

}
