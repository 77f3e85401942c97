/*
 * Loads UserBaseInfo for the view's baseInfoParams through GetUserBaseInfoBiz. The request runs on
 * the io scheduler, while the progress callback on subscribe and every result go to the main
 * thread. Progress is hidden before each emitted record or the error text is shown.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetUserBaseInfoBiz
import com.torvato.beijing.view.IGetUserBaseInfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetUserBaseInfoPresenter(private val view: IGetUserBaseInfoView) {
    val biz: GetUserBaseInfoBiz = GetUserBaseInfoBiz()
    fun showData() {
        // The io subscribeOn is nearest the source, so it keeps getData's work off the main thread
        // despite the later main-thread subscribeOn.
        biz.getData(view.baseInfoParams).subscribeOn(Schedulers.io())
            .doOnSubscribe { view.showBaseInfoProgress() }
            // the progress callback in doOnSubscribe runs on the main thread
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    view.hideBaseInfoProgress()
                    view.showBaseInfoData(it)
                },
                onError = {
                    view.hideBaseInfoProgress()
                    view.setBaseInfoError(it.toString())
                }
            )
    }
}
