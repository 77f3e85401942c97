/*
 * Sends an operation built from view.getOperateParmas() through OperateSocialUnitFdBiz and shows
 * each String the Observable emits. The request subscribes on IO, and progress appears on the main
 * thread when it starts. Both outcomes hide progress before reporting, and the error path reports
 * e.toString().
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.OperateSocialUnitFdBiz;
import com.torvato.beidaihe.FireInspection.view.IOperateSocialUnitFdView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateSocialUnitFdPresenter {
    private IOperateSocialUnitFdView view;
    private OperateSocialUnitFdBiz biz;

    public OperateSocialUnitFdPresenter(IOperateSocialUnitFdView view) {
        this.view = view;
        this.biz = new OperateSocialUnitFdBiz();
    }

    public void operate() {
        // Parameters are read on the calling thread when operate() runs. Each call starts a
        // separate subscription, because nothing is kept to cancel or deduplicate it.
        biz.operate(view.getOperateParmas())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showOperateProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideOperateProgress();
                view.setOperateError(e.toString());
            }

            @Override
            public void onNext(String s) {
                view.hideOperateProgress();
                // Every emitted String reaches the view, so a source that emitted several values
                // would call showOperateResult once per value.
                view.showOperateResult(s);
            }
        });
    }
}
