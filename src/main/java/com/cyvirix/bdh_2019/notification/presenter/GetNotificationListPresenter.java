/*
 * Connects IGetNotificationListView to GetNotificationListBiz. showData reads the query parameters
 * from the view and loads the list on an IO thread. It passes the list or an error string back on
 * the main thread and brackets the wait with show and hide progress calls on the view.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.GetNotificationListBiz;
import com.cyvirix.bdh_2019.notification.entity.Notification;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetNotificationListPresenter {
    private IGetNotificationListView view;
    private GetNotificationListBiz biz;
    public GetNotificationListPresenter(IGetNotificationListView view){
        this.view = view;
        biz = new GetNotificationListBiz();
    }

    public void showData(){
        // Parameters are fetched from the view immediately. Schedulers.io() runs the request. The
        // later subscribeOn(mainThread) governs only the doOnSubscribe above it, so the progress
        // display starts on the main thread.
        biz.getData(view.getNotificationListParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showNotificationListProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Notification>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Notification> notificationList) {
                        // An "empty" server reply arrives here as a list of size 0, not through
                        // onError.
                        view.showNotificationListData(notificationList);
                        view.hideNotificationListProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNotificationListProgress();
                        // Parse, network and binding failures from the biz all end here as
                        // e.toString(), after progress is hidden.
                        view.setNotificationListError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
