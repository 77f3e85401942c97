/*
 * Runs a unit query whose rows arrive as a list of string-keyed maps rather than typed entities,
 * and forwards progress, the rows or an error text to an IQueryUnitView. The presenter owns a
 * GetQueryUnitBiz and reads the query parameters from the view on every showData call. The source
 * runs on an io thread, and the view is called back on the Android main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetQueryUnitBiz;
import com.cyvirix.bdh_2019.record.view.IQueryUnitView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class QueryUnitPresenter {
    private IQueryUnitView view;
    private GetQueryUnitBiz biz;
    public QueryUnitPresenter(IQueryUnitView view) {
        this.view = view;
        biz=new GetQueryUnitBiz();
    }

    public void showData() {
        // getQueryParams is read on the calling thread. The first subscribeOn(io) places the
        // source work, the later subscribeOn(mainThread) runs showQueryProgress on the UI thread,
        // and observeOn returns the rows there.
        biz.getData(view.getQueryParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showQueryProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Map<String, Object>> lists) {
                                view.hideQueryProgress();
                                view.showQueryData(lists);

                        }

                        // e.toString() gives the class name plus any message, so an IOException
                        // with message timeout becomes java.io.IOException: timeout.
                        @Override
                        public void onError(Throwable e) {
                                view.hideQueryProgress();
                                view.setQueryError(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                });
    }

}
