/*
 * Sends parameters from an IInsertInspectCycleView through InsertInspectCycleBiz and reports
 * progress, the server's reply text or the error back to that view. The parameters are read once,
 * when showData() is called, so the view must have them ready by then.
 */
package com.cyvirix.bdh_2019.inspect.presenter;

import com.cyvirix.bdh_2019.inspect.biz.InsertInspectCycleBiz;
import com.cyvirix.bdh_2019.inspect.view.IInsertInspectCycleView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InsertInspectCyclePresenter {
    private IInsertInspectCycleView view;
    private InsertInspectCycleBiz biz;

    public InsertInspectCyclePresenter(IInsertInspectCycleView view) {
        this.view = view;
        this.biz = new InsertInspectCycleBiz();
    }

    public void showData() {
        // Network work runs on the io scheduler set by the first subscribeOn. doOnSubscribe runs
        // on the main thread under the second one, and observeOn keeps all view callbacks there.
        biz.getData(view.insertInspectCycleParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showInsertInspectCycleProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        view.showInsertInspectCycleResult(result);
                        view.hideInsertInspectCycleProgress();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The spinner is hidden before the error text from e.toString() is shown.
                        view.hideInsertInspectCycleProgress();
                        view.setInsertInspectCycleError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
