/*
 * Connects the record list screen to GetCFS_JX_dynamicBiz. showData runs the request on the io
 * scheduler and shows progress on the main thread before it starts. It delivers the outcome on the
 * main thread, where progress is hidden before the list or error text reaches the view.
 */
package com.torvato.beidaihe.Trends.presenter;

import com.torvato.beidaihe.Trends.biz.GetCFS_JX_dynamicBiz;
import com.torvato.beidaihe.Trends.view.IGetCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_JX_dynamicPresenter {
    private IGetCFS_JX_dynamicView view;
    private GetCFS_JX_dynamicBiz biz;

    public GetCFS_JX_dynamicPresenter(IGetCFS_JX_dynamicView view) {
        this.view = view;
        this.biz = new GetCFS_JX_dynamicBiz();
    }

    public void showData() {
        // Parameters are read from the view on every call, so each call requests whatever page the
        // view reports at that moment. Overlapping calls each deliver their own result.
        biz.getCFS_JX_dynamicData(view.getTrendsParams()) //获取需要的参数
                .subscribeOn(Schedulers.io())  //subscribeOn()用于指定subscribe()所发生的线程

                //doOnSubscribe可以指定Subscriber的onStart()在哪个线程调用，
                // 默认情况下，doOnSubscribe执行在subscribe()发生的线程
                //而如果在doOnSubscribe之后有subscribeOn()的话，它将执行在离它最近的subscribeOn()所指定的线程。
                .doOnSubscribe(() -> view.showTrendsProgress())//请求网络之前需要显示进度条

                .subscribeOn(AndroidSchedulers.mainThread())  //指定doOnSubscribe()发生在主线程
                .observeOn(AndroidSchedulers.mainThread()) //observeOn()用于指定下一个操作在哪一个调度器上被执行
                .subscribe(new Observer<List<CFS_JX_dynamic>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTrendsProgress();
                        // The view gets the Throwable's toString, so a network error arrives as
                        // "java.lang.Throwable: 网络错误", with the class name included.
                        view.setTrendsError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_JX_dynamic> cfs_jx_dynamics) {
                        view.hideTrendsProgress();
                        // The list is stored on the view before it is shown. An "anyType{}" reply
                        // reaches here as an empty list.
                        view.setTrendsList(cfs_jx_dynamics);
                        view.showTrendsData(cfs_jx_dynamics);
                    }
                });
    }
}
