/*
 * Loads CFS_task_count records for the parameters from view.getParams_2 and shows them on the main
 * thread. showData reads the parameters before subscribing and shows progress when the
 * subscription starts. Progress is hidden on either outcome, and every error is reported as 网络错误!.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_task_CountBiz;
import com.torvato.patrol_new.entity.CFS_task_count;
import com.torvato.patrol_new.view.IGetCFS_task_countView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_task_countPrensenter {

    private IGetCFS_task_countView view;

    private GetCFS_task_CountBiz biz;

    public GetCFS_task_countPrensenter(IGetCFS_task_countView view){
        this.view =view;
        this.biz = new GetCFS_task_CountBiz();
    }

    public void showData(){
        biz.getCFS_task_Count(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_task_count>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError("网络错误!");
                    }

                    @Override
                    public void onNext(List<CFS_task_count> cfs_task_counts) {
                        view.hideProgress();
                        view.showData(cfs_task_counts);
                    }
                });
    }
}
