/*
 * Fetches the WbProject list for an IGetWbProjectView. GetWbProjectBiz.getData takes no
 * parameters, so the view supplies only the progress, error and data callbacks. Work is subscribed
 * on io, and results are observed on the Android main thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbProjectBiz;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.view.IGetWbProjectView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取工程列表
 */

public class GetWbProjectPresenter {
    private IGetWbProjectView view;
    private GetWbProjectBiz biz;

    public GetWbProjectPresenter(IGetWbProjectView view) {
        this.view = view;
        biz = new GetWbProjectBiz();
    }

    public void showData() {
        // Operator order matters here. subscribeOn(io) comes first and fixes the source's thread.
        // The later subscribeOn(mainThread) affects only the doOnSubscribe above it, so
        // showProgress runs on the UI thread.
        biz.getData().subscribeOn(Schedulers.io()).doOnSubscribe(view::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WbProject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<WbProject> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
