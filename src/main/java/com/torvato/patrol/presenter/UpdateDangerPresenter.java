/*
 * Runs the danger-update call off the main thread and reports the outcome to an IUpdateDangerView.
 * The view supplies the parameters, gets a progress cue when the call starts, and then receives
 * either the result string or an error message.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.UpdateDangerBiz;
import com.torvato.patrol.view.IUpdateDangerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDangerPresenter {
    private UpdateDangerBiz biz;
    private IUpdateDangerView view;
    public UpdateDangerPresenter(IUpdateDangerView view){
        this.view=view;
        biz=new UpdateDangerBiz();
    }
    public void update(){
        // The first subscribeOn(io) runs the biz call on an I/O thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe show progress on the main thread, and
        // observeOn delivers both callbacks on the main thread.
        biz.updateDanger(view.getUpdateDangerParams()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
            view.showUpdateDangerProgress();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            view.update(result);
        }, throwable -> {
            view.hideUpdateDangerProgress();
            view.setUpdateDangerError(throwable.toString());
        });
    }
}
