/*
 * Contract for loading the current user's profile as an Observable.
 */
package com.cyvirix.setting.biz;

import com.cyvirix.setting.entity.UserInfo;

import rx.Observable;

public interface IGetUserInfoBiz {
    Observable<UserInfo> getData();
}
