/*
 * Sends the operation built from IOperateCFS_WB_TASKView.getOperateParams to OperateCFS_WB_TASKBiz
 * and shows the string it emits. The same view supplies the parameters and receives the progress,
 * result and error callbacks. The source is subscribed on io, and the callbacks are delivered on
 * the Android main thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.OperateCFS_WB_TASKBiz;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_TASKView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_WB_TASKPresenter {
    private IOperateCFS_WB_TASKView view;
    private OperateCFS_WB_TASKBiz biz;

    public OperateCFS_WB_TASKPresenter(IOperateCFS_WB_TASKView view) {
        this.view = view;
        biz = new OperateCFS_WB_TASKBiz();
    }

    public void operate() {
        // The parameters are read once, when operate is called, on the caller's thread.
        biz.operate(view.getOperateParams()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showOperateProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure from the biz, including one raised while subscribing on io,
                    // arrives here on the main thread.
                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        view.showOperateResult(s);
                    }
                });
    }
}
