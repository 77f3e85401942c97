/*
 * Links the statistics view to GetNodeStatisticsBiz. It reads query parameters from the view, runs
 * the fetch on an io thread and returns the rows or a readable error message on the main thread.
 * Each showData call subscribes anew and starts a fresh fetch.
 */
package com.torvato.statistics.presenter;

import com.torvato.statistics.biz.GetNodeStatisticsBiz;
import com.torvato.statistics.view.IGetNodeStatisticsView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeStatisticsPresenter {

    private IGetNodeStatisticsView view;
    private GetNodeStatisticsBiz biz;

    public GetNodeStatisticsPresenter(IGetNodeStatisticsView view) {
        this.view = view;
        this.biz = new GetNodeStatisticsBiz();
    }

    public void showData(){
        // The subscribeOn nearest the source (io) decides where the service call runs. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showProgress touches the UI on the
        // main thread, and observeOn sends every callback back there.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Matching uses substrings of toString(), which reads like
                        // "java.lang.Throwable: <message>", so the texts must stay identical to
                        // those raised in GetNodeStatisticsBiz.
                        if (e.toString().contains("无数据")){
                            view.setError("当前无任何统计数据");
                        }
                        else if (e.toString().contains("网络错误")){
                            view.setError("当前网络不可用..请检查网络环境后重试");
                        }
                        else {
                            // Covers anything else, such as a JSON parse failure, and shows it
                            // with its class name and message.
                            view.setError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> list) {
                        // Both terminal paths hide progress, because onCompleted does nothing.
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
