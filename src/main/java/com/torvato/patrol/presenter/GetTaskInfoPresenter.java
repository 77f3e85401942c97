/*
 * Fetches task info in the background using the view's parameters and current list, then hands the
 * result to the view on the main thread.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetTaskInfoBiz;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.view.IGetTaskInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTaskInfoPresenter {
    private IGetTaskInfoView view;
    private GetTaskInfoBiz biz;

    public GetTaskInfoPresenter(IGetTaskInfoView view) {
        this.view = view;
        biz = new GetTaskInfoBiz();
    }

    public void showData() {
        // getTaskInfoParams and getTaskInfoList are read once at call time; for
        // StartPatrolFragment, the first also clears its t_uid and the second is a new empty list.
        biz.getTaskInfoData(view.getTaskInfoParams(), view.getTaskInfoList()).subscribeOn(Schedulers.io())
            .doOnSubscribe(() -> {
                view.showTaskInfoProgress();
            }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<TaskInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.hideTaskInfoProgress();
                    view.setTaskInfoError(e.toString());
                }

                @Override
                public void onNext(List<TaskInfo> taskInfoList) {
                    // On success, the list is stored on the view before showTaskInfoData; on
                    // error, the error text goes to setTaskInfoError. Progress is hidden first in
                    // both cases.
                    view.hideTaskInfoProgress();
                    view.setTaskInfoList(taskInfoList);
                    view.showTaskInfoData(taskInfoList);
                }
            });
    }

}
