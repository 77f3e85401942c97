/*
 * Drives the operate screen through OperateCFS_JX_dynamicBiz. updateData takes the map from the
 * view and runs the request on the io scheduler, with progress shown on the main thread
 * beforehand. Results come back on the main thread.
 */
package com.torvato.beidaihe.Trends.presenter;

import com.torvato.beidaihe.Trends.biz.OperateCFS_JX_dynamicBiz;
import com.torvato.beidaihe.Trends.view.UpdateCFS_JX_dynamicView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateCFS_JX_dynamicPresenter {
    private UpdateCFS_JX_dynamicView view;
    private OperateCFS_JX_dynamicBiz biz;

    public UpdateCFS_JX_dynamicPresenter(UpdateCFS_JX_dynamicView view) {
        this.view = view;
        this.biz = new OperateCFS_JX_dynamicBiz();
    }

    public void updateData() {
        biz.operateCFS_JX_dynamic(view.getParams_2()) //获取需要的参数
                .subscribeOn(Schedulers.io())  //subscribeOn()用于指定subscribe()所发生的线程

                //doOnSubscribe可以指定Subscriber的onStart()在哪个线程调用，
                // 默认情况下，doOnSubscribe执行在subscribe()发生的线程
                //而如果在doOnSubscribe之后有subscribeOn()的话，它将执行在离它最近的subscribeOn()所指定的线程。
                .doOnSubscribe(() -> view.showProgress()) //请求网络之前需要显示进度条

                .subscribeOn(AndroidSchedulers.mainThread())  //指定doOnSubscribe()发生在主线程
                .observeOn(AndroidSchedulers.mainThread()) //observeOn()用于指定下一个操作在哪一个调度器上被执行
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Every failure, including a photo upload failure, is shown with this one
                        // fixed message, and the Throwable's own text is dropped.
                        view.setError("上传失败,请检查网络连接");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        // The server's reply string is passed through unchanged.
                        view.success(s);
                    }
                });
    }
}
