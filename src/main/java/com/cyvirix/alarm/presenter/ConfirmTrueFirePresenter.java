/*
 * Sends the view's JSON to ConfirmTrueFireBiz.confirm and reports the result back to the view. The
 * request runs on an IO thread, while the progress display and every callback run on the Android
 * main thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.ConfirmTrueFireBiz;
import com.cyvirix.alarm.view.IConfirmTrueFireView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmTrueFirePresenter {
    private IConfirmTrueFireView view;
    private ConfirmTrueFireBiz biz;

    public ConfirmTrueFirePresenter(IConfirmTrueFireView view) {
        this.view = view;
        biz=new ConfirmTrueFireBiz();
    }

    public void confirm(){
        // The first subscribeOn picks the IO thread for the request. The later main-thread
        // subscribeOn only affects doOnSubscribe, so showProgress runs on the UI thread before the
        // work starts.
        biz.confirm(view.getJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped, so the view only learns that confirming
                        // failed.
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.showResult(s);
                    }
                });
    }
}
