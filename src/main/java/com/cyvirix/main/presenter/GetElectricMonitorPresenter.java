/*
 * Fetches a list of key-value maps from GetElectricMonitorBiz and reports the result to the
 * IGetElectricMonitorView held since construction. showData subscribes to the biz stream and shows
 * progress as the subscription is made. It then handles the outcome on the main thread: it hides
 * progress, then either passes the list or passes the error's toString text. Each showData call
 * starts its own independent subscription.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetElectricMonitorBiz;
import com.cyvirix.main.view.IGetElectricMonitorView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetElectricMonitorPresenter {
    private IGetElectricMonitorView view;
    private GetElectricMonitorBiz biz;

    public GetElectricMonitorPresenter(IGetElectricMonitorView view) {
        this.view = view;
        this.biz = new GetElectricMonitorBiz();
    }

    public void showData(){
        // The io subscribeOn is nearest the source, so it decides where the request runs. The
        // later subscribeOn(mainThread) only places the doOnSubscribe callback, which keeps
        // showProgress on the UI thread. observeOn brings onNext and onError back there too.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        String err = e.toString();
                        view.setError(err);
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> mapList) {
                        view.hideProgress();
                        view.showData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
