/*
 * Fetches FalseData records for the view, using its getParams_2 values as the request input. The
 * request runs on the io scheduler, and progress, results and errors reach the view on the main
 * thread.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetFalseDataBiz;
import com.cyvirix.FireCompany.entity.FalseData;
import com.cyvirix.FireCompany.view.IGetFalseDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFalseDataPresenter {
    private IGetFalseDataView view;
    private GetFalseDataBiz biz;

    public GetFalseDataPresenter(IGetFalseDataView view) {
        this.view = view;
        biz=new GetFalseDataBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FalseData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other error handlers in this package, this one sets the error
                        // text before it hides the progress indicator.
                        view.setError(e.toString());
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(List<FalseData> falseDataList) {
                        // Progress is hidden before the list is shown, so the view updates its
                        // loading state first.
                        view.hideProgress();
                        view.showData(falseDataList);
                    }
                });
    }
}
