/*
 * Loads the list of mini fire stations for a view and shows it there. showData builds the request
 * from the view's parameter map, runs it on an io thread and delivers the list or an error on the
 * main thread. The progress indicator is shown on subscribe and hidden on either outcome.
 */
package com.torvato.beidaihe.MiniFireStation.presenter;

import com.torvato.beidaihe.MiniFireStation.biz.GetMiniFireStationBiz;
import com.torvato.beidaihe.MiniFireStation.view.IGetMiniFireStationView;
import com.torvato.beidaihe.entity.CFS_Firestation;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMiniFireStationPresenter {

    private IGetMiniFireStationView view;
    private GetMiniFireStationBiz biz;

    public GetMiniFireStationPresenter(IGetMiniFireStationView view) {
        this.view = view;
        this.biz = new GetMiniFireStationBiz();
    }

    public void showData(){
        // The first subscribeOn decides that the fetch runs on io. The later subscribeOn only
        // makes showMiniFireStationProgress run on the main thread. observeOn moves the callbacks
        // below onto the main thread.
        biz.getMiniFireStationData(view.getMiniFireStationParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showMiniFireStationProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_Firestation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress first so the error text is not shown under a spinner.
                        view.hideMiniFireStationProgress();
                        view.setMiniFireStationError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_Firestation> infos) {
                        view.hideMiniFireStationProgress();
                        view.showMiniFireStationData(infos);
                    }
                });
    }
}
