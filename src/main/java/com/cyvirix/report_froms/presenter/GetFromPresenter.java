/*
 * Connects an IGetFromView to GetFromBiz: showData reads the view's parameters, runs the fetch off
 * the main thread and routes the result or error back to the view.
 */
package com.cyvirix.report_froms.presenter;

import com.cyvirix.report_froms.biz.GetFromBiz;
import com.cyvirix.report_froms.view.IGetFromView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFromPresenter {
    private IGetFromView view;
    private GetFromBiz biz;

    public GetFromPresenter(IGetFromView view) {
        this.view = view;
        biz = new GetFromBiz();
    }

    public void showData(){
        // getParams_2 is read right away, before subscribing. The first subscribeOn(io) sets where
        // the blocking fetch runs, while the later subscribeOn(mainThread) only moves
        // doOnSubscribe, so showProgress runs on the main thread. observeOn then delivers both
        // outcomes on the main thread.
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        view.hideProgress();
                        view.showData(stringObjectMap);
                    }
                });

    }
}
