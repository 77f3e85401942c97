/*
 * Sends the attention request built from view.params_2 on an io thread and handles the result on
 * the main thread. Each emitted value goes to view.success, and an error's text goes to
 * view.error.
 */
package com.torvato.beijing.presenter

import com.torvato.beijing.biz.AttentionUnitBiz
import com.torvato.beijing.view.IAttentionUnitView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AttentionUnitPresenter(private val view: IAttentionUnitView) {
    val biz = AttentionUnitBiz()
    fun operate() {
        val att = biz.attention(view.params_2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        att.subscribeBy(
            onNext = {
                view.success(it)
            },
            onError = {
                view.error(it.toString())
            }
        )
    }
}
