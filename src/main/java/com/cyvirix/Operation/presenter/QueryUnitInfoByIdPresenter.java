/*
 * Loads one unit for an IQueryUnitInfoByIdView and reports progress, the unit or an error text.
 * Subscriptions are kept in a CompositeDisposable, so onDestroy can cancel a request that is still
 * running when the view goes away.
 */
package com.cyvirix.Operation.presenter;

import com.cyvirix.Operation.biz.QueryUnitInfoByIdBiz;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.view.IQueryUnitInfoByIdView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QueryUnitInfoByIdPresenter {
    private IQueryUnitInfoByIdView view;
    private QueryUnitInfoByIdBiz biz;
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so showData can
     * still be called after onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public QueryUnitInfoByIdPresenter(IQueryUnitInfoByIdView view) {
        this.view = view;
        biz = new QueryUnitInfoByIdBiz();
    }
    public void showData(){
        // The request runs on the I/O scheduler. doOnSubscribe and every callback run on the main
        // thread, so the view is only touched there.
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showQueryProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperationUnitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OperationUnitInfo operationUnitInfo) {
                        view.hideQueryProgress();
                        view.showQueryData(operationUnitInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideQueryProgress();
                        view.setQueryError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Hiding progress here covers an "empty" unit, where no onNext arrives.
                        view.hideQueryProgress();
                    }
                });
    }

    public void onDestroy() {
        disposables.clear();
    }
}
