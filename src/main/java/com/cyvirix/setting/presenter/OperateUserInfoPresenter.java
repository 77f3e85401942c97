/*
 * Submits the view's parameter map through OperateUserInfoBiz, showing progress during the call
 * and reporting the reply or a bare error to the view on the main thread.
 */
package com.cyvirix.setting.presenter;

import com.cyvirix.setting.biz.OperateUserInfoBiz;
import com.cyvirix.setting.view.IOperateUserInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateUserInfoPresenter {
    private IOperateUserInfoView view;
    private OperateUserInfoBiz biz;

    public OperateUserInfoPresenter(IOperateUserInfoView view) {
        this.view = view;
        this.biz = new OperateUserInfoBiz();
    }

    public void operate() {
        // The IO subscribeOn nearest the source runs the upload and the save, and the main-thread
        // subscribeOn after doOnSubscribe runs showProgress.
        biz.operate(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // setError takes no argument, so the failure message from the biz is
                        // dropped here.
                        view.setError();
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.setResult(s);
                    }
                });
    }
}
