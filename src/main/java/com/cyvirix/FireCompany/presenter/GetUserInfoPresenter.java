/*
 * Fetches the user info list, which needs no parameters from the view, and shows it with its own
 * user-info progress indicator.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetUserInfoBiz;
import com.cyvirix.FireCompany.entity.UserInfo;
import com.cyvirix.FireCompany.view.IGetUserInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoPresenter {
    private IGetUserInfoView view;
    private GetUserInfoBiz biz;

    public GetUserInfoPresenter(IGetUserInfoView view) {
        this.view = view;
        biz=new GetUserInfoBiz();
    }

    public void showData() {
        // No subscribeOn(mainThread) follows doOnSubscribe here, so showUserInfoProgress runs on
        // the thread that calls showData. The request still runs on the io scheduler, and results
        // arrive on the main thread.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showUserInfoProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both paths, so the indicator does not stay visible
                        // after a failure.
                        view.hideUserInfoProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<UserInfo> userInfoList) {
                        view.hideUserInfoProgress();
                        view.showData(userInfoList);
                    }
                });
    }
}
