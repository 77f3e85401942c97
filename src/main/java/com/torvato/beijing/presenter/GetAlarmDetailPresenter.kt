/*
 * Loads alarm details for view.params_2, running the request on an io thread and delivering
 * results to the view on the main thread. Either outcome hides the progress indicator first, then
 * shows the data or a fixed network-error message.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetAlarmDetailBiz
import com.torvato.beijing.view.IGetAlarmDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetAlarmDetailPresenter(private val view: IGetAlarmDetailView) {
    val biz = GetAlarmDetailBiz()
    fun showData() {
        val get = biz.getData(view.params_2)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This callback runs on the main thread because the main-thread subscribeOn is
                // applied after it in the chain. The earlier io subscribeOn still moves the
                // request itself onto an io thread.
                view.showProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        get.subscribeBy(
            onNext = {
                view.hideProgress()
                view.showData(it)
            },
            onError = {
                view.hideProgress()
                view.setError("网络出错!")
            }
        )
    }
}
