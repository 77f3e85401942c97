/*
 * Fetches the trends data list for an IGetTrendsDataView and forwards progress, results or an
 * error message to it. showData subscribes the biz observable on the io scheduler and delivers the
 * progress call and every observer callback on the Android main thread. Each outcome hides the
 * progress first and then shows the list or a message.
 */
package com.torvato.bigdata.presenter;

import com.torvato.bigdata.biz.GetTrendsDataBiz;
import com.torvato.bigdata.entity.TrendsData;
import com.torvato.bigdata.view.IGetTrendsDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTrendsDataPresenter {
    private IGetTrendsDataView view;
    private GetTrendsDataBiz biz;

    public GetTrendsDataPresenter(IGetTrendsDataView view) {
        this.view = view;
        biz = new GetTrendsDataBiz();
    }

    public void showData() {
        // doOnSubscribe takes the scheduler of the next subscribeOn below it in RxJava 1, so the
        // progress display runs on the main thread while the request itself still subscribes on
        // io.
        biz.getData().subscribeOn(Schedulers.io()).doOnSubscribe(
                () -> view.showTrendsProgress()
        ).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrendsData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTrendsProgress();
                        // The checks run in order on e.toString(), so a string containing both
                        // markers is reported as the network case; anything else falls through to
                        // the unknown-error text with the exception appended.
                        if (e.toString().contains("网络错误")) {
                            view.setTrendsError("当前网络不可用..请检查网络环境后重试");
                        } else if (e.toString().contains("无数据")) {
                            view.setTrendsError("无数据");
                        } else {
                            view.setTrendsError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<TrendsData> data) {
                        view.hideTrendsProgress();
                        view.showTrendsdata(data);
                    }
                });
    }
}
