/*
 * Fetches one MaintenanceData record for the task-record view, using the view's parameter map as
 * the request input. It keeps the subscription so onDestroy can cancel it. Progress is shown on
 * subscribe and hidden before the data or the error text reaches the view.
 */
package com.cyvirix.maintenance.record.presenter;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.record.biz.GetMaintenanceTaskRecordBiz;
import com.cyvirix.maintenance.record.view.IGetMaintenanceTaskRecordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GetMaintenanceTaskRecordPresenter {

    private IGetMaintenanceTaskRecordView view;
    private GetMaintenanceTaskRecordBiz biz;
    /**
     * Set in onSubscribe and null until showData has run, which is why onDestroy checks for null.
     */
    private Disposable disposable;

    public GetMaintenanceTaskRecordPresenter(IGetMaintenanceTaskRecordView view) {
        this.view = view;
        biz = new GetMaintenanceTaskRecordBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaintenanceData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(MaintenanceData data) {
                        view.hideProgress();
                        view.showMaintenanceTaskData(data);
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

    /**
     * Cancels the pending request so no result reaches a destroyed view; it does nothing if
     * showData never ran or the subscription is already disposed.
     */
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
