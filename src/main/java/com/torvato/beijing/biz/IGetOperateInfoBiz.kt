/*
 * Contract for loading a list of OperateInfo from map parameters.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.OperateInfo
import io.reactivex.Observable

interface IGetOperateInfoBiz {
    fun getData(map: Map<String, Any>): Observable<MutableList<OperateInfo>>
}
