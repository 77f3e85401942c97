/*
 * Loads the WbContract list for the view's getParams_2 parameters and delivers it on the main
 * thread. Progress is shown when the chain subscribes and cleared on both outcomes.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbContractBiz;
import com.cyvirix.maintain_company.entity.WbContract;
import com.cyvirix.maintain_company.view.IGetWbContractView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取维保单位下的合同列表
 */

public class GetWbContractPresenter {
    private IGetWbContractView view;
    private GetWbContractBiz biz;

    public GetWbContractPresenter(IGetWbContractView view) {
        this.view = view;
        biz = new GetWbContractBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WbContract>>() {
                    // Empty: all view updates happen in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<WbContract> list) {
                        // Here the list is shown before the progress indicator is hidden, the
                        // reverse of the error path. So showData runs while the view is still in
                        // its progress state.
                        view.showData(list);
                        view.hideProgress();
                    }
                });
    }
}
