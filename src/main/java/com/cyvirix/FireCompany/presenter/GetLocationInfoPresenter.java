/*
 * Fetches location data for the view using its parameters, shows progress while the request runs
 * and passes the result to showData.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetLocationInfoBiz;
import com.cyvirix.FireCompany.view.IGetLocationInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationInfoPresenter {
    private IGetLocationInfoView view;
    private GetLocationInfoBiz biz;

    public GetLocationInfoPresenter(IGetLocationInfoView view) {
        this.view = view;
        biz = new GetLocationInfoBiz();
    }

    public void showData() {
        // Parameters are read when showData is called. The error handler given to subscribe only
        // hides progress, so the view gets no error message.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locations -> {
                    // Runs on the main thread for each emitted value.
                    view.hideProgress();
                    view.showData(locations);
                }, throwable -> view.hideProgress());
    }
}
