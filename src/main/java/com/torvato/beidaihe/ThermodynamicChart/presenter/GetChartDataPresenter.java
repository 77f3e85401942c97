/*
 * Connects a chart view to GetChartDataBiz: showData reads the type from the view, runs the fetch
 * off the main thread and hands the result back on the main thread. The view's progress indicator
 * is shown when the subscription starts and hidden when either a list or an error arrives.
 */
package com.torvato.beidaihe.ThermodynamicChart.presenter;

import com.torvato.beidaihe.ThermodynamicChart.biz.GetChartDataBiz;
import com.torvato.beidaihe.ThermodynamicChart.entity.ChartItem;
import com.torvato.beidaihe.ThermodynamicChart.view.IGetChartDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetChartDataPresenter {

    private IGetChartDataView view;

    private GetChartDataBiz biz;

    public GetChartDataPresenter(IGetChartDataView view) {

        this.view = view;
        biz = new GetChartDataBiz();

    }

    public void showData() {

        // The first subscribeOn, nearest the source, puts the network call on an IO thread; the
        // later one makes showProgress in doOnSubscribe run on the main thread.
        biz.getData(view.getType())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChartItem>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.hideProgress();
                        view.setError("无法连接服务器..请检查网络环境后重试");

                    }

                    @Override
                    public void onNext(List<ChartItem> list) {

                        view.hideProgress();
                        view.showData(list);

                    }

                });

    }

}
