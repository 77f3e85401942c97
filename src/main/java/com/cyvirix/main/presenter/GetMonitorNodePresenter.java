/*
 * Fetches the Node list for the identifier returned by view.getMonitorID() through
 * GetMonitorNodeBiz and shows it in IGetMonitorNodeView. showData reads the identifier when
 * called, runs the fetch on an io thread, and shows progress on the main thread when the
 * subscription is made. Both outcomes are delivered on the main thread and hide progress first.
 * The error path passes the Throwable's toString text.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetMonitorNodeBiz;
import com.cyvirix.main.entity.Node;
import com.cyvirix.main.view.IGetMonitorNodeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorNodePresenter {
    private IGetMonitorNodeView view;
    private GetMonitorNodeBiz biz;

    public GetMonitorNodePresenter(IGetMonitorNodeView view) {
        this.view = view;
        this.biz = new GetMonitorNodeBiz();
    }

    public void showData(){
        // The request runs on io, while the outer subscribeOn(mainThread) keeps the progress call
        // on the UI thread.
        biz.getData(view.getMonitorID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Node>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        String err = e.toString();
                        view.setError(err);
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        view.hideProgress();
                        view.showData(nodes);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
