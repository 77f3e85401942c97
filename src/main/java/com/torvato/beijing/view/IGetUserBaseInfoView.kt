/*
 * View side of GetUserBaseInfoPresenter, which reads baseInfoParams on each showData call and
 * delivers one UserBaseInfo per emission, or the error text.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.UserBaseInfo

interface IGetUserBaseInfoView {
    val baseInfoParams: Map<String, Any>
    fun showBaseInfoProgress()
    fun hideBaseInfoProgress()
    fun setBaseInfoError(msg: String)
    fun showBaseInfoData(info: UserBaseInfo)
}
