/*
 * Contract for loading a list of CFS_Alarm from map parameters.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.CFS_Alarm
import io.reactivex.Observable

interface IGetCFS_AlarmBiz {
    fun getData(map: Map<String, Any>): Observable<MutableList<CFS_Alarm>>
}
