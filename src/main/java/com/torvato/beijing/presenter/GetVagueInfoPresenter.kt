/*
 * Looks up UserBaseInfo matches for the view's vagueInfoParams string through GetVagueInfoBiz,
 * fetching on the io scheduler and delivering on the main thread.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetVagueInfoBiz
import com.torvato.beijing.view.IGetVagueInfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetVagueInfoPresenter(private val view: IGetVagueInfoView) {
    val biz: GetVagueInfoBiz = GetVagueInfoBiz()
    fun showData(){
        // There are no progress callbacks, so the view sees only the result list or the
        // throwable's toString text.
        biz.getData(view.vagueInfoParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            view.showVagueInfoData(it)
                        },
                        onError = { view.setVagueInfoError(it.toString()) }
                )
    }
}
