/*
 * Contract, implemented by GetVagueInfoBiz, for a keyword search over UserBaseInfo.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.UserBaseInfo
import io.reactivex.Observable

interface IGetVagueInfoBiz {
    fun getData(keyword: String): Observable<MutableList<UserBaseInfo>>
}
