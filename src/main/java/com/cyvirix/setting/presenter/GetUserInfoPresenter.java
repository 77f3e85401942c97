/*
 * Loads the user profile off the main thread and hands it to the view on the main thread.
 */
package com.cyvirix.setting.presenter;

import android.util.Log;

import com.cyvirix.setting.biz.GetUserInfoBiz;
import com.cyvirix.setting.view.IGetUserInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoPresenter {
    private IGetUserInfoView view;
    private GetUserInfoBiz biz;

    public GetUserInfoPresenter(IGetUserInfoView view) {
        this.view = view;
        biz = new GetUserInfoBiz();
    }

    public void showData() {
        // Failures are only logged; the view gets no callback for them.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> view.showData(userInfo),
                        throwable -> Log.e("GetUserInfoPresenter", "Could not load user info", throwable));
    }
}
