/*
 * Fetches the manager notification list for an IGetManagerNotificationView, with the request built
 * from getParams_2. Progress, the list or an error is reported back to that view on the main
 * thread.
 */
package com.cyvirix.maintenance.home.presenter;

import com.cyvirix.maintenance.home.biz.GetManagerNotificationBiz;
import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.view.IGetManagerNotificationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetManagerNotificationPresenter {
    private IGetManagerNotificationView view;
    private GetManagerNotificationBiz biz;

    public GetManagerNotificationPresenter(IGetManagerNotificationView view) {
        this.view = view;
        biz = new GetManagerNotificationBiz();
    }

    public void showData() {
        // Network work happens on the io scheduler, and the second subscribeOn puts the
        // showProgress call on the main thread before the request starts.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ManagerNotificaion>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ManagerNotificaion> value) {
                        // Progress is hidden first, then the list is handed to the view.
                        view.hideProgress();
                        view.showData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The view receives only the exception's toString.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
