/*
 * Implemented by GetUserBaseInfoBiz, which reads only the companyCode key from the parameter map.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.UserBaseInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetUserBaseInfoBiz {
    Observable<List<UserBaseInfo>>getData(Map<String, String> param);
}
