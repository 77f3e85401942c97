/*
 * Retrieves SysFire entries through GetFireSysData using the parameters from
 * view.getFireSysParams(), and routes every update to the fire-system-specific view methods.
 * showData reads the parameters immediately, runs the request on an io thread and shows progress
 * on the main thread at subscription. It observes the outcome on the main thread. Both the list
 * path and the error path hide the progress before updating the view.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetFireSysData;
import com.cyvirix.main.entity.SysFire;
import com.cyvirix.main.view.IGetFireSysDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFireSysDataPresenter {
    private IGetFireSysDataView view;
    private GetFireSysData biz;

    public GetFireSysDataPresenter(IGetFireSysDataView view) {
        this.view = view;
        this.biz = new GetFireSysData();
    }

    public void showData(){
        biz.getData(view.getFireSysParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Because of the subscribeOn(mainThread) placed below it, this callback runs
                    // on the UI thread even though the request itself runs on io.
                    view.showFireSysProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SysFire>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideFireSysProgress();
                        String err = e.toString();
                        view.setFireSysError(err);
                    }

                    @Override
                    public void onNext(List<SysFire> mapList) {
                        view.hideFireSysProgress();
                        view.showFireSysData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
