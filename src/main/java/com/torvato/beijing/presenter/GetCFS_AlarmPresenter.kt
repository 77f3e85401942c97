/*
 * Fetches CFS alarm data for view.params and reports it through the view's CFS_Alarm callbacks.
 * The fetch runs on an io thread, while progress, data and errors reach the view on the main
 * thread.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetCFS_AlarmBiz
import com.torvato.beijing.view.IGetCFS_AlarmView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetCFS_AlarmPresenter(private val view:IGetCFS_AlarmView) {
    val biz= GetCFS_AlarmBiz()
    fun showData() {
        val get=biz.getData(view.params)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                view.showCFS_AlarmProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Both branches hide the progress indicator before reporting. The error branch passes the
        // throwable's toString instead of a fixed message.
        get.subscribeBy (
            onNext = {
                view.hideCFS_AlarmProgress()
                view.showCFS_AlarmData(it)
            },
            onError = {
                view.hideCFS_AlarmProgress()
                view.setCFS_AlarmError(it.toString())
            }

        )
    }
}
