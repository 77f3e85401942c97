/*
 * Callback contract that supplies a request map in params_2 and receives success or error messages
 * as strings.
 */
package com.torvato.beijing.view

interface IAttentionUnitView {
    val params_2:Map<String,Any>
    fun success(msg:String)
    fun error(msg:String)
}
