/*
 * View side of GetTopFiveFireAlarmPresenter. showAlarmProgress is called on subscribe, and
 * hideAlarmProgress is called before each result list or the error text.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.FireAlarm

interface IGetTopFiveFireAlarmView {
    val alarmParams: Map<String, Any>
    fun showAlarmProgress()
    fun hideAlarmProgress()
    fun setFiveAlarmError(msg: String)
    fun showFiveAlarmData(list: List<FireAlarm>)
}
