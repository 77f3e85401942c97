/*
 * Loads CFS_WB_evaluate records for an IGetCFS_WB_evaluateView. showData evaluates
 * view.getParams_2() immediately and passes the result to GetCFS_WB_evaluateBiz. Its observer
 * switches the view from the progress state to either the list or an error string, on the main
 * thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetCFS_WB_evaluateBiz;
import com.cyvirix.maintain_company.entity.CFS_WB_evaluate;
import com.cyvirix.maintain_company.view.IGetCFS_WB_evaluateView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetCFS_WB_evaluatePresenter {
    private IGetCFS_WB_evaluateView view;
    private GetCFS_WB_evaluateBiz biz;

    public GetCFS_WB_evaluatePresenter(IGetCFS_WB_evaluateView view) {
        this.view = view;
        biz = new GetCFS_WB_evaluateBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Invoked on the main thread, because the
                // subscribeOn(AndroidSchedulers.mainThread()) placed after doOnSubscribe decides
                // where this action runs. The io scheduler applies only to the biz source.
                view.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_WB_evaluate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_WB_evaluate> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
