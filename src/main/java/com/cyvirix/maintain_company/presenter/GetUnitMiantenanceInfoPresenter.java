/*
 * Fetches one UnitMaintenanceInfo object for an IGetUnitMiantenanceInfoView.
 * GetUnitMiantenanceInfoBiz.getData takes no arguments, so showData uses the view only for its
 * progress, error and data callbacks. All of those callbacks run on the main thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetUnitMiantenanceInfoBiz;
import com.cyvirix.maintain_company.entity.UnitMaintenanceInfo;
import com.cyvirix.maintain_company.view.IGetUnitMiantenanceInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnitMiantenanceInfoPresenter {
    private IGetUnitMiantenanceInfoView view;
    private GetUnitMiantenanceInfoBiz biz;

    public GetUnitMiantenanceInfoPresenter(IGetUnitMiantenanceInfoView view) {
        this.view = view;
        biz = new GetUnitMiantenanceInfoBiz();
    }

    /**
     * Can be called again to reload. Each call builds and subscribes a new chain, and its result
     * hides the progress shown at that subscription.
     */
    public void showData() {
        biz.getData().subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showUnitMaintenanceInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnitMaintenanceInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUnitMaintenanceInfoProgress();
                        view.setUnitMiantenanceInfoError(e.toString());
                    }

                    @Override
                    public void onNext(UnitMaintenanceInfo unitMaintenanceInfo) {
                        view.hideUnitMaintenanceInfoProgress();
                        view.showUnitMaintenanceInfoData(unitMaintenanceInfo);
                    }
                });
    }
}
