/*
 * Fetches checkpoints with the view's parameters off the main thread, then gives the view either
 * the list or the error text on the main thread.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetCheckPointBiz;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.view.IGetCheckPointView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckPointPresenter {
    private IGetCheckPointView view;
    private GetCheckPointBiz biz;

    public GetCheckPointPresenter(IGetCheckPointView view) {
        this.view = view;
        biz = new GetCheckPointBiz();
    }

    public void showData() {
        // The later subscribeOn runs doOnSubscribe, and so showProgress, on the main thread, while
        // the earlier one keeps the request itself on the io scheduler. Both onNext and onError
        // hide the progress before reporting.
        biz.getCheckPointData(view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CheckPoint>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<CheckPoint> checkPointList) {
                        view.hideProgress();
                        view.showData(checkPointList);
                    }
                });
    }
}
