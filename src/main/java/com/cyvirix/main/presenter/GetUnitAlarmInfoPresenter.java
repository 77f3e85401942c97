/*
 * Fetches AlarmInfo records for the parameters returned by view.getParams() through
 * GetUnitAlarmInfoBiz and shows them in IGetUnitAlarmInfoView. showData reads the parameters on
 * call, runs the fetch on an io thread and shows progress on the main thread at subscription. It
 * observes on the main thread. Each outcome hides progress, then passes either the list or the
 * error's toString text.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.main.biz.GetUnitAlarmInfoBiz;
import com.cyvirix.main.view.IGetUnitAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnitAlarmInfoPresenter {
    private IGetUnitAlarmInfoView view;
    private GetUnitAlarmInfoBiz biz;

    public GetUnitAlarmInfoPresenter(IGetUnitAlarmInfoView view) {
        this.view = view;
        this.biz = new GetUnitAlarmInfoBiz();
    }

    public void showData(){
        // Of the two subscribeOn calls, the io one nearest the source does the fetching. The
        // main-thread one determines only where the doOnSubscribe progress call runs.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<AlarmInfo> alarmInfos) {
                        view.hideProgress();
                        view.showData(alarmInfos);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
