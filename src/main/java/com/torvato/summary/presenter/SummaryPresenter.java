/*
 * Connects an ISummaryView to SummaryBiz. showData reads the request parameters from the view and
 * runs the request off the main thread. It then hands the result, or a failure, back to the view
 * on the main thread.
 */
package com.torvato.summary.presenter;

import com.torvato.summary.entity.Summary;
import com.torvato.summary.model.SummaryBiz;
import com.torvato.summary.view.ISummaryView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SummaryPresenter {

    private SummaryBiz biz;
    private ISummaryView view;

    public SummaryPresenter(ISummaryView view) {
        this.view = view;
        this.biz = new SummaryBiz();
    }

    public void showData(){

        // The subscribeOn nearest the source decides where the request runs, which here is io. The
        // later main-thread subscribeOn makes doOnSubscribe show the progress dialog on the main
        // thread first. On error the only action is hiding the progress.
        biz.getData(view.getParams()).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                view.showProgress();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<Summary>>() {
            @Override
            public void call(List<Summary> summaries) {
                view.setList(summaries);
                view.showData(summaries);
                view.hideProgress();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }
}
