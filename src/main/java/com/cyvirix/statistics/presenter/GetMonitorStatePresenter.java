/*
 * Loads the list of monitor states from the business layer and shows it in a view, with a progress
 * indicator around the request. The load runs on the io scheduler, and showProgress and both
 * result callbacks are placed on the main thread. No parameters are taken from the view, unlike
 * the analysis presenter.
 */
package com.cyvirix.statistics.presenter;

import com.cyvirix.statistics.biz.GetMonitorStateBiz;
import com.cyvirix.statistics.entity.MonitorState;
import com.cyvirix.statistics.view.IGetMonitorStateView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorStatePresenter {

    private IGetMonitorStateView view;
    private GetMonitorStateBiz biz;

    public GetMonitorStatePresenter(IGetMonitorStateView view) {
        this.view = view;
        biz = new GetMonitorStateBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorState>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each terminal path hides progress first, then passes the error's string
                        // form to the view.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<MonitorState> s) {
                        view.hideProgress();
                        view.showData(s);
                    }
                });
    }
}
