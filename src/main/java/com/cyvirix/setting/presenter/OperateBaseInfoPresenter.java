/*
 * Submits the JSON taken from the view and drives its progress indicator: progress is shown on
 * subscribe and hidden on either outcome, and then the reply or error text goes to the view.
 */
package com.cyvirix.setting.presenter;

import com.cyvirix.setting.biz.OperateBaseInfoBiz;
import com.cyvirix.setting.view.IOperateBaseInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateBaseInfoPresenter {
    private IOperateBaseInfoView view;
    private OperateBaseInfoBiz biz;

    public OperateBaseInfoPresenter(IOperateBaseInfoView view) {
        this.view = view;
        this.biz = new OperateBaseInfoBiz();
    }

    public void operate() {
        // The payload is read from the view once, when operate is called. The first subscribeOn
        // runs the network call on an IO thread, while the later main-thread subscribeOn makes
        // doOnSubscribe, and so showOperateProgress, run on the main thread.
        biz.operate(view.getJson())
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
                        // Progress is hidden before the error is reported, as on the success path.
                        view.hideOperateProgress();
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(String result) {
                        view.hideOperateProgress();
                        view.operateSuccess(result);
                    }
                });
    }
}
