/*
 * Sends a station update built from the view's parameter map and reports back whether it
 * succeeded.
 */
package com.torvato.beidaihe.MiniFireStation.presenter;

import com.torvato.beidaihe.MiniFireStation.biz.UpdateStationBiz;
import com.torvato.beidaihe.MiniFireStation.view.IUpdateStationView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateStationPresenter {
    private IUpdateStationView view;
    private UpdateStationBiz biz;

    public UpdateStationPresenter(IUpdateStationView view) {
        this.view = view;
        this.biz = new UpdateStationBiz();
    }
    /**
     * Progress is shown on the main thread when the request is subscribed and hidden on both
     * paths. Only a result equal to the exact string "true" counts as success. For example,
     * "false" or "TRUE" both lead to the fixed failure message.
     */
    public void update(){
        biz.updateStationData(view.getUpdateStationParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->view.showUpdateStationProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideUpdateStationProgress();
                    if (result.equals("true"))
                        view.updateSuccess();
                    else view.setUpdateStationError("上传失败");
                }, throwable -> {
                    view.hideUpdateStationProgress();
                    // Shows the exception's message, not its class name as the other presenters
                    // here do.
                    view.setUpdateStationError(throwable.getMessage());
                });
    }
}
