/*
 * Retrieves WbAlarmInfo entries for an IGetWbAlarmInfoView, using the parameters its getParmas
 * method returns. The source is subscribed on io. The view callbacks, including showProgress from
 * doOnSubscribe, run on the Android main thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbAlarmInfoBiz;
import com.cyvirix.maintain_company.entity.WbAlarmInfo;
import com.cyvirix.maintain_company.view.IGetWbAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWbAlarmInfoPresenter {
    private IGetWbAlarmInfoView view;
    private GetWbAlarmInfoBiz biz;

    public GetWbAlarmInfoPresenter(IGetWbAlarmInfoView view) {
        this.view = view;
        biz = new GetWbAlarmInfoBiz();
    }

    public void showData() {
        // view::showProgress captures the view instance at the moment the chain is built, not when
        // the subscription happens.
        biz.getData(view.getParmas()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WbAlarmInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path mirrors onNext: the indicator is removed before the
                        // message reaches the view.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<WbAlarmInfo> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
