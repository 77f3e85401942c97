/*
 * Sends the view's insert parameters through InsertMonitorBiz.add and reports back on the Android
 * main thread. Progress is shown when the subscription starts and hidden once the result string or
 * the error text reaches the view.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.InsertMonitorBiz;
import com.cyvirix.main.view.IInsertMonitorView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertMonitorPresenter {
    private InsertMonitorBiz biz;
    private IInsertMonitorView view;

    public InsertMonitorPresenter(IInsertMonitorView view) {
        this.view = view;
        this.biz = new InsertMonitorBiz();
    }

    public void insert() {
        // The first subscribeOn puts the request on the io scheduler. The second makes
        // doOnSubscribe, and so showInsertProgress, run on the main thread.
        biz.add(view.getInsertParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showInsertProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setInsertError(e.toString());
                        view.hideInsertProgress();
                    }

                    @Override
                    public void onNext(String s) {
                        view.showInsertResult(s);
                        view.hideInsertProgress();
                    }
                });
    }
}
