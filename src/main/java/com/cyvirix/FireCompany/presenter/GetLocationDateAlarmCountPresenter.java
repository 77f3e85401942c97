/*
 * Fetches a list of LocationDateAlarmCount entries for the view from its getParams_2 values. It
 * reports the list, or the error text, back through the view and shows a progress indicator while
 * the request runs.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetLocationDateAlarmCountBiz;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.view.IGetLocationDateAlarmCountView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationDateAlarmCountPresenter {
    private IGetLocationDateAlarmCountView view;
    private GetLocationDateAlarmCountBiz biz;

    public GetLocationDateAlarmCountPresenter(IGetLocationDateAlarmCountView view) {
        this.view = view;
        biz=new GetLocationDateAlarmCountBiz();
    }


    public void showData() {
        // The subscribeOn(mainThread) placed after doOnSubscribe makes showProgress run on the
        // main thread, and the subscribeOn(io) before it still puts the biz request on the io
        // scheduler. Without the mainThread call, showProgress would run on whatever thread calls
        // showData.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationDateAlarmCount>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The message shown is the exception's toString, so it includes the class
                        // name.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<LocationDateAlarmCount> counts) {
                        view.hideProgress();
                        view.showData(counts);
                    }
                });
    }
}
