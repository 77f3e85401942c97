/*
 * Connects IUploadNotificationFilesView to UpLoadNotificationFilesBiz. showData gathers the upload
 * fields from the view and performs the upload on an IO thread. It then gives the returned string,
 * or an error string, to the view on the main thread. Progress is shown when the subscription
 * starts and hidden on either outcome.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.UpLoadNotificationFilesBiz;
import com.cyvirix.bdh_2019.notification.view.IUploadNotificationFilesView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UploadNotificationFilesPresenter {
    private IUploadNotificationFilesView view;
    private UpLoadNotificationFilesBiz biz;
    public UploadNotificationFilesPresenter(IUploadNotificationFilesView view){
        this.view = view;
        biz = new UpLoadNotificationFilesBiz();
    }

    public void showData(){
        // The parameter map is read immediately. Schedulers.io() runs the Observable.create body
        // and so the upload itself. The subscribeOn(mainThread) below doOnSubscribe keeps the
        // progress callback on the main thread.
        biz.getData(view.uploadNotificationFilesParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showUploadNotificationFilesProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // The biz emits at most one value per subscription, so this runs at most
                        // once per showData call and is the only place progress is hidden on
                        // success.
                        view.showUploadNotificationFilesResult(result);
                        view.hideUploadNotificationFilesProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUploadNotificationFilesProgress();
                        // Upload failures thrown inside the biz's subscribe land here; progress is
                        // hidden, then e.toString() is shown.
                        view.setUploadNotificationFilesError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
