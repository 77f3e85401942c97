/*
 * Runs a notification send for ISendNotificationView. It takes the params string from the view,
 * calls SendNotificationBiz on an io thread and shows progress, then the reply or an error, on the
 * main thread.
 */
package com.torvato.statistics.presenter;

import com.torvato.statistics.biz.SendNotificationBiz;
import com.torvato.statistics.view.ISendNotificationView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendNotificationPresenter {

    private ISendNotificationView view;
    private SendNotificationBiz biz;

    public SendNotificationPresenter(ISendNotificationView view) {
        this.view = view;
        this.biz = new SendNotificationBiz();
    }

    public void send(){
        // This uses the same scheduler layout as the statistics presenter: the work runs on io,
        // while the progress call and all callbacks run on the main thread.
        biz.send(view.getSendParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showSendProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure gets the same fixed message, whatever its cause.
                        view.hideSendProgress();
                        view.setSendError("发送失败,请检查网络连接");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideSendProgress();
                        view.sendResult(s);
                    }
                });
    }
}
