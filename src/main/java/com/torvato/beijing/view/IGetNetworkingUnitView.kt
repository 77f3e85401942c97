/*
 * View contract that supplies unitParams and receives its result as a raw string-keyed map rather
 * than an entity.
 */
package com.torvato.beijing.view

interface IGetNetworkingUnitView {
    val unitParams:Map<String,Any>
    fun hideUnitProgress()
    fun showUintProgress()
    fun setUnitError(msg:String)
    fun showUnitData(map:Map<String,Any>)
}
