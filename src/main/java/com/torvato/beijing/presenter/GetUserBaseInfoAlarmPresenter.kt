/*
 * Fetches FireAlarm lists for the view's alarmParams through GetUserBaseInfoAlarm, running the
 * request on the io scheduler and delivering results on the main thread.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.GetUserBaseInfoAlarm
import com.torvato.beijing.view.IGetUserBaseInfoAlarmView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GetUserBaseInfoAlarmPresenter(private val view: IGetUserBaseInfoAlarmView) {
    val biz:GetUserBaseInfoAlarm = GetUserBaseInfoAlarm()
    fun showData(){
        // No progress callbacks are made here. Each emitted list goes to showAlarmData, and an
        // error reaches the view as the throwable's toString text.
        biz.getData(view.alarmParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            view.showAlarmData(it)
                        },
                        onError ={
                            view.setAlarmError(it.toString())
                        }
                )
    }
}
