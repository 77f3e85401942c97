/*
 * Fetches LocationUnitInfo entries for the view from its getParmas values. The request runs on the
 * io scheduler, while progress, the list and any error text reach the view on the main thread.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetLocationUnitInfoBiz;
import com.cyvirix.FireCompany.entity.LocationUnitInfo;
import com.cyvirix.FireCompany.view.IGetLocationUnitInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationUnitInfoPresenter {
    private IGetLocationUnitInfoView view;
    private GetLocationUnitInfoBiz biz;

    public GetLocationUnitInfoPresenter(IGetLocationUnitInfoView view) {
        this.view = view;
        biz=new GetLocationUnitInfoBiz();
    }

    public void showData() {
        // The view sees showProgress at subscription, then hideProgress followed by showData for
        // each emitted list, or by setError if the request fails.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationUnitInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The error text comes from Throwable.toString, which gives the class name
                        // plus any message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<LocationUnitInfo> locationUnitInfoList) {
                        view.hideProgress();
                        view.showData(locationUnitInfoList);
                    }
                });
    }
}
