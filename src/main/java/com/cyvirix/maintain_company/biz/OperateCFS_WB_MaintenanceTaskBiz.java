/*
 * Sends a maintenance-task JSON string, tagged with the current user's account and name, to
 * Service_Cfs_Wb.operateMaintenanceTask inside a cold Observable and relays the reply. Only an
 * empty reply becomes an error; every other string is emitted for the caller to interpret.
 */
package com.cyvirix.maintain_company.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.service.Service_Cfs_Wb;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能：维保计划添加、编辑
 */
public class OperateCFS_WB_MaintenanceTaskBiz implements IOperateCFS_WB_MaintenanceTaskBiz {
    /**
     * Fetched once in the constructor and kept for the life of this object.
     */
    private Cfs119Class app;

    public OperateCFS_WB_MaintenanceTaskBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operate(final String maintenanceTaskJson) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Service_Cfs_Wb service = new Service_Cfs_Wb();
                // Account and name are read here, at subscription, so they reflect the user state
                // when subscribed rather than when operate() was called.
                String result = service.operateMaintenanceTask(maintenanceTaskJson,app.getUi_userAccount(),app.getUi_userName());
                switch (result){
                    case ""://网络异常
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    default:
                        subscriber.onNext(result);
                        break;
                }
            }
        });
    }
}
