/*
 * Drives two requests for a view that shows patrol tasks. showData fetches a page of patrol data
 * and hands it back through IGetPatrolDataView, and saveTaskInfo fetches task info through
 * IGetTaskInfoView. Both run the request on the io scheduler and deliver on the main thread.
 * StartPatrolFragment implements both views and calls saveTaskInfo from its showData.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetPatrolDataBiz;
import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.view.IGetPatrolDataView;
import com.torvato.patrol.view.IGetTaskInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPatrolDataPresenter {
    private IGetPatrolDataView view;
    private IGetTaskInfoView view1;
    private GetPatrolDataBiz biz;

    public GetPatrolDataPresenter(IGetPatrolDataView view, IGetTaskInfoView view1) {
        this.view = view;
        this.view1 = view1;
        biz = new GetPatrolDataBiz();
    }

    public void showData() {
        // Parameters and the current list are read from the view once, when showData is called.
        biz.getPatrolData(view.getParams(), view.getPatrolList()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PatrolData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides progress, but only a no-new-records error is shown to
                        // the user.
                        view.hideProgress();
                        setError(e);
                    }

                    @Override
                    public void onNext(List<PatrolData> patrolDataList) {
                        view.hideProgress();
                        // The list is stored on the view before showData, so getPatrolList returns
                        // it on the next load-more.
                        view.setPatrolList(patrolDataList);
                        view.showData(patrolDataList);
                    }
                });
    }

    private void setError(Throwable e){
        if (e.toString().contains("没有新记录")) {
            view.setError("没有新记录");
        }
    }

    public void saveTaskInfo() {
        // getTaskInfoParams clears the fragment's t_uid here, at call time. The subscriber has
        // a data path and an error path that hides the progress.
        biz.getTaskInfoData(view1.getTaskInfoParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view1.showTaskInfoProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoList -> {
                    view1.hideTaskInfoProgress();
                    view1.showTaskInfoData(infoList);
                }, e -> {
                    view1.hideTaskInfoProgress();
                });
    }

}
