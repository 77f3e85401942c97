/*
 * Loads monitored alarms as a list of AlarmInfo through GetMonitorAlarmBiz using RxJava 2, then
 * passes the list or the error text to the view. The request runs on an IO thread; progress and
 * callbacks run on the main thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetMonitorAlarmBiz;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.view.IGetMonitorAlarmView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMonitorAlarmPresenter {
    private IGetMonitorAlarmView view;
    private GetMonitorAlarmBiz biz ;


    public GetMonitorAlarmPresenter(IGetMonitorAlarmView view) {
        this.view = view;
        biz =  new GetMonitorAlarmBiz();
    }

    /**
     * 显示数据
     */



    public void showData()  {
        // In RxJava 2, doOnSubscribe receives the Disposable, which is ignored here. Because it
        // sits below the main-thread subscribeOn, showProgress runs on the UI thread.
        biz.getData(view.getParams())

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<AlarmInfo> s) {
                        view.hideProgress();
                        view.showData(s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        view.setError(throwable.toString() );
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



}
