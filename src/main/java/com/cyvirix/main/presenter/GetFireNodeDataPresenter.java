/*
 * Requests NodeRunData for the parameters returned by view.getFireNodeParams() and drives the
 * fire-node-specific methods of IGetFireNodeDataView. showData reads the parameters when called,
 * and GetFireNodeDataBiz's stream runs on an io thread. The fire-node progress is shown as the
 * subscription is made, and the outcome is delivered on the main thread. A list and an error each
 * hide that progress first.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetFireNodeDataBiz;
import com.cyvirix.main.entity.NodeRunData;
import com.cyvirix.main.view.IGetFireNodeDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFireNodeDataPresenter {
    private IGetFireNodeDataView view;
    private GetFireNodeDataBiz biz;

    public GetFireNodeDataPresenter(IGetFireNodeDataView view) {
        this.view = view;
        this.biz = new GetFireNodeDataBiz();
    }

    public void showData(){
        // Of the two subscribeOn calls, the one nearest the source (io) runs the fetch. The outer
        // main-thread one only determines where showFireNodeProgress executes.
        biz.getData(view.getFireNodeParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showFireNodeProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NodeRunData>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideFireNodeProgress();
                        String err = e.toString();
                        // The view receives the Throwable's toString text, which includes the
                        // exception class name, not just its message.
                        view.setFireNodeError(err);
                    }

                    @Override
                    public void onNext(List<NodeRunData> mapList) {
                        view.hideFireNodeProgress();
                        view.showFireNodeData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
