/*
 * Connects IInsertNotificationView to InsertNotificationBiz. showData reads the new notification's
 * parameters from the view and submits them on an IO thread. It shows the parsed result string, or
 * an error string, on the main thread, with progress shown at subscription and hidden on either
 * outcome.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.InsertNotificationBiz;
import com.cyvirix.bdh_2019.notification.view.IInsertNotificationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InsertNotificationPresenter {
    private IInsertNotificationView view;
    private InsertNotificationBiz biz;
    public InsertNotificationPresenter(IInsertNotificationView view){
        this.view = view;
        biz = new InsertNotificationBiz();
    }

    public void showData(){
        // The view's parameter map is read at the moment of the call. Schedulers.io() carries the
        // request. The subscribeOn(mainThread) after doOnSubscribe makes the progress callback run
        // on the main thread.
        biz.getData(view.insertNotificationParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showInsertNotificationProgress();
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
                        view.showInsertNotificationResult(result);
                        view.hideInsertNotificationProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden before the error reaches the view as
                        // e.toString(), class name plus message.
                        view.hideInsertNotificationProgress();
                        view.setInsertNotificationError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
