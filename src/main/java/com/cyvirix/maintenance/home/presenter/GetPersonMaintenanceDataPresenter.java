/*
 * Loads a person's maintenance page data for an IGetPersonMaintenanceDataView through
 * GetPersonMaintenanceDataBiz. It uses the same thread setup as the manager presenter, with io for
 * the request and the main thread for showProgress and every result.
 */
package com.cyvirix.maintenance.home.presenter;

import com.cyvirix.maintenance.home.biz.GetPersonMaintenanceDataBiz;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.view.IGetPersonMaintenanceDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetPersonMaintenanceDataPresenter {
    private IGetPersonMaintenanceDataView view;
    private GetPersonMaintenanceDataBiz biz;

    public GetPersonMaintenanceDataPresenter(IGetPersonMaintenanceDataView view) {
        this.view = view;
        biz = new GetPersonMaintenanceDataBiz();
    }

    public void showData(){
        // Parameters are read from the view once, when showData is called, not when the request
        // later runs.
        biz.getData(view.getParams())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(v -> view.showProgress())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<MaintenanceData>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<MaintenanceData> maintenanceData) {
                    // The list is shown before progress is hidden, the reverse of the manager
                    // presenter's order.
                    view.showData(maintenanceData);
                    view.hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    // Progress is hidden before the error text is passed on.
                    view.hideProgress();
                    view.setError(e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
