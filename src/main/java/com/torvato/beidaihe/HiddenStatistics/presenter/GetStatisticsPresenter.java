/*
 * Drives the statistics screen. It asks the view for query parameters, runs the biz request off
 * the main thread, and reports progress, errors or the result list back to the view on the main
 * thread.
 */
package com.torvato.beidaihe.HiddenStatistics.presenter;

import com.torvato.beidaihe.HiddenStatistics.biz.GetStatisticsBiz;
import com.torvato.beidaihe.HiddenStatistics.view.GetStatisticsView;
import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetStatisticsPresenter {
    private GetStatisticsView view;
    private GetStatisticsBiz biz;

    public GetStatisticsPresenter(GetStatisticsView view){
        this.view = view;
        this.biz = new GetStatisticsBiz();
    }

    public void showData(){
        // In RxJava 1 the subscribeOn nearest the source wins, so the request runs on the io
        // scheduler. doOnSubscribe runs on the main thread because of the later subscribeOn, which
        // lets it touch the progress UI safely.
        biz.getStatisticsData(view.getStatisticsParams()).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // 主线程；准备工作，比如显示一个ProgressBar
                view.showStatisticsProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CFS_JX_fdstatistics>>() {
            // GetStatisticsBiz only calls onNext or onError, so completion never arrives here.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 主线程
                view.hideStatisticsProgress();
                view.setStatisticsError("发生错误!");
            }

            @Override
            public void onNext(List<CFS_JX_fdstatistics> data) {
                // 主线程
                view.hideStatisticsProgress();
                view.showStatisticsData(data);
            }
        });
    }
}
