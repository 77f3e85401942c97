/*
 * Contract for loading a list of FireAlarm from map parameters.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import io.reactivex.Observable

interface IGetTopFiveFireAlarm {
    fun getData(map: Map<String, Any>): Observable<MutableList<FireAlarm>>
}
