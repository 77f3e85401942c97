/*
 * Fetches alarm records for an IGetElseAlarmInfoView and shows them. The view's parameters go to
 * GetElseAlarmInfoBiz. Progress is shown on subscribe and hidden once data or an error comes back.
 * The view methods are all called on the Android main thread.
 */
package com.cyvirix.dev_analysis.presenter;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.dev_analysis.biz.GetElseAlarmInfoBiz;
import com.cyvirix.dev_analysis.view.IGetElseAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetElseAlarmInfoPresenter {

    private IGetElseAlarmInfoView view;
    private GetElseAlarmInfoBiz biz;

    public GetElseAlarmInfoPresenter(IGetElseAlarmInfoView view) {
        this.view = view;
        biz = new GetElseAlarmInfoBiz();
    }

    public void showData() {
        // Unlike the device-state view, these parameters are a Map<String, Object>, so values need
        // not be strings. The source does its work on io, while showProgress and the callbacks run
        // on the main thread.
        biz.getData(view.getParams_2())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    // Left empty because hiding progress is already done in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<AlarmInfo> data) {
                        view.hideProgress();
                        view.showData(data);
                    }

                });
    }

}
