/*
 * Links the view to the business layer. showData reads the view's params, runs the remote fetch
 * off the main thread, shows progress before it starts, and hands either the list or a fixed error
 * message back on the main thread.
 */
package com.torvato.beidaihe.WorkStatistics.presenter;

import com.torvato.beidaihe.WorkStatistics.biz.GetWorkStatisticsBiz;
import com.torvato.beidaihe.WorkStatistics.entity.CFS_JX_WokrStatistics;
import com.torvato.beidaihe.WorkStatistics.view.GetWorkStatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetWorkStatisticsPresenter {
    private GetWorkStatisticsView view;
    /**
     * The concrete GetWorkStatisticsBiz is created in the constructor rather than passed in.
     */
    private GetWorkStatisticsBiz biz;

    public GetWorkStatisticsPresenter(GetWorkStatisticsView view) {
        this.view = view;
        biz = new GetWorkStatisticsBiz();
    }

    public void showData() {
        // getParams runs on the caller's thread when showData is called. The subscribeOn(io)
        // nearest the source decides where the network call runs, and the later subscribeOn only
        // moves the doOnSubscribe step.
        biz.getStatisticsData(view.getParams()).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()). //指定doOnSubscribe 的执行线程
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<CFS_JX_WokrStatistics>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError("本单位无工作量数据");
                    }

                    @Override
                    public void onNext(List<CFS_JX_WokrStatistics> list) {
                        // Progress is hidden before data is shown, and an empty list still arrives
                        // here.
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }

}
