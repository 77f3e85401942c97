/*
 * Looks up LocationInfo entries for the company code returned by view.getCompanyCode() and drives
 * the location-info-specific methods of IGetLocationInfoView. showData reads the code when called
 * and runs GetLocationInfoBiz's request on an io thread. It shows the location-info progress on
 * the main thread as the subscription is made. Both outcomes arrive on the main thread and hide
 * that progress before showing the list or the error text.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetLocationInfoBiz;
import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.view.IGetLocationInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationInfoPresenter {
    private IGetLocationInfoView view;
    private GetLocationInfoBiz biz;

    public GetLocationInfoPresenter(IGetLocationInfoView view) {
        this.view = view;
        this.biz = new GetLocationInfoBiz();
    }

    public void showData(){
        // The io scheduler nearest the source runs the lookup. The outer subscribeOn(mainThread)
        // keeps showLocationInfoProgress on the UI thread, and observeOn returns the results
        // there.
        biz.getData(view.getCompanyCode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showLocationInfoProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideLocationInfoProgress();
                        String err = e.toString();
                        view.setLocationInfoError(err);
                    }

                    @Override
                    public void onNext(List<LocationInfo> mapList) {
                        view.hideLocationInfoProgress();
                        view.showLocationInfoData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
