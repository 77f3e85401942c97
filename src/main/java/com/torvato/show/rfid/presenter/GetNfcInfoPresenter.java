/*
 * Loads the NFC inspection list for a view. The biz call runs on the io scheduler, and its result
 * or error is delivered on the Android main thread. Progress shows from subscription until either
 * arrives.
 */
package com.torvato.show.rfid.presenter;

import com.torvato.show.rfid.entity.NfcInspect;
import com.torvato.show.rfid.model.GetNfcInfoBiz;
import com.torvato.show.rfid.view.IGetNfcInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNfcInfoPresenter {
    private IGetNfcInfoView view;
    private GetNfcInfoBiz biz;

    public GetNfcInfoPresenter(IGetNfcInfoView view) {
        this.view = view;
        biz = new GetNfcInfoBiz();
    }

    public void showData(){
        // The view's current list and request parameters are read when showData is called, on the
        // caller's thread, before anything subscribes.
        biz.getNfcInfo(view.getList(),view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                   view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NfcInspect>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Only these two messages are passed to the view; any other error just
                        // hides the progress.
                        if (e.toString().contains("无更多数据")) {
                            view. setError("无更多数据");
                        } else if (e.toString().contains("无数据")) {
                            view. setError("无数据");

                        }
                    }

                    @Override
                    public void onNext(List<NfcInspect> list) {
                        // The list is stored back into the view before it is displayed.
                        view.setList(list);
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
