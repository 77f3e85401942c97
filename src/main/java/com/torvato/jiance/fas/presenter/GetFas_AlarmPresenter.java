/*
 * Connects IGetFas_AlarmView to GetFas_AlarmBiz. showData reads the view's parameters, runs the
 * request on the io scheduler, and shows progress while it runs. The result or error comes back on
 * the main thread, where progress is hidden and either the list or the error text goes to the
 * view.
 */
package com.torvato.jiance.fas.presenter;

import com.torvato.jiance.fas.biz.GetFas_AlarmBiz;
import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.torvato.jiance.fas.view.IGetFas_AlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFas_AlarmPresenter {
    private IGetFas_AlarmView view;
    private GetFas_AlarmBiz biz;

    public GetFas_AlarmPresenter(IGetFas_AlarmView view) {
        this.view = view;
        biz = new GetFas_AlarmBiz();
    }

    public void showData(){
        // The subscribeOn nearest the source decides where the request runs, so it runs on io,
        // while doOnSubscribe, which sits above the main-thread subscribeOn, shows progress on the
        // main thread.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_Fas_AlarmInfo>>() {
                    // Left empty because onNext or onError has already hidden the progress.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_Fas_AlarmInfo> cfs_fas_alarmInfos) {
                        view.hideProgress();
                        view.showData(cfs_fas_alarmInfos);
                    }
                });

    }
}
