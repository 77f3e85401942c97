/*
 * Loads operate information for view.operateInfoparams. The progress indicator is shown when the
 * request is subscribed, and results and errors reach the view on the main thread, each followed
 * by hiding the indicator.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetOperateInfoBiz
import com.torvato.beijing.view.IGetOperateInfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetOperateInfoPresenter(private val view:IGetOperateInfoView) {
    val biz= GetOperateInfoBiz()
    fun showData() {
        // operateInfoparams is read only once, when showData is called, so a later change to it
        // takes effect only on the next call.
        val get =biz.getData(view.operateInfoparams)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                view.showOperateInfoProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        get.subscribeBy (
            onNext = {
                view.showData(it)
                view.hideOperateInfoProgress()
            },
            onError = {
                view.setOperateInfoError(it.toString())
                view.hideOperateInfoProgress()
            }
        )
    }
}
