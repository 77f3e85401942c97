package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetPlanBiz;
import com.torvato.patrol.view.IGetPlanView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPlanPresenter {
    private IGetPlanView view;
    private GetPlanBiz biz;

    public GetPlanPresenter(IGetPlanView view) {
        this.view = view;
        biz = new GetPlanBiz();
    }

    public void showData() {
        // Progress is shown on the main thread at subscribe. Only a failure hides it, and the
        // plans go straight to setPlanDialog.
        biz.getPlan(view.getPlanParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showPlanProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans -> {
                    view.setPlanDialog(plans);
                }, throwable -> {
                    view.hidePlanProgress();
                    view.setPlanError(throwable.toString());
                });
    }
}
