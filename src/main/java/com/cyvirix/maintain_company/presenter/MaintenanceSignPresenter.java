/*
 * Submits a sign operation for the CFS_WB_TASK returned by IMaintenanceSignView.getSignTask, then
 * reports the task emitted back by MaintenanceSignBiz. sign shows the sign progress when
 * subscribed and runs the source on io. On the main thread it hides the progress before showing
 * the returned task or the error text.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.MaintenanceSignBiz;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.view.IMaintenanceSignView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceSignPresenter {
    private IMaintenanceSignView view;
    private MaintenanceSignBiz biz;

    public MaintenanceSignPresenter(IMaintenanceSignView view) {
        this.view = view;
        biz = new MaintenanceSignBiz();
    }

    public void sign() {
        biz.sign(view.getSignTask()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showSignProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CFS_WB_TASK>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the progress is hidden first, then the Throwable's toString text
                    // goes to setSignError.
                    @Override
                    public void onError(Throwable e) {
                        view.hideSignProgress();
                        view.setSignError(e.toString());
                    }

                    @Override
                    public void onNext(CFS_WB_TASK cfs_wb_task) {
                        view.hideSignProgress();
                        view.showSignData(cfs_wb_task);
                    }
                });
    }
}
