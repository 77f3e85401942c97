/*
 * Fetches system alarms as a list of SysAlarm through GetSysAlarmBiz and shows them, or the error
 * text, in the view. The fetch runs on an IO thread; progress and callbacks run on the main
 * thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetSysAlarmBiz;
import com.cyvirix.alarm.entity.SysAlarm;
import com.cyvirix.alarm.view.IGetSysAlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSysAlarmPresenter {
    private IGetSysAlarmView view;
    private GetSysAlarmBiz biz;

    public GetSysAlarmPresenter(IGetSysAlarmView view) {
        this.view = view;
        biz=new GetSysAlarmBiz();
    }
    public void showData(){
        // view::showProgress serves as doOnSubscribe's no-argument action in RxJava 1. The
        // main-thread subscribeOn that follows makes it run on the UI thread.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SysAlarm>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before the view receives either the error or the
                        // data.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<SysAlarm> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });

    }
}
