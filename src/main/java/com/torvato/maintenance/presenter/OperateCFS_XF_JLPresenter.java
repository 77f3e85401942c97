/*
 * Sends an operation on a maintenance record through the biz layer with parameters taken from the
 * view, and reports the returned string or the error. The call runs on the io scheduler; the
 * progress call and both results run on the main thread, each result hiding the progress first.
 */
package com.torvato.maintenance.presenter;

import com.torvato.maintenance.biz.OperateCFS_XF_JLBiz;
import com.torvato.maintenance.view.IOperateCFS_XF_JLView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_XF_JLPresenter {
    private IOperateCFS_XF_JLView view;
    private OperateCFS_XF_JLBiz biz;

    public OperateCFS_XF_JLPresenter(IOperateCFS_XF_JLView view) {
        this.view = view;
        this.biz = new OperateCFS_XF_JLBiz();
    }

    public void operate() {
        // Parameters are read once from the view when operate is called.
        biz.operate(view.getOperateParams())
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
                        // Unlike the loading presenters, the exception text is passed on as is,
                        // with no sorting into messages.
                        view.error(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        view.success(s);
                    }
                });
    }

}
