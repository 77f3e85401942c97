/*
 * Uploads an image through the biz layer with parameters taken from the view and reports the
 * returned string or a failure. The upload runs on the io scheduler; the progress call and both
 * results run on the main thread, each result hiding the progress first.
 */
package com.torvato.maintenance.presenter;

import com.torvato.login.biz.UpdateImageBiz;
import com.torvato.maintenance.view.IUpdateImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateImagePresenter {
    private IUpdateImageView view;
    private UpdateImageBiz biz;

    public UpdateImagePresenter(IUpdateImageView view) {
        this.view = view;
        this.biz = new UpdateImageBiz();
    }

    public void update(){
        // Parameters are read once from the view when update is called.
        biz.update(view.getImageParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showImageProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideImageProgress();
                        // Every error becomes the same ask-to-check-the-connection message; the
                        // exception itself is not passed to the view.
                        view.setImageError("请检查网络连接");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideImageProgress();
                        view.imageSuccess(s);
                    }
                });
    }
}
