/*
 * Loads alarm details for the view using its parameters, with the same threading as the other
 * presenters here: the request runs on the io scheduler, and progress and callbacks run on the
 * main thread.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetAlarmDetailsBiz;
import com.cyvirix.FireCompany.entity.AlarmUnitDetails;
import com.cyvirix.FireCompany.view.IGetAlarmDetailsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlarmDetailsPresenter {
    private IGetAlarmDetailsView view;
    private GetAlarmDetailsBiz biz;


    public GetAlarmDetailsPresenter(IGetAlarmDetailsView view) {
        this.view = view;
        this.biz = new GetAlarmDetailsBiz();
    }

    public void showData() {
        // Each call to showData starts a new request and a new subscription. The view sees
        // showProgress first, then hideProgress followed by either showData or setError.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmUnitDetails>>() {
                    // Nothing is done on completion, because onNext or onError has already hidden
                    // the progress indicator.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());

                    }

                    @Override
                    public void onNext(List<AlarmUnitDetails> alarmUnitDetailsList) {
                        view.hideProgress();
                        view.showData(alarmUnitDetailsList);
                    }
                });
    }

}
