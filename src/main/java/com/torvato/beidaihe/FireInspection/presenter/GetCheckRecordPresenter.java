/*
 * Fetches CFS_JXcheck_List records for the view's parameters on an IO thread and delivers them
 * back on the main thread. showData reads view.getParams() at call time and shows progress when
 * the subscription starts. Each emitted list hides progress, then goes to setList and then
 * showData, in that order. An error hides progress and passes e.getMessage(), which can be null
 * for exceptions built without a message.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetCheckRecordBiz;
import com.torvato.beidaihe.FireInspection.view.IGetCheckRecordView;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckRecordPresenter {
    private IGetCheckRecordView view;
    private GetCheckRecordBiz biz;
    public GetCheckRecordPresenter(IGetCheckRecordView view) {
        this.view=view;
        this.biz=new GetCheckRecordBiz();
    }

    public void showData() {
        biz.getCheckRecordData(view.getParams())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CFS_JXcheck_List>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.setError(e.getMessage());
            }

            @Override
            public void onNext(List<CFS_JXcheck_List> list) {
                view.hideProgress();
                view.setList(list);
                view.showData(list);
            }
        });

    }
}
