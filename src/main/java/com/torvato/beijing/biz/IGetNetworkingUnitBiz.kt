/*
 * Contract that turns a parameter map into a mutable result map.
 */
package com.torvato.beijing.biz

import io.reactivex.Observable

interface IGetNetworkingUnitBiz {
    fun getData(params: Map<String, Any>): Observable<MutableMap<String, Any>>
}
