/*
 * View contract for a CFS_Alarm list. params is a var, so a caller can replace the request map.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.CFS_Alarm

interface IGetCFS_AlarmView {
    var params:Map<String,Any>
    fun hideCFS_AlarmProgress()
    fun showCFS_AlarmProgress()
    fun setCFS_AlarmError(msg:String)
    fun showCFS_AlarmData(list: List<CFS_Alarm>)
}
