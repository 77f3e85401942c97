/*
 * Loads a list of CFS_sbxj_info for an IDwyhView via EquipmentBiz. The view's current list and
 * params go into getData. The emitted list is shown, progress is hidden, and the list is then
 * saved back with setList; any error just hides progress.
 */
package com.torvato.equipment.presenter;

import android.annotation.SuppressLint;

import com.torvato.equipment.model.EquipmentBiz;
import com.torvato.equipment.view.IDwyhView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DwyhPresenter {
        private EquipmentBiz biz;
        private IDwyhView view;

        @SuppressLint("CheckResult")
        public void showData() {
            // The source runs on io, while the later mainThread subscribeOn makes doOnSubscribe,
            // and so showProgress, run on the main thread.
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
                        view.showData(list);
                        view.hideProgress();
                        view.setList(list);
                    }, throwable -> view.hideProgress());

        }

        public  DwyhPresenter(IDwyhView view){
            this.view =view;
            biz =new EquipmentBiz();
        }
    }
