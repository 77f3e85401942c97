/*
 * Fetches fault unit data for one view: showData passes the view's parameters to the business
 * object, shows progress when the request starts, and hands either the resulting map or the
 * failure back to the view. Both outcomes hide progress before they update the view.
 */
package com.cyvirix.maintenance.presenter;

import com.cyvirix.maintenance.biz.GetFaultUnitBiz;
import com.cyvirix.maintenance.view.IGetFaultUnitView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFaultUnitPresenter {
    private IGetFaultUnitView view;
    private GetFaultUnitBiz biz;

    public GetFaultUnitPresenter(IGetFaultUnitView view) {
        this.view = view;
        this.biz = new GetFaultUnitBiz();
    }

    public void showData(){
        // The first subscribeOn runs the request on io, the later one makes doOnSubscribe call
        // showProgress on the main thread, and observeOn delivers results on the main thread.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        view.hideProgress();
                        view.showData(stringObjectMap);
                    }
                });
    }
}
