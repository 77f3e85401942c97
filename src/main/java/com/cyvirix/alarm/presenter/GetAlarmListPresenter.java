/*
 * Fetches alarm list data as a map through GetAlarmListBiz, using the view's parameters, and
 * passes it to the view. The request runs on an IO thread; progress display and callbacks run on
 * the main thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetAlarmListBiz;
import com.cyvirix.alarm.view.IGetAlarmListView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlarmListPresenter {
    private IGetAlarmListView view;
    private GetAlarmListBiz biz;

    public GetAlarmListPresenter(IGetAlarmListView view) {
        this.view = view;
        biz=new GetAlarmListBiz();
    }
    public void showData(){
        // The later main-thread subscribeOn only affects doOnSubscribe, so the progress indicator
        // appears on the UI thread as soon as subscription starts.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String,Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The raw exception text is passed to the view unchanged.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(Map<String,Object> map) {
                        view.hideProgress();
                        view.showData(map);
                    }
                });

    }
}
