/*
 * View side of GetVagueInfoPresenter. The query is a plain String, and matches arrive as a
 * UserBaseInfo list.
 */
package com.torvato.beijing.view

import com.torvato.beijing.entity.UserBaseInfo

interface IGetVagueInfoView {
    val vagueInfoParams:String
    fun setVagueInfoError(msg:String)
    fun showVagueInfoData(list: List<UserBaseInfo>)
}
