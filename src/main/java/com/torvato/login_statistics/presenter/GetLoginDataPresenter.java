/*
 * Ties the login-statistics view to GetLoginDataBiz. showData subscribes to the fetch and shows
 * progress as it starts. On an error or a result it hides progress and passes the outcome to the
 * view. The Subscription is kept so that onDestroy can cancel a fetch that is still running, and
 * no callback then reaches a view that has gone.
 */
package com.torvato.login_statistics.presenter;

import com.torvato.login_statistics.biz.GetLoginDataBiz;
import com.torvato.login_statistics.entity.Login_Data;
import com.torvato.login_statistics.view.IGetLoginDataView;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLoginDataPresenter {
    private IGetLoginDataView view;
    private GetLoginDataBiz biz;
    private Subscription subscription;
    public GetLoginDataPresenter(IGetLoginDataView view){
        this.view = view;
        biz = new GetLoginDataBiz();
    }
    public void showData(){
        // The first subscribeOn moves the network call to an I/O thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and with it showProgress, run on the main
        // thread, and observeOn delivers results there too.
        subscription = biz.getData().subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Login_Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The Throwable's message is not passed on; the view only learns that the
                        // fetch failed.
                        view.setError();
                    }

                    @Override
                    public void onNext(List<Login_Data> data) {
                        view.hideProgress();
                        view.showData(data);
                    }
                });
    }

    public void onDestroy(){
        // The null check covers onDestroy before any showData call, and the isUnsubscribed check
        // skips a fetch that was already cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
