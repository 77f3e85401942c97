/*
 * Checks the account from ICheckUserAccountView on the io scheduler and hands the result to
 * showCheckResult on the main thread.
 */
package com.cyvirix.maintenance.person.presenter;

import android.util.Log;

import com.cyvirix.maintenance.person.biz.CheckUserAccountBiz;
import com.cyvirix.maintenance.person.view.ICheckUserAccountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckUserAccountPresenter {
    private ICheckUserAccountView view;
    private CheckUserAccountBiz biz;

    public CheckUserAccountPresenter(ICheckUserAccountView view) {
        this.view = view;
        biz = new CheckUserAccountBiz();
    }

    public void showData() {
        biz.checkUserAccount(view.getUserAccount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    view.showCheckResult(data);
                }, (throwable) -> {
                    // Failures are only logged and the view gets no callback, so it must not wait
                    // for one.
                    Log.e("CheckUserAccount", "account check failed", throwable);
                });
    }
}
