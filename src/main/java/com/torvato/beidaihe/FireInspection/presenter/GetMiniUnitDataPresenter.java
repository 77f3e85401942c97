/*
 * Loads CFS_JX_Unit lists for view.getParams_2() on IO and returns them on the main thread, with
 * progress shown at subscription and hidden on both outcomes. Each list goes to setList and then
 * to showData, in that order. Failures report e.toString().
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetMiniUnitDataBiz;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDataView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMiniUnitDataPresenter {
    private IGetMiniUnitDataView view;
    private GetMiniUnitDataBiz biz;
    public GetMiniUnitDataPresenter(IGetMiniUnitDataView view) {
        this.view=view;
       this.biz=new GetMiniUnitDataBiz();
    }

    public void showData() {
        biz.getMiniData(view.getParams_2())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<CFS_JX_Unit>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.setError(e.toString());
            }

            @Override
            public void onNext(List<CFS_JX_Unit> list) {
                // hideProgress comes first in both callbacks, so the indicator is already cleared
                // even if a later view call throws.
                view.hideProgress();
                view.setList(list);
                view.showData(list);
            }
        });
    }
}
