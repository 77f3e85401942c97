/*
 * Loads the manager's maintenance page data for an IGetPersonMaintenanceDataView. showData passes
 * the view's parameters to GetManagerMaintenanceDataBiz and sends the result or the error back to
 * the view.
 */
package com.cyvirix.maintenance.home.presenter;

import com.cyvirix.maintenance.home.biz.GetManagerMaintenanceDataBiz;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.view.IGetPersonMaintenanceDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetManagerMaintenanceDataPresenter {
    private IGetPersonMaintenanceDataView view;
    private GetManagerMaintenanceDataBiz biz;

    public GetManagerMaintenanceDataPresenter(IGetPersonMaintenanceDataView view) {
        this.view = view;
        biz = new GetManagerMaintenanceDataBiz();
    }

    public void showData(){
        // The request runs on the io scheduler, and the later subscribeOn makes doOnSubscribe, and
        // so showProgress, run on the main thread; observeOn brings every callback back to the
        // main thread.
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
                // Here progress is hidden before the list is shown.
                view.hideProgress();
                view.showData(maintenanceData);

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Only the exception's toString reaches the view, not the Throwable itself.
                view.setError(e.toString());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
