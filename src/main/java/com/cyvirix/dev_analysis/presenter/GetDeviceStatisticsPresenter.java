/*
 * Loads device statistics for an IGetDeviceStatisticsView. The view's getParams_2 map goes to
 * GetDeviceStatisticsBiz. The list or the error text comes back to the view on the Android main
 * thread. Progress is shown when the subscription starts and hidden in whichever of onNext or
 * onError fires.
 */
package com.cyvirix.dev_analysis.presenter;

import com.cyvirix.dev_analysis.biz.GetDeviceStatisticsBiz;
import com.cyvirix.dev_analysis.entity.DeviceStatistics;
import com.cyvirix.dev_analysis.view.IGetDeviceStatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetDeviceStatisticsPresenter {
    private IGetDeviceStatisticsView view;
    private GetDeviceStatisticsBiz biz;

    public GetDeviceStatisticsPresenter(IGetDeviceStatisticsView view){
        this.view = view;
        biz = new GetDeviceStatisticsBiz();
    }

    /**
     * getData's work runs on the io scheduler, because that subscribeOn sits nearest the source.
     * The second subscribeOn only makes doOnSubscribe call showProgress on the UI thread, and
     * observeOn delivers the results there as well.
     */
    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeviceStatistics>>() {
            // Completion needs no handling, because onNext or onError has already hidden the
            // progress indicator.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.setError(e.toString());
            }

            @Override
            public void onNext(List<DeviceStatistics> deviceStatisticses) {
                view.hideProgress();
                view.showData(deviceStatisticses);
            }
        });
    }

}
