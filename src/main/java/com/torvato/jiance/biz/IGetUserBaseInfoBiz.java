/*
 * Contract for fetching one user's base information by user code.
 */
package com.torvato.jiance.biz;

import com.torvato.jiance.entity.UserBaseInfo;

import rx.Observable;

public interface IGetUserBaseInfoBiz {
     Observable<UserBaseInfo> getUserBaseInfo(String userCode);
}
