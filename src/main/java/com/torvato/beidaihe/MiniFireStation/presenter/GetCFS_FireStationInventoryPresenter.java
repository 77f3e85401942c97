/*
 * Loads the fire station inventory list for a view and shows the result on it. showData reads the
 * query map from the view, fetches through the biz object on an io thread and sends the result
 * back to the main thread. The view's progress indicator is shown when the request is subscribed
 * and is hidden before either the data or an error message is passed to the view.
 */
package com.torvato.beidaihe.MiniFireStation.presenter;

import com.torvato.beidaihe.MiniFireStation.biz.GetCFS_FireStationInventoryBiz;
import com.torvato.beidaihe.MiniFireStation.view.IGetCFS_FireStationInventoryView;
import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_FireStationInventoryPresenter {
    private IGetCFS_FireStationInventoryView view;
    private GetCFS_FireStationInventoryBiz biz;

    public GetCFS_FireStationInventoryPresenter(IGetCFS_FireStationInventoryView view) {
        this.view = view;
        this.biz = new GetCFS_FireStationInventoryBiz();
    }

    public void showData() {
        // The parameter map is read at once, on the calling thread, before the request starts. The
        // first subscribeOn puts the fetch on an io thread. The second subscribeOn only moves the
        // doOnSubscribe call, so showProgress runs on the main thread.
        biz.getData(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_Firestation_Inventory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden before the error text is shown, and e.toString()
                        // includes the exception class name.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_Firestation_Inventory> infos) {
                        view.hideProgress();
                        view.showData(infos);
                    }
                });

    }
}
