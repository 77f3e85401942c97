/*
 * Loads LocationAlarmInfo records for view.getParams() and shows them in
 * IGetLocationALarmInfoView. The biz object is created at field initialisation, so it exists
 * before the constructor assigns the view. showData reads the parameters on call, fetches on an io
 * thread, shows progress on the main thread at subscription, and observes on the main thread.
 * Failures call the parameterless setError, so the Throwable's details are not passed on.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetLocationALarmInfoBiz;
import com.cyvirix.main.entity.LocationAlarmInfo;
import com.cyvirix.main.view.IGetLocationALarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationALarmInfoPresenter {
    private GetLocationALarmInfoBiz biz = new GetLocationALarmInfoBiz();
    private IGetLocationALarmInfoView view;

    public GetLocationALarmInfoPresenter(IGetLocationALarmInfoView view) {
        this.view = view;
    }

    public void showData() {
        // Two subscribeOn calls: the io one, nearest the source, runs the request. The main-thread
        // one only places the doOnSubscribe progress call on the UI thread.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationAlarmInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(List<LocationAlarmInfo> alarmInfos) {
                        view.hideProgress();
                        view.showData(alarmInfos);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
