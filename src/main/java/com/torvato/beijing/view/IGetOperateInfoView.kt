/*
 * View contract for OperateInfo lists: it supplies operateInfoparams, toggles its own progress
 * pair, and receives either the list or an error message.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.OperateInfo

interface IGetOperateInfoView {
    val operateInfoparams:Map<String,Any>
    fun showOperateInfoProgress()
    fun hideOperateInfoProgress()
    fun setOperateInfoError(msg:String)
    fun showData(list: List<OperateInfo>)
}
