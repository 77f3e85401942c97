/*
 * Loads node information for view.params_2 on an io thread and shows it through the view on the
 * main thread. The progress indicator is shown on subscribe and hidden after either outcome.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetNodeInfoBiz
import com.torvato.beijing.view.IGetNodeInfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetNodeInfoPresenger(private val view:IGetNodeInfoView) {
    val biz=GetNodeInfoBiz()
    fun showData() {
        val get=biz.getData(view.params_2)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe{
                view.showProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Each emitted value is shown before the indicator is cleared. An error passes its
        // toString to setError and then clears the indicator.
        get.subscribeBy (
            onNext = {
                view.showNodeData(it)
                // 停止旋转
                view.hideProgress()
            },
            onError = {
                view.setError(it.toString())
                view.hideProgress()

            }
        )
    }
}
