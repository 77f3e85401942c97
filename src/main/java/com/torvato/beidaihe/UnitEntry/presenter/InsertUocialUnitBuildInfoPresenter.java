/*
 * Submits the view's insert JSON through the biz object and reports the server reply to the view.
 * It shows progress on start and hides it on success or failure, the same way the other presenters
 * here do.
 */
package com.torvato.beidaihe.UnitEntry.presenter;

import com.torvato.beidaihe.UnitEntry.biz.InsertUocialUnitBuildInfoBiz;
import com.torvato.beidaihe.UnitEntry.view.IInsertUocialUnitBuildInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertUocialUnitBuildInfoPresenter {
    private IInsertUocialUnitBuildInfoView view;
    private InsertUocialUnitBuildInfoBiz biz;

    public InsertUocialUnitBuildInfoPresenter(IInsertUocialUnitBuildInfoView view) {
        this.view = view;
        this.biz = new InsertUocialUnitBuildInfoBiz();
    }

    public void insert() {
        // The first subscribeOn(io) fixes where insertData's work runs. The second
        // subscribeOn(mainThread) only affects doOnSubscribe, so the progress indicator is shown
        // from the UI thread.
        biz.insertData(view.getInsertDataJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showInsertDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideInsertDataProgress();
                        // The error cause is discarded and replaced by a fixed network message.
                        view.setInsertDataError("无法连接到服务器..请检查网络后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideInsertDataProgress();
                        // The reply string is passed through unchanged; interpreting it is left to
                        // the view.
                        view.showInsertDataResult(s);
                    }
                });
    }
}
