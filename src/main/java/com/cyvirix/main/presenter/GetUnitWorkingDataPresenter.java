/*
 * Loads UnitWorkingData for view.getParams() through GetUnitWorkingDatabiz and shows it in
 * IGetUnitWorkingDataView. showData reads the parameters when called, runs the request on an io
 * thread, and shows progress on the main thread at subscription. It delivers the outcome on the
 * main thread. Failures use the parameterless setError, so the Throwable is dropped once progress
 * is hidden.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetUnitWorkingDatabiz;
import com.cyvirix.main.entity.UnitWorkingData;
import com.cyvirix.main.view.IGetUnitWorkingDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnitWorkingDataPresenter {
    private GetUnitWorkingDatabiz biz;
    private IGetUnitWorkingDataView view;

    public GetUnitWorkingDataPresenter(IGetUnitWorkingDataView view) {
        this.view = view;
        biz = new GetUnitWorkingDatabiz();
    }

    public void showData() {
        // The request runs on the io scheduler nearest the source. The outer
        // subscribeOn(mainThread) keeps showProgress on the UI thread, and observeOn delivers the
        // list there.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UnitWorkingData>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(List<UnitWorkingData> UnitWorkingDatas) {
                        view.hideProgress();
                        view.showData(UnitWorkingDatas);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
