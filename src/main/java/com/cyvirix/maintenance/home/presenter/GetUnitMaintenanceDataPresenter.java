/*
 * Fetches a unit's maintenance page data for IGetUnitMaintenanceDataView, and unlike the other
 * presenters shown it keeps the Disposable of its latest request. showData cancels any earlier
 * request before starting a new one, so at most one fetch per presenter is in flight. onDestroy
 * cancels the last one so no callback reaches a destroyed view.
 */
package com.cyvirix.maintenance.home.presenter;

import com.cyvirix.maintenance.home.biz.GetUnitMaintenanceDataBiz;
import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.view.IGetUnitMaintenanceDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetUnitMaintenanceDataPresenter {
    private IGetUnitMaintenanceDataView view;
    private GetUnitMaintenanceDataBiz biz;
    /**
     * Set in onSubscribe and never cleared, so it may point at a finished subscription; disposing
     * one that has already ended has no effect.
     */
    private Disposable disposable;

    public GetUnitMaintenanceDataPresenter(IGetUnitMaintenanceDataView view) {
        this.view = view;
        biz = new GetUnitMaintenanceDataBiz();
    }

    public void showData(){
        // Disposing the old request stops its callbacks, so a slow earlier response cannot
        // overwrite newer data.
        if (disposable != null) {
            disposable.dispose();
        }
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MaintenanceData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, before any result, so the field is
                        // set by the time a later showData or onDestroy checks it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<MaintenanceData> maintenanceData) {
                        view.showData(maintenanceData);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // The null check covers a presenter whose showData was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
