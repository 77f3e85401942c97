/*
 * Sends the view's row list together with its parameter map to the biz update call and reports the
 * outcome. Progress is shown on start and hidden on both success and failure.
 */
package com.torvato.beidaihe.UnitEntry.presenter;

import com.torvato.beidaihe.UnitEntry.biz.UpdateUnitEntryBiz;
import com.torvato.beidaihe.UnitEntry.view.IUpdateUnitEntryView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateUnitEntryPresenter {
    private IUpdateUnitEntryView view;
    private UpdateUnitEntryBiz biz;

    public UpdateUnitEntryPresenter(IUpdateUnitEntryView view) {
        this.view = view;
        this.biz = new UpdateUnitEntryBiz();
    }

    public void update() {
        // Both getters are read once, when update is called, so later edits in the view do not
        // reach this request.
        biz.updateUnitEntryData(view.getList(), view.getParams_2())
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
                        // Unlike the other presenters here, this one shows the throwable's string
                        // form (class name and message) rather than a fixed text.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.success(s);
                    }
                });
    }
}
