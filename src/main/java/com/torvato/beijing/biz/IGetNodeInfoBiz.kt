/*
 * Contract for loading a list of NodeInfo from map parameters.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.NodeInfo
import io.reactivex.Observable

interface IGetNodeInfoBiz {
    fun getData(map: Map<String, Any>): Observable<MutableList<NodeInfo>>
}
