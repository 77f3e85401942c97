/*
 * Fetches UserBaseInfo records for view.getParams() through GetUserBaseInfoBiz and shows them in
 * IGetUserBaseInfoView. showData evaluates the parameters at call time, runs the fetch on an io
 * thread, and shows progress on the main thread when the subscription is made. It handles the
 * outcome on the main thread, hiding progress, then showing the list or passing the error's
 * toString text.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetUserBaseInfoBiz;
import com.cyvirix.main.entity.UserBaseInfo;
import com.cyvirix.main.view.IGetUserBaseInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserBaseInfoPresenter {
    private IGetUserBaseInfoView view;
    private GetUserBaseInfoBiz biz;

    public GetUserBaseInfoPresenter(IGetUserBaseInfoView view) {
        this.view = view;
        this.biz = new GetUserBaseInfoBiz();
    }

    public void showData(){
        // The io subscribeOn nearest the source decides where the fetch runs. The later
        // main-thread subscribeOn only governs the showProgress callback.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserBaseInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        String err = e.toString();
                        view.setError(err);
                    }

                    @Override
                    public void onNext(List<UserBaseInfo> mapList) {
                        view.hideProgress();
                        view.showData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
