package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetCFS_F_FdmodeBiz;
import com.torvato.beidaihe.FireInspection.biz.IGetCFS_F_FdmodeBiz;
import com.torvato.beidaihe.FireInspection.view.IGetCFS_F_FdmodeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_FdmodePresenter {
    private IGetCFS_F_FdmodeView view;
    private IGetCFS_F_FdmodeBiz biz;

    public GetCFS_F_FdmodePresenter(IGetCFS_F_FdmodeView view) {
        this.view = view;
        biz = new GetCFS_F_FdmodeBiz();
    }

    public void showData() {
        biz.getModeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.setFdmodeData(list), throwable -> {
                });
    }
}
