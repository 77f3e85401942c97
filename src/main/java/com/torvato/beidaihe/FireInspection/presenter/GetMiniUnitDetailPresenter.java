/*
 * Loads CFS_JX_table rows for view.getMiniUnitDetailParams() on an IO thread and shows them on the
 * main thread. It uses the view's detail-specific progress, error and data methods, so it drives
 * only the MiniUnitDetail part of the view. Every failure is reported with one fixed message
 * instead of the exception text.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetMiniUnitDetailBiz;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDetailView;
import com.torvato.main.entity.CFS_JX_table;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMiniUnitDetailPresenter {
    private IGetMiniUnitDetailView view;
    private GetMiniUnitDetailBiz biz;
    public GetMiniUnitDetailPresenter(IGetMiniUnitDetailView view) {
        this.view=view;
        this.biz=new GetMiniUnitDetailBiz();
    }

    public void showData() {
        biz.getMiniUnitDetail(view.getMiniUnitDetailParams())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showMiniUnitDetailProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CFS_JX_table>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideMiniUnitDetailProgress();
                // The Throwable is not used, so the view cannot tell one failure cause from
                // another; each one produces this same fixed text.
                view.setMiniUnitDetailError("网络错误");
            }

            @Override
            public void onNext(List<CFS_JX_table> list) {
                view.hideMiniUnitDetailProgress();
                view.showMiniUnitDetailData(list);
            }
        });
    }
}
