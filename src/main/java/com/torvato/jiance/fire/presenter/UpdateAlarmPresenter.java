/*
 * Sends one alarm disposal update taken from the view's parameters. The request runs on an io
 * thread, and progress, success and failure are reported to the view on the main thread.
 */
package com.torvato.jiance.fire.presenter;

import com.torvato.jiance.fire.model.UpdateAlarmBiz;
import com.torvato.jiance.fire.view.IUpdateAlarmView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UpdateAlarmPresenter {
    private IUpdateAlarmView view;
    private UpdateAlarmBiz biz;
    public UpdateAlarmPresenter(IUpdateAlarmView view) {
        this.view=view;
        biz=new UpdateAlarmBiz();
    }

    public void update() {
        biz.updateAlarm(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                            view.showProgress();

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its Throwable, is shown as the same
                        // network-error text.
                        view.hideProgress();
                        view.setError("网络错误");
                    }

                    @Override
                    public void onNext(String result) {
                        view.hideProgress();
                        view.success(result);
                    }
                });
    }
}
