/*
 * Requests data for an IGeneralInfoView through EquipmentBiz and hands the result back. showData
 * passes getList and getParams_2 to getData and first shows progress unless the status is "more".
 * Then, on the main thread, it displays the list, stores it with setList and hides progress;
 * failures only hide progress.
 */
package com.torvato.equipment.presenter;

import android.annotation.SuppressLint;

import com.torvato.equipment.model.EquipmentBiz;
import com.torvato.equipment.view.IGeneralInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralInfoPresenter {
        EquipmentBiz biz;
        IGeneralInfoView  view;

    @SuppressLint("CheckResult")
    public void showData() {
            biz.getData(view.getList(), view.getParams_2())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        if (!view.getStatus().equals("more")) {
                            view.showProgress();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // showData sees the new list before setList replaces the view's stored
                        // one.
                        view.showData(list);
                        view.setList(list);
                        view.hideProgress();
                    }, throwable -> view.hideProgress());
    }

public GeneralInfoPresenter(IGeneralInfoView view){
        this.view= view;
        biz =new EquipmentBiz();
}
}
