/*
 * Runs an evaluation operation for IOperateWbEvaluateView: operate() passes the view's JSON to
 * OperateWbEvaluateBiz and reports progress, the result string or the error text back to the view.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.OperateWbEvaluateBiz;
import com.cyvirix.maintain_company.view.IOperateWbEvaluateView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateWbEvaluatePresenter {

    private IOperateWbEvaluateView view;
    private OperateWbEvaluateBiz biz;

    public OperateWbEvaluatePresenter(IOperateWbEvaluateView view) {
        this.view=view;
        this.biz=new OperateWbEvaluateBiz();
    }

    public void operate(){
        // getJson() is read as soon as operate() is called. The first subscribeOn puts the biz
        // work on the IO scheduler, while the second makes doOnSubscribe, and so
        // showOperateProgress, run on the main thread.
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
                        // Progress is hidden on both the error path and the result path, because
                        // onCompleted does nothing.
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
