/*
 * View contract for NodeInfo lists: it supplies params_2, toggles progress, and receives either
 * the list or an error message.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.NodeInfo

interface IGetNodeInfoView {
    val params_2:Map<String,Any>
    fun showProgress()
    fun hideProgress()
    fun setError(msg:String)
    fun showNodeData(list:List<NodeInfo>)
}
