/*
 * Fetches alarm statistics for the request parameters the view supplies, then hands either the
 * list or the error back to that same view. showData builds an Rx chain on the business layer's
 * observable. The source runs on the io scheduler, the progress indicator is shown when the
 * subscription starts, and every callback runs on the main thread.
 */
package com.cyvirix.statistics.presenter;

import com.cyvirix.statistics.biz.GetAnalysisDataBiz;
import com.cyvirix.statistics.entity.AlarmStatistics;
import com.cyvirix.statistics.view.IGetAnalysisDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAnalysisDataPresenter {

    private IGetAnalysisDataView view;
    private GetAnalysisDataBiz biz;

    public GetAnalysisDataPresenter(IGetAnalysisDataView view) {
        this.view = view;
        biz = new GetAnalysisDataBiz();
    }

    public void showData() {
        // getParmas is read once, when the chain is built, so later changes to the parameters need
        // another showData call.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmStatistics>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both outcomes. On failure the view gets only
                        // e.toString(), not the exception.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<AlarmStatistics> s) {
                        view.hideProgress();
                        view.showData(s);
                    }
                });
    }
}
