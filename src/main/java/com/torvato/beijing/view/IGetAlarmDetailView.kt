/*
 * View contract for one FireAlarm: it supplies params_2, toggles progress, and takes either the
 * alarm or an error message.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.FireAlarm

interface IGetAlarmDetailView {
    val params_2:Map<String,Any>
    fun showProgress()
    fun hideProgress()
    fun setError(msg:String)
    fun showData(alarm: FireAlarm)
}
