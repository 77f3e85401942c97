/*
 * Loads a patrol record as task info plus the related fire dangers, both using the view's record
 * parameters, and hands them to the view together.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetDangerBiz;
import com.torvato.patrol.biz.GetTaskInfoBiz;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.view.IGetPatrolRecordView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPatrolRecordPresenter {
    private IGetPatrolRecordView view;
    private List<TaskInfo> infos = new ArrayList<>();
    private List<FireDanger> fds = new ArrayList<>();
    private GetTaskInfoBiz biz1;
    private GetDangerBiz biz2;

    public GetPatrolRecordPresenter(IGetPatrolRecordView view) {
        this.view = view;
        biz1 = new GetTaskInfoBiz();
        biz2 = new GetDangerBiz();
    }

    public void showData() {
        // getPatrolRecordParams is called once for each of the two requests, and both requests
        // start from empty lists.
        Observable.zip(biz1.getTaskInfoData(view.getPatrolRecordParams(), new ArrayList<>()),
                biz2.getDanger(new ArrayList<>(), view.getPatrolRecordParams()), (infos, fds) -> {
                    this.infos = infos;
                    this.fds = fds;
                    // The pair counts as data only when task info is non-empty, so three dangers
                    // with zero task infos still report no data.
                    return this.infos.size() > 0;
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showPatrolRecordProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b ->{
                    view.hidePatrolRecordProgress();
                    if (b) {
                        view.showPatrolRecordData(infos, fds);
                    } else {
                        view.setPatrolRecordError("没有数据");
                    }
                }, throwable -> {
                    // A failure in either request is reported with the same no-data message as an
                    // empty result.
                    view.hidePatrolRecordProgress();
                    view.setPatrolRecordError("没有数据");
                });
    }

}
