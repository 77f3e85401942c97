/*
 * Fetches FireAlarm lists for the view's alarmParams through GetTopFiveFireAlarmBiz and reports
 * back to the view. The work runs on the io scheduler, and progress is shown on subscribe. Each
 * result or error is delivered on the main thread after progress is hidden.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetTopFiveFireAlarmBiz
import com.torvato.beijing.view.IGetTopFiveFireAlarmView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetTopFiveFireAlarmPresenter(private val view: IGetTopFiveFireAlarmView) {
    val biz: GetTopFiveFireAlarmBiz = GetTopFiveFireAlarmBiz()
    fun showData() {
        // Only the first subscribeOn, the one nearest the source, decides where getData's work
        // runs. alarmParams is read once, when showData is called.
        biz.getData(view.alarmParams).subscribeOn(Schedulers.io())
            .doOnSubscribe { view.showAlarmProgress() }
            // the progress callback in doOnSubscribe runs on the main thread
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    view.hideAlarmProgress()
                    view.showFiveAlarmData(it)
                },
                onError = {
                    view.hideAlarmProgress()
                    view.setFiveAlarmError(it.toString())
                }
            )
    }
}
