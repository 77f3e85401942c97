/*
 * Loads networking-unit data for view.unitParams, fetching on an io thread while progress, data
 * and errors reach the view on the main thread. The progress indicator is shown when the request
 * is subscribed.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetNetworkingUnitBiz
import com.torvato.beijing.view.IGetNetworkingUnitView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetNetWorkingUnitPresenter(private val view:IGetNetworkingUnitView) {
    val biz = GetNetworkingUnitBiz()
    fun showData() {
        val get=biz.getData(view.unitParams)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                view.showUintProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Here the data or error reaches the view before the progress indicator is hidden, which
        // is the reverse of the order in GetAlarmDetailPresenter.
        get.subscribeBy (
            onNext = {
                view.showUnitData(it)
                view.hideUnitProgress()
            },
            onError = {
                view.setUnitError(it.toString())
                view.hideUnitProgress()
            }
        )
    }
}
