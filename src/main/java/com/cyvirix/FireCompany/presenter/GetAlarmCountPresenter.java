/*
 * Loads alarm counts for the view and hands them back to it. showData takes the view's parameters,
 * runs the biz request off the main thread, and shows progress until a list or an error arrives.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetAlarmCountBiz;
import com.cyvirix.FireCompany.entity.AlarmUnitCount;
import com.cyvirix.FireCompany.view.IGetAlarmCountView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlarmCountPresenter {
    private IGetAlarmCountView view;
    private GetAlarmCountBiz biz;

    public GetAlarmCountPresenter(IGetAlarmCountView view) {
        this.view = view;
        biz=new GetAlarmCountBiz();
    }
    public void showData(){
        // The later subscribeOn(mainThread) makes the showProgress hook run on the main thread,
        // while the earlier subscribeOn(io) still moves the request itself to the io scheduler.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmUnitCount>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Throwable.toString gives the exception class name followed by its
                        // message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<AlarmUnitCount> alarmUnitCountList) {
                        view.hideProgress();
                        view.showData(alarmUnitCountList);
                    }
                });


    }

}
