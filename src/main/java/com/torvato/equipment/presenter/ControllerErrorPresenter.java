/*
 * Fetches a list for an IControllerErrorView through EquipmentBiz and writes it back into the
 * view. showData feeds the view's current list and params into getData. On success the view shows
 * the emitted list, stores it via setlist and hides progress; an error only hides progress.
 */
package com.torvato.equipment.presenter;

import android.annotation.SuppressLint;

import com.torvato.equipment.model.EquipmentBiz;
import com.torvato.equipment.view.IControllerErrorView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ControllerErrorPresenter {
    EquipmentBiz biz;
    IControllerErrorView view;


    @SuppressLint("CheckResult")
    public void showData() {
        biz.getData(view.getlist(),view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // getStatus must not return null. The status "more" skips the progress
                    // indicator.
                    if (!view.getStatus().equals("more")) {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.showData(list);
                    view.setlist(list);
                    view.hideProgress();
                }, throwable -> view.hideProgress());
    }

public ControllerErrorPresenter(IControllerErrorView view){
    this.view= view;
    biz=new EquipmentBiz();
}
}
