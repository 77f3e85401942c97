/*
 * Loads Wb_Unit_AlarmInfo entries for an IGetWbUnitAlarmInfoView, taking request parameters from
 * its getParmas method. showData subscribes on io and shows progress at subscription. On the main
 * thread it hides the progress before passing either the list or the error text to the view.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbUnitAlarmInfoBiz;
import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;
import com.cyvirix.maintain_company.view.IGetWbUnitAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWbUnitAlarmInfoPresenter {
    private IGetWbUnitAlarmInfoView view;
    private GetWbUnitAlarmInfoBiz biz;

    /**
     * Each presenter owns its own GetWbUnitAlarmInfoBiz. The view passed here is used for the
     * parameters and for every callback.
     */
    public GetWbUnitAlarmInfoPresenter(IGetWbUnitAlarmInfoView view) {
        this.view = view;
        biz = new GetWbUnitAlarmInfoBiz();
    }

    public void showData() {
        biz.getData(view.getParmas()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Wb_Unit_AlarmInfo>>() {
                    // Empty: the view gets no completion signal.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Wb_Unit_AlarmInfo> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
