/*
 * Loads a key/value statistics result for the view. Parameters are read from getParams_2, the
 * request is subscribed on an IO thread, and the map or the error message is delivered on the main
 * thread.
 */
package com.torvato.beidaihe.Statistics.presenter;

import com.torvato.beidaihe.Statistics.biz.GetFdInfoCustomStatisicsBiz;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoCustomStatisicsView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFdInfoCustomStatisicsPresenter  {

    private IGetFdInfoCustomStatisicsView view;
    private GetFdInfoCustomStatisicsBiz biz;
    public GetFdInfoCustomStatisicsPresenter(IGetFdInfoCustomStatisicsView view){
        this.view=view;
        this.biz=new GetFdInfoCustomStatisicsBiz();

    }

    /**
     * Each call starts a fresh request. doOnSubscribe sits below the IO subscribeOn and above the
     * main-thread one, so showProgress runs on the main thread before the request begins.
     */
    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String,Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the progress and passes the message to the view's
                        // setError.
                        view.hideProgress();
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(Map<String,Object> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });


    }
}
