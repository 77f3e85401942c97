/*
 * Loads the inspection records for the view's company code and hands them back to the view, with a
 * progress indicator shown meanwhile. It ties the view interface to GetSocialUnitInspectRecordBiz
 * and sets which thread each step runs on.
 */
package com.torvato.beidaihe.SocialUnit.presenter;

import com.torvato.beidaihe.SocialUnit.biz.GetSocialUnitInspectRecordBiz;
import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;
import com.torvato.beidaihe.SocialUnit.view.IGetSocialUnitInspectRecordView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSocialUnitInspectRecordPresenter {
    private IGetSocialUnitInspectRecordView view;
    private GetSocialUnitInspectRecordBiz biz;
    public GetSocialUnitInspectRecordPresenter(IGetSocialUnitInspectRecordView view) {
        this.view = view;
        biz=new GetSocialUnitInspectRecordBiz();
    }
    public void showData() {
        // The first subscribeOn puts the network call on the io scheduler. The second affects only
        // doOnSubscribe, so showProgress runs on the main thread, and observeOn delivers the
        // result there too.
        biz.getData(this.view.getCompanyCode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SC_Inspect_Record>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same fixed message, and the throwable itself is
                        // not read.
                        view.hideProgress();
                        view.setError("无法连接到服务器..请检查网络后重试");
                    }

                    @Override
                    public void onNext(List<SC_Inspect_Record> list) {
                        // Progress is hidden before the list is shown, and an empty list goes to
                        // showData like any other.
                        view.hideProgress();
                        view.showData(list);
                    }

                });
    }
}
