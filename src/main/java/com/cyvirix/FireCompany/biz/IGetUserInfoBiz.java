/*
 * Contract for loading UserInfo records as an Observable list; it takes no arguments.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.UserInfo;

import java.util.List;

import rx.Observable;

public interface IGetUserInfoBiz
{
    /**
     * 获取用户信息
     */
    Observable<List<UserInfo>> getData();
}
