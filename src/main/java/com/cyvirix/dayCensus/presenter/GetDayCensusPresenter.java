/*
 * Loads a day-census value in the background and hands it to a view, keeping the view's progress
 * indicator in step with the request. The constructor builds its own business object. showData
 * subscribes to that object's stream: it shows progress when the subscription starts, and hides it
 * on each value, on error and on completion before passing along the value or the error text.
 */
package com.cyvirix.dayCensus.presenter;

import com.cyvirix.dayCensus.biz.GetDayCensusBiz;
import com.cyvirix.dayCensus.entity.DayCensus;
import com.cyvirix.dayCensus.view.IGetDayCensusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetDayCensusPresenter {
    private GetDayCensusBiz biz;
    private IGetDayCensusView view;
    public GetDayCensusPresenter(IGetDayCensusView view) {
        this.view = view;
        biz = new GetDayCensusBiz();
    }

    public void showData() {
        // The first subscribeOn runs the source on the io pool. The later subscribeOn(mainThread)
        // governs doOnSubscribe, so showProgress runs on the main thread. observeOn then delivers
        // every Observer callback on the main thread too.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DayCensus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DayCensus value) {
                        view.hideProgress();
                        view.showData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The view receives the throwable's toString text, which includes the
                        // exception class name as well as its message.
                        view.setError(e.toString());

                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                });
    }
}
