/*
 * Fetches CFS_WB_Maintenance_Task records for an IGetCFS_WB_Maintenance_TaskView and hands the
 * outcome back to it. showData pulls the request parameters from the view and gets an Observable
 * from GetCFS_WB_Maintenance_TaskBiz. It subscribes to that source on the io scheduler and
 * delivers results on the Android main thread. There the progress indicator is hidden before the
 * list or the error is passed on.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetCFS_WB_Maintenance_TaskBiz;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.cyvirix.maintain_company.view.IGetCFS_WB_Maintenance_TaskView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_WB_Maintenance_TaskPresenter {
    private IGetCFS_WB_Maintenance_TaskView view;
    private GetCFS_WB_Maintenance_TaskBiz biz;

    public GetCFS_WB_Maintenance_TaskPresenter(IGetCFS_WB_Maintenance_TaskView view) {
        this.view = view;
        biz = new GetCFS_WB_Maintenance_TaskBiz();
    }

    public void showData() {
        // Both subscribeOn calls matter. The one below doOnSubscribe makes
        // showMaintenanceTaskProgress run on the main thread, while the source itself still
        // subscribes on io.
        biz.getData(view.getMaintenanceTaskParams()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showMaintenanceTaskProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_WB_Maintenance_Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideMaintenanceTaskProgress();
                        view.setMaintenanceTaskError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_WB_Maintenance_Task> list) {
                        view.hideMaintenanceTaskProgress();
                        view.showMaintenanceTaskData(list);
                    }
                });
    }
}
