/*
 * Fetches a single SocialUnit for the view's company code on an IO thread and shows it on the main
 * thread, with a progress indicator around the request. onNext receives one SocialUnit per
 * emission rather than a list.
 */
package com.torvato.beidaihe.FireInspection.presenter;

import com.torvato.beidaihe.FireInspection.biz.GetSocialUnitDataBiz;
import com.torvato.beidaihe.FireInspection.view.IGetSocialUnitDataView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSocialUnitDataPresenter {
    private IGetSocialUnitDataView view;
    private GetSocialUnitDataBiz biz;
    public GetSocialUnitDataPresenter(IGetSocialUnitDataView view) {
        this.view=view;
        this.biz=new GetSocialUnitDataBiz();
    }

    public void showData() {
        biz.getData(view.getCompanyCode())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> view.showProgress())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SocialUnit>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // setError runs before hideProgress here, the reverse of the success path, so the
                // error is delivered while progress is still shown.
                view.setError(e.toString());
                view.hideProgress();
            }

            @Override
            public void onNext(SocialUnit socialUnit) {
                view.hideProgress();
                view.showData(socialUnit);
            }
        });
    }
}
