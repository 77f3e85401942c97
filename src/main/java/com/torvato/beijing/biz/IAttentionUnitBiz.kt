/*
 * Contract for an attention request that emits a String result.
 */
package com.torvato.beijing.biz

import io.reactivex.Observable

interface IAttentionUnitBiz {
    fun attention(map: Map<String, Any>):Observable<String>
}
