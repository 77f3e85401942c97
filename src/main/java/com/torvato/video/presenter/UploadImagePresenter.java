/*
 * Uploads image data built from view.getParams() through UploadImageBiz on the io scheduler.
 * Progress is shown at subscription on the main thread, and the server result is reported on the
 * main thread.
 */
package com.torvato.video.presenter;

import com.torvato.video.biz.UploadImageBiz;
import com.torvato.video.view.IUploadImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadImagePresenter {
    private IUploadImageView view;
    private UploadImageBiz biz;

    public UploadImagePresenter(IUploadImageView view) {
        this.view = view;
        this.biz = new UploadImageBiz();
    }

    public void showData() {
        biz.uploadImageData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Progress is hidden in both the success lambda and the error lambda. On error
                    // the view gets no other callback, so uploadSuccess fires only for emitted
                    // results.
                    view.hideProgress();
                    view.uploadSuccess(s);
                }, throwable -> view.hideProgress());
    }
}
