/*
 * View side of GetUserBaseInfoAlarmPresenter. It has no progress callbacks, only the request map,
 * the alarm list and the error text.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.FireAlarm

interface IGetUserBaseInfoAlarmView {
    val alarmParams: Map<String, Any>
    fun setAlarmError(msg: String)
    fun showAlarmData(list: List<FireAlarm>)
}
