/*
 * Runs the operation described by getOperateParams on the io scheduler and reports the string
 * reply to showOperateResult on the main thread.
 */
package com.cyvirix.maintenance.person.presenter;

import com.cyvirix.maintenance.person.biz.OperateContractPersonBiz;
import com.cyvirix.maintenance.person.view.IOperateContractPersonView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OperateContractPersonPresenter {
    private IOperateContractPersonView view;
    private OperateContractPersonBiz biz;

    public OperateContractPersonPresenter(IOperateContractPersonView view) {
        this.view = view;
        biz = new OperateContractPersonBiz();
    }

    public void operate() {
        // No progress callbacks are made here, so any waiting state must be shown and cleared by
        // the view itself.
        biz.operate(view.getOperateParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        view.showOperateResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on; the view is only told that the operation
                        // failed.
                        view.setOperateError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
