/*
 * Fetches LocationUnitInfo records for the parameters from view.getParams_2() through
 * GetLocationUnitInfoBiz and displays them in IGetLocationUnitInfoView. showData reads the
 * parameters when invoked, runs the request on an io thread and shows progress on the main thread
 * at subscription. It observes the outcome on the main thread. Errors go to the parameterless
 * setError, so only the fact of failure reaches the view, not its cause.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetLocationUnitInfoBiz;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.cyvirix.main.view.IGetLocationUnitInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationUnitInfoPresenter {
    private IGetLocationUnitInfoView view;
    private GetLocationUnitInfoBiz biz;

    public GetLocationUnitInfoPresenter(IGetLocationUnitInfoView view) {
        this.view = view;
        this.biz = new GetLocationUnitInfoBiz();
    }

    public void showData(){
        // The io subscribeOn nearest the source decides where the fetch runs. The later
        // main-thread subscribeOn determines only where showProgress is called.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationUnitInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(List<LocationUnitInfo> unitInfoList) {
                        view.hideProgress();
                        view.showData(unitInfoList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
