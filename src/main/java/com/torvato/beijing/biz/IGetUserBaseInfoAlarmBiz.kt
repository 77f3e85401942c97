/*
 * Contract, implemented by GetUserBaseInfoAlarm, for loading a FireAlarm list.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import io.reactivex.Observable

interface IGetUserBaseInfoAlarmBiz {
    fun getData(map: Map<String, Any>): Observable<MutableList<FireAlarm>>
}
