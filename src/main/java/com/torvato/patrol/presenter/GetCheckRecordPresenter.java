/*
 * Fetches check records, each a string-keyed map, in the background and hands the list or the
 * error text to the view on the main thread.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetCheckRecordBiz;
import com.torvato.patrol.view.IGetCheckRecordView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckRecordPresenter {
    private IGetCheckRecordView view;
    private GetCheckRecordBiz biz;

    public GetCheckRecordPresenter(IGetCheckRecordView view) {
        this.view = view;
        biz = new GetCheckRecordBiz();
    }

    public void showData() {
        // Parameters are read once when showData runs. Progress is shown on the main thread at
        // subscribe time, and either outcome hides it first; onCompleted does nothing because
        // onNext already delivered the result.
        biz.getmData(view.getParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> maps) {
                        view.hideProgress();
                        view.showData(maps);
                    }
                });
    }
}
