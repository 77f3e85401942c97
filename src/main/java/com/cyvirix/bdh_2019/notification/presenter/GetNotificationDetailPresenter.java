/*
 * Connects IGetNotificationDetailView to GetNotificationDetailBiz. showData asks the view for
 * parameters, fetches the detail on an IO thread, and delivers it on the main thread. It shows
 * progress when the subscription starts and hides it after the data or the error arrives. The view
 * and the biz are its only state.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.GetNotificationDetailBiz;
import com.cyvirix.bdh_2019.notification.entity.NotificationDetail;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationDetailView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetNotificationDetailPresenter {
    private IGetNotificationDetailView view;
    private GetNotificationDetailBiz biz;
    public GetNotificationDetailPresenter(IGetNotificationDetailView view){
        this.view = view;
        biz = new GetNotificationDetailBiz();
    }

    public void showData(){
        // The view supplies parameters on the caller's thread. The first subscribeOn sends the
        // network work to Schedulers.io(). The second, placed below doOnSubscribe, keeps the
        // progress callback on the main thread.
        biz.getData(view.getNotificationDetailParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showNotificationDetailProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationDetail notificationDetail) {
                        // The detail may be a default-constructed NotificationDetail when the
                        // server answered "empty", so its fields can be unset.
                        view.showNotificationDetailData(notificationDetail);
                        view.hideNotificationDetailProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNotificationDetailProgress();
                        // Progress is hidden first, then the view gets e.toString(), that is, the
                        // exception class name plus its message.
                        view.setNotificationDetailError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
