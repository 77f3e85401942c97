/*
 * Stops an inspection cycle using parameters from an IStopInspectCycleView, through
 * StopInspectCycleBiz, and reports progress, the reply or the error back to the view on the main
 * thread. stopInspectCycleParams() is read synchronously inside showData(), so any id it returns
 * must already be stored.
 */
package com.cyvirix.bdh_2019.inspect.presenter;

import com.cyvirix.bdh_2019.inspect.biz.StopInspectCycleBiz;
import com.cyvirix.bdh_2019.inspect.view.IStopInspectCycleView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StopInspectCyclePresenter {
    private IStopInspectCycleView view;
    private StopInspectCycleBiz biz;

    public StopInspectCyclePresenter(IStopInspectCycleView view) {
        this.view = view;
        this.biz = new StopInspectCycleBiz();
    }

    public void showData() {
        // The io scheduler runs the request, while the later subscribeOn puts
        // showStopInspectCycleProgress on the main thread before the request starts.
        biz.getData(view.stopInspectCycleParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showStopInspectCycleProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        // The result goes to the view before the progress dialog is dismissed; on
                        // error, the dialog is dismissed first.
                        view.showStopInspectCycleResult(result);
                        view.hideStopInspectCycleProgress();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.hideStopInspectCycleProgress();
                        view.setStopInspectCycleError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
