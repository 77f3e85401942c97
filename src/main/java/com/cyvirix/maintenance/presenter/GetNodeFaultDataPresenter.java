/*
 * Fetches node fault records for one view: showData sends the view's parameters to the business
 * object and hands the resulting list, or the failure text, back to the view, with progress shown
 * while the request runs.
 */
package com.cyvirix.maintenance.presenter;

import com.cyvirix.maintenance.biz.GetNodeFaultDataBiz;
import com.cyvirix.maintenance.entity.NodeFaultData;
import com.cyvirix.maintenance.view.IGetNodeFaultDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeFaultDataPresenter {
    private IGetNodeFaultDataView view;
    private GetNodeFaultDataBiz biz;

    public GetNodeFaultDataPresenter(IGetNodeFaultDataView view) {
        this.view = view;
        this.biz = new GetNodeFaultDataBiz();
    }

    public void showData() {
        // The request runs on io, while showProgress and the result callbacks run on the main
        // thread, because the second subscribeOn governs doOnSubscribe and observeOn governs
        // delivery.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NodeFaultData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The error reaches the view as its toString text, which is the exception
                        // class name plus its message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<NodeFaultData> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
