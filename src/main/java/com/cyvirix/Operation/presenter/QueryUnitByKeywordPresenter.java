/*
 * Runs a keyword search for units and hands the outcome to an IQueryUnitByKeywordView. showData
 * reads the parameters from the view and shows progress. It runs the request on the I/O scheduler
 * and delivers the list or an error on the main thread.
 */
package com.cyvirix.Operation.presenter;

import com.cyvirix.Operation.biz.QueryUnitByKeywordBiz;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.view.IQueryUnitByKeywordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QueryUnitByKeywordPresenter {
    private IQueryUnitByKeywordView view;
    private QueryUnitByKeywordBiz biz;

    public QueryUnitByKeywordPresenter(IQueryUnitByKeywordView view) {
        this.view = view;
        biz = new QueryUnitByKeywordBiz();
    }
    public void showData(){
        // The first subscribeOn puts the network call on Schedulers.io(). The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showProgress runs on
        // the UI thread.
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OperationUnitInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OperationUnitInfo> operationUnitInfos) {
                        // A search with no match still arrives here as an empty list, so progress
                        // is hidden on that path too.
                        view.hideProgress();
                        view.showData(operationUnitInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
