/*
 * Fetches CFS_F_task records for view.getTaskParams and shows them on the main thread, with a
 * progress indicator around the request. The parameters are read once, when showData is called and
 * before subscribing. Progress is shown on subscription and hidden in both onNext and onError.
 * Every failure is reported as 网络错误!.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_taskBiz;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.view.IGetCFS_F_taskView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_taskPresenter {

    private IGetCFS_F_taskView view;

    private GetCFS_F_taskBiz biz;

    public GetCFS_F_taskPresenter(IGetCFS_F_taskView view){
        this.view = view;
        biz = new GetCFS_F_taskBiz();
    }


    public void showData(){
        biz.getCFS_F_task(view.getTaskParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError("网络错误!");
                    }

                    @Override
                    public void onNext(List<CFS_F_task> cfs_f_tasks) {
                        view.hideProgress();
                        view.showTaskData(cfs_f_tasks);
                    }
                });
    }
}
