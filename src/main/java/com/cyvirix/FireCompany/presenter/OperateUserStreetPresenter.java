/*
 * Sends the view's street value through the biz operate call and reports the returned string, or
 * the error, back to the view. The request runs on the io scheduler, and operate-specific progress
 * is shown from subscription until a result or error arrives.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.OperateUserStreetBiz;
import com.cyvirix.FireCompany.view.IOperateUserStreetView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateUserStreetPresenter {
    private IOperateUserStreetView view ;
    private OperateUserStreetBiz biz ;

    public OperateUserStreetPresenter(IOperateUserStreetView view) {
        this.view = view;
        biz = new OperateUserStreetBiz();
    }

    public void operate() {
        // The street is read from the view when operate is called. showOperateProgress runs on the
        // main thread because of the subscribeOn(mainThread) placed after it.
        biz.operate(view.getStreet())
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
                    public void onNext(String result) {
                        view.hideOperateProgress();
                        view.showOperateResult(result);
                    }
                });
    }
}
