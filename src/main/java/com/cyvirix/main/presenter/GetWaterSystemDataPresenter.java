/*
 * Loads Water_ChannelInfo entries for the parameters from view.getWaterParams() through
 * GetWaterSystemDataBiz, and drives the water-specific progress, data and error methods of
 * IGetWaterSystemDataView. showData reads the parameters when called, fetches on an io thread, and
 * shows the water progress on the main thread at subscription. Both outcomes arrive on the main
 * thread and hide that progress before updating the view.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetWaterSystemDataBiz;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.cyvirix.main.view.IGetWaterSystemDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWaterSystemDataPresenter {
    private IGetWaterSystemDataView view;
    private GetWaterSystemDataBiz biz;

    public GetWaterSystemDataPresenter(IGetWaterSystemDataView view) {
        this.view = view;
        this.biz = new GetWaterSystemDataBiz();
    }

    public void showData(){
        // The io scheduler nearest the source runs the fetch. The outer subscribeOn(mainThread)
        // places showWaterProgress on the UI thread, and observeOn returns results there.
        biz.getData(view.getWaterParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showWaterProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Water_ChannelInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideWaterProgress();
                        String err = e.toString();
                        // The view receives the Throwable's toString text, which carries the
                        // exception class name ahead of its message.
                        view.setWaterError(err);
                    }

                    @Override
                    public void onNext(List<Water_ChannelInfo> mapList) {
                        view.hideWaterProgress();
                        view.showWaterData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
