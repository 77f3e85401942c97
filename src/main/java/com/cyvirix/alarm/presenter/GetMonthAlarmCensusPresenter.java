/*
 * Loads monthly alarm census entries through GetMonthAlarmCensusBiz with RxJava 2, then gives
 * them, or the error text, to the view's census methods. The request runs on an IO thread and
 * results arrive on the main thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetMonthAlarmCensusBiz;
import com.cyvirix.alarm.entity.AlarmCensus;
import com.cyvirix.alarm.view.IGetMonthAlarmCensusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMonthAlarmCensusPresenter {
    private IGetMonthAlarmCensusView view;
    private GetMonthAlarmCensusBiz biz;

    public GetMonthAlarmCensusPresenter(IGetMonthAlarmCensusView view) {
        this.view = view;
        biz=new GetMonthAlarmCensusBiz();
    }
    public void showData(){
        // There is no doOnSubscribe and no progress call, so the view gets no loading indication
        // from this presenter, only data or an error.
        biz.getData(view.getCensusParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmCensus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AlarmCensus> value) {
                        view.showCensusData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception text is passed on as the census error.
                        view.setCensusError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
