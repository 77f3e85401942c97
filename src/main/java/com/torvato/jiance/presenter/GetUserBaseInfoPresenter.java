/*
 * Fetches the user's base information through GetUserBaseInfoBiz, using parameters read from the
 * view, and hands the single result or the error to that view. The request runs on the io
 * scheduler and all view calls run on the main thread.
 */
package com.torvato.jiance.presenter;

import com.torvato.jiance.biz.GetUserBaseInfoBiz;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.jiance.view.IGetUserBaseInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserBaseInfoPresenter {
    private IGetUserBaseInfoView view;
    private GetUserBaseInfoBiz biz;

    public GetUserBaseInfoPresenter(IGetUserBaseInfoView iGetUserBaseInfoView) {
        this.view = iGetUserBaseInfoView;
        biz = new GetUserBaseInfoBiz();
    }

    public void showData(){
        // showUserBaseInfoProgress runs on the main thread because the later subscribeOn sets
        // where doOnSubscribe executes; the earlier subscribeOn still controls the request itself.
        biz.getUserBaseInfo(view.getUserBaseInfoParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(()->view.showUserBaseInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBaseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUserBaseInfoProgress();
                        // The raw throwable text, including its class name, goes straight to the
                        // view as the error message, with no mapping to friendlier wording.
                        view.setUserBaseInfoError(e.toString());
                    }

                    @Override
                    public void onNext(UserBaseInfo baseInfo) {
                        view.hideUserBaseInfoProgress();
                        view.showUserBaseInfoData(baseInfo);
                    }
                });

    }
}
