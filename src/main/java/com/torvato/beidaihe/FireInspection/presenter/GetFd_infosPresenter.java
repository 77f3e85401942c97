/*
 * Requests CFS_F_fdinfo lists through GetFd_infoData, using view.getParams_2() as the query, and
 * shows the result on the main thread. Progress appears when the subscription starts and is hidden
 * on either outcome before the view receives the data or the error text.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.HiddenDanger.biz.GetFd_infoData;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFd_infosPresenter {
    private GetFd_infosView view;
    private GetFd_infoData biz;
    public GetFd_infosPresenter(GetFd_infosView view) {
        this.view=view;
        this.biz=new GetFd_infoData();
    }

    public void showData() {
        biz.getInfoData(view.getParams_2())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CFS_F_fdinfo>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // e.toString() includes the exception class name as well as the message. A timeout
                // therefore reads like "java.net.SocketTimeoutException: timeout" rather than just
                // "timeout".
                view.setError(e.toString());
            }

            @Override
            public void onNext(List<CFS_F_fdinfo> list) {
                view.hideProgress();
                view.showData(list);
            }
        });
    }
}
