/*
 * Runs a data synchronisation request through SynchronousDataBiz. synchronous() reads the view's
 * parameters and shows progress on subscribe. On the main thread it then either passes the
 * returned string to synchronousSuccess or maps the error text to one of three retry messages.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.SynchronousDataBiz;
import com.torvato.patrol_new.view.ISynchronousDataView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SynchronousPresenter {
    private ISynchronousDataView view;
    private SynchronousDataBiz biz;
    public SynchronousPresenter(ISynchronousDataView view) {
        this.view = view;
        biz = new SynchronousDataBiz();
    }

    public void synchronous() {
        // The first subscribeOn puts the biz work on io, and the second makes the progress
        // callback run on the main thread.
        biz.synchronousData(view.getSynchronousParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showSynchronousProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideSynchronousProgress();
                        String s = e.toString();
                        // Matching is done on the exception's toString() text. An error that
                        // matches none of the three phrases only hides the progress indicator and
                        // reports no message.
                        if(s.contains("网络错误")){
                            view.setSynchronousError("当前环境网络不佳，请稍后重试");
                        }else if(s.contains("上传图片失败")){
                            view.setSynchronousError("上传图片失败，请稍后重试");
                        }else if(s.contains("上传失败")){
                            view.setSynchronousError("信息上传失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onNext(String s) {
                        view.hideSynchronousProgress();
                        view.synchronousSuccess(s);
                    }
                });
    }
}
