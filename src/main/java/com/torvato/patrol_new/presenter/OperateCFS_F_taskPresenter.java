/*
 * Submits the view's task parameters through OperateCFS_F_taskBiz and shows progress while the
 * request runs. It then passes either the string result or one fixed error message to the view on
 * the Android main thread.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.OperateCFS_F_taskBiz;
import com.torvato.patrol_new.view.IOperateCFS_F_taskView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_F_taskPresenter {
    private IOperateCFS_F_taskView view;
    private OperateCFS_F_taskBiz biz;

    public OperateCFS_F_taskPresenter(IOperateCFS_F_taskView view){
        this.view = view;
        biz = new OperateCFS_F_taskBiz();
    }

    public void operate(){
        // The io subscribeOn governs where the biz source runs. The later mainThread subscribeOn
        // governs where doOnSubscribe shows the progress indicator.
        biz.operateCFS_F_task(view.getParasm()).subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{view.showProgress();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Every error gets this same message, regardless of cause.
                        view.setError("网络错误");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.success(s);
                    }
                });
    }
}
