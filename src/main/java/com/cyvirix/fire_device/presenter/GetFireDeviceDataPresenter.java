/*
 * Loads a list of FireDeviceType from GetFireDeviceDataBiz, using the parameter map supplied by
 * the view, and reports the outcome back to that view. The view shows progress when the request is
 * subscribed and hides it when a result or an error arrives. A failure is passed on as the
 * exception's toString text.
 */
package com.cyvirix.fire_device.presenter;

import com.cyvirix.fire_device.entity.FireDeviceType;
import com.cyvirix.fire_device.entity.GetFireDeviceDataBiz;
import com.cyvirix.fire_device.view.IGetFireDeviceDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFireDeviceDataPresenter {
    private IGetFireDeviceDataView view;
    private GetFireDeviceDataBiz biz;

    public GetFireDeviceDataPresenter(IGetFireDeviceDataView view) {
        this.view = view;
        biz = new GetFireDeviceDataBiz();
    }


    public void showData() {
        // The first subscribeOn runs the request on the io scheduler. The second makes
        // doOnSubscribe, and so showProgress, run on the main thread, and observeOn delivers
        // results and errors there as well.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
               .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FireDeviceType>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<FireDeviceType> fireDeviceTypes) {
                        view.hideProgress();
                        view.showData(fireDeviceTypes);
                    }
                });
    }
}
