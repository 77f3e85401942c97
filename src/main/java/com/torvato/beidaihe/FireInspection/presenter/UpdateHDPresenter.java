/*
 * Submits an update built from view.getUpdateParams() through UpdateFDBiz and reports the String
 * result. It keeps the Subscription so onDestroy can cancel a request still in flight. Once
 * unsubscribed, no further callbacks reach the view, so progress is not hidden by this presenter
 * after onDestroy.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.UpdateFDBiz;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateHDPresenter {
    private IUpdateHDView view;
    private UpdateFDBiz biz;
    /**
     * Holds the subscription from the latest update() call and stays null until update() first
     * runs.
     */
    private Subscription subscription;
    public UpdateHDPresenter(IUpdateHDView view) {
        this.view=view;
        this.biz=new UpdateFDBiz();
    }

    public void onDestroy() {
        // The null check lets onDestroy be called even when update() was never invoked.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void update() {
        subscription = biz.updateFD(view.getUpdateParams())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showUpdateProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideUpdateProgress();
                // Failures are told apart only by text. If the exception's toString contains the
                // image-upload-failure phrase, the view gets that phrase; any other error gets the
                // fixed network-error text.
                if(e.toString().contains("图片上传失败")) {
                    view.setUpdateError("图片上传失败");
                }else {
                    view.setUpdateError("网络错误");
                }
            }

            @Override
            public void onNext(String s) {
                view.hideUpdateProgress();
                // success is called once per emitted String, after progress has been hidden.
                view.success(s);
            }
        });
    }
}
