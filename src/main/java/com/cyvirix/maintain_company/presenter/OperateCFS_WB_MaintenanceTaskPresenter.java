/*
 * Performs the operation described by IOperateCFS_WB_MaintenanceTaskView.getOperateParams through
 * OperateCFS_WB_MaintenanceTaskBiz and reports the string result. operate shows the operate
 * progress at subscription and executes the source on io. On the main thread it hides the progress
 * before showing the result string or the error text.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.OperateCFS_WB_MaintenanceTaskBiz;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_MaintenanceTaskView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_WB_MaintenanceTaskPresenter {
    private IOperateCFS_WB_MaintenanceTaskView view;
    private OperateCFS_WB_MaintenanceTaskBiz biz;

    public OperateCFS_WB_MaintenanceTaskPresenter(IOperateCFS_WB_MaintenanceTaskView view) {
        this.view = view;
        biz = new OperateCFS_WB_MaintenanceTaskBiz();
    }

    public void operate() {
        biz.operate(view.getOperateParams()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showOperateProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Empty: completion alone changes nothing in the view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        // The String emitted by the biz is passed to showOperateResult as is, with
                        // no parsing here.
                        view.hideOperateProgress();
                        view.showOperateResult(s);
                    }
                });
    }
}
