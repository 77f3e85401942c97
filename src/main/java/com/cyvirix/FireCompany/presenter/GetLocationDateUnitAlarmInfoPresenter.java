/*
 * Fetches LocationDate entries using the view's unit alarm parameters and passes them to
 * showUnitAlarmData. No progress indicator is driven here, and nothing is reported to the view on
 * error.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetLocationDateUnitAlarmInfoBiz;
import com.cyvirix.FireCompany.entity.LocationDate;
import com.cyvirix.FireCompany.view.IGetLocationDateUnitAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationDateUnitAlarmInfoPresenter {
    private IGetLocationDateUnitAlarmInfoView view;
    private GetLocationDateUnitAlarmInfoBiz biz;

    public GetLocationDateUnitAlarmInfoPresenter(IGetLocationDateUnitAlarmInfoView view) {
        this.view = view;
        this.biz = new GetLocationDateUnitAlarmInfoBiz();
    }

    public void showData() {
        // Only the request is moved to the io scheduler. The list is delivered on the main thread,
        // so the view can update its widgets directly in showUnitAlarmData.
        biz.getData(view.getUnitAlarmParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationDate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<LocationDate> locationDateList) {
                        // The list is passed on as received, including when it is empty.
                        view.showUnitAlarmData(locationDateList);
                    }
                });
    }



}
