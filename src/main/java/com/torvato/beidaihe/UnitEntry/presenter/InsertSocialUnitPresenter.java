/*
 * Sends the JSON the view builds to the biz insert call and reports the reply. Progress is shown
 * when the request starts and hidden again on either outcome.
 */
package com.torvato.beidaihe.UnitEntry.presenter;

import com.torvato.beidaihe.UnitEntry.biz.InsertSocialUnitBiz;
import com.torvato.beidaihe.UnitEntry.view.IInsertSocialUnitView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertSocialUnitPresenter {
    private IInsertSocialUnitView view;
    private InsertSocialUnitBiz biz;

    public InsertSocialUnitPresenter(IInsertSocialUnitView view) {
        this.view = view;
        this.biz = new InsertSocialUnitBiz();
    }

    public void insert() {
        // The request runs on the io scheduler, while the progress call and the callbacks run on
        // the Android main thread, so the view may touch widgets.
        biz.insert(view.getJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Any error, whatever its cause, shows the same fixed network message, and
                        // the throwable is ignored.
                        view.setError("无法连接到服务器..请检查网络环境后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.showResult(s);
                    }
                });
    }
}
