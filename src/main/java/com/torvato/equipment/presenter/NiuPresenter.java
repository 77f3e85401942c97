/*
 * Drives an INiuView from EquipmentBiz: the view's list and its getPararms map go into getData. On
 * the main thread the emitted list is displayed, stored with setList and progress is hidden.
 * Errors are dropped apart from hiding progress.
 */
package com.torvato.equipment.presenter;

import android.annotation.SuppressLint;

import com.torvato.equipment.model.EquipmentBiz;
import com.torvato.equipment.view.INiuView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NiuPresenter {
    private EquipmentBiz biz;
    private INiuView view;


    @SuppressLint("CheckResult")
    public void showData() {
        biz.getData(view.getList(),view.getPararms())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Progress is skipped for the "more" status; a null status would throw here.
                    if (!view.getStatus().equals("more")) {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.showData(list);
                    view.setList(list);
                    view.hideProgress();
                }, throwable -> view.hideProgress());
    }

public NiuPresenter(INiuView view){
    this.view =view;
    biz=new EquipmentBiz();
}
}
