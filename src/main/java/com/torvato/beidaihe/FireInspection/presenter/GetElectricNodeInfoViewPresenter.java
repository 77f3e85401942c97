/*
 * Loads ElectricNode lists for the view's company code on an IO thread and passes each list to
 * view.showData on the main thread. This presenter drives no progress indicator and keeps no
 * subscription.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetElectricNodeInfoBiz;
import com.torvato.beidaihe.FireInspection.entity.ElectricNode;
import com.torvato.beidaihe.FireInspection.view.IGetElectricNodeInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetElectricNodeInfoViewPresenter {
    private IGetElectricNodeInfoView view;
    private GetElectricNodeInfoBiz biz;

    public GetElectricNodeInfoViewPresenter(IGetElectricNodeInfoView view) {
        this.view = view;
        this.biz = new GetElectricNodeInfoBiz();
    }

    public void showData() {
        // getCompanyCode is read synchronously when showData is called; only the subscription to
        // the returned Observable moves to the IO thread.
        biz.getData(view.getCompanyCode())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<ElectricNode>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ElectricNode> list) {
                // observeOn puts this on the main thread, so view widgets can be updated directly.
                view.showData(list);
            }
        });
    }
}
