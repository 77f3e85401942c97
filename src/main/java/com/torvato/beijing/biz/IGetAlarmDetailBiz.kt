/*
 * Contract for loading one FireAlarm from parameters in a map.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import io.reactivex.Observable

interface IGetAlarmDetailBiz {
    fun getData(map: Map<String, Any>): Observable<FireAlarm>
}
