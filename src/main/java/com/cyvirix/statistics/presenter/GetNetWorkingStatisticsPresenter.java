/*
 * Requests the list of networking statistics and routes it to the view. Each showData call starts
 * a new subscription, so it is a fresh request that shows progress again. The request runs on the
 * io scheduler, and its outcome is observed on the main thread. A result hides progress and passes
 * the list on, and an error hides progress and passes the message text on.
 */
package com.cyvirix.statistics.presenter;

import com.cyvirix.statistics.biz.GetNetWorkingStatisticsBiz;
import com.cyvirix.statistics.entity.NetWorkingStatistics;
import com.cyvirix.statistics.view.IGetNetWorkingStatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNetWorkingStatisticsPresenter {

    private IGetNetWorkingStatisticsView view;
    private GetNetWorkingStatisticsBiz biz;

    public GetNetWorkingStatisticsPresenter(IGetNetWorkingStatisticsView view) {
        this.view = view;
        biz = new GetNetWorkingStatisticsBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NetWorkingStatistics>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<NetWorkingStatistics> s) {
                        // Runs on the main thread because of observeOn above, so the view can
                        // update widgets directly.
                        view.hideProgress();
                        view.showData(s);
                    }
                });
    }
}
