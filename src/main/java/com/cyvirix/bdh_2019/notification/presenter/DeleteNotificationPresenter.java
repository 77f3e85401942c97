/*
 * Connects IDeleteNotificationView to DeleteNotificationBiz. showData takes the request parameters
 * from the view and runs the delete off the main thread. It then reports progress, the result
 * string or the error back to the view on the main thread. Each call opens its own subscription,
 * and the presenter keeps no state besides the view and the biz it creates.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.DeleteNotificationBiz;
import com.cyvirix.bdh_2019.notification.view.IDeleteNotificationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeleteNotificationPresenter {
    private IDeleteNotificationView view;
    private DeleteNotificationBiz biz;
    public DeleteNotificationPresenter(IDeleteNotificationView view){
        this.view = view;
        biz = new DeleteNotificationBiz();
    }

    public void showData(){
        // The parameters are read synchronously when showData runs. The upper subscribeOn moves
        // the request to Schedulers.io(). The lower subscribeOn(mainThread) makes the
        // doOnSubscribe progress callback run on the main thread.
        biz.getData(view.deleteNotificationParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showDeleteNotificationProgress();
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
                        view.showDeleteNotificationResult(result);
                        view.hideDeleteNotificationProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before the error is shown. The message is
                        // e.toString(), which carries the exception class name as well as its
                        // message.
                        view.hideDeleteNotificationProgress();
                        view.setDeleteNotificationError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
