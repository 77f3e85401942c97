/*
 * Contract, implemented by GetUserBaseInfoBiz, for loading one UserBaseInfo.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.UserBaseInfo
import io.reactivex.Observable

interface IGetUserBaseInfoBiz {
    fun getData(map: Map<String, Any>): Observable<UserBaseInfo>
}
