/*
 * Loads task statistics for a view and returns them, or an error message, to it. The view supplies
 * the query parameters, the biz observable runs on an io thread, and every callback reaches the
 * view on the main thread. The progress indicator is shown at subscription and hidden in onNext or
 * onError. An observable that completes without emitting leaves the indicator showing.
 */
package com.torvato.mession.presenter;

import com.torvato.mession.biz.GetTaskStatisticsBiz;
import com.torvato.mession.entity.TaskStatistics;
import com.torvato.mession.view.IGetTaskStatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTaskStatisticsPresenter {
    private IGetTaskStatisticsView view;
    private GetTaskStatisticsBiz biz;

    public GetTaskStatisticsPresenter(IGetTaskStatisticsView view) {
        this.view = view;
        biz = new GetTaskStatisticsBiz();
    }

    public void showData() {
        // The first subscribeOn decides where the biz work runs. The later subscribeOn(mainThread)
        // sits downstream of doOnSubscribe, so showProgress runs on the main thread.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaskStatistics>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Error text comes from toString, which carries the exception class as
                        // well as its message. The branches are checked in order and the first
                        // match wins: network error, then no data. Anything else shows the raw
                        // exception text.
                        if (e.toString().contains("网络错误")) {
                            view.setError("当前网络不可用,请检查网络环境后重试");
                        }else if (e.toString().contains("无数据")) {
                            view.setError("当前时间段内无任何统计数据");
                        }else {
                            view.setError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<TaskStatistics> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
