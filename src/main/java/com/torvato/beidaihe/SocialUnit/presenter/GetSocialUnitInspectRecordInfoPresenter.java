/*
 * Loads the detail items for the view's uid and hands them back to the view, with a progress
 * indicator shown meanwhile. It ties the view interface to GetSocialUnitInspectRecordInfoBiz and
 * sets which thread each step runs on.
 */
package com.torvato.beidaihe.SocialUnit.presenter;

import com.torvato.beidaihe.SocialUnit.biz.GetSocialUnitInspectRecordInfoBiz;
import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;
import com.torvato.beidaihe.SocialUnit.view.IGetSocialUnitInspectRecordInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSocialUnitInspectRecordInfoPresenter {
    private IGetSocialUnitInspectRecordInfoView view;
    private GetSocialUnitInspectRecordInfoBiz biz;
    public GetSocialUnitInspectRecordInfoPresenter(IGetSocialUnitInspectRecordInfoView view) {
        this.view = view;
        biz=new GetSocialUnitInspectRecordInfoBiz();
    }
    public void showData() {
        // The first subscribeOn puts the network call on the io scheduler. The second affects only
        // doOnSubscribe, so showProgress runs on the main thread, and observeOn delivers the
        // result there too.
        biz.getData(this.view.getUid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SC_Inspect_Record_Info>>() {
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
                    public void onNext(List<SC_Inspect_Record_Info> listInfo) {
                        // Progress is hidden before the list is shown, and an empty list goes to
                        // showData like any other.
                        view.hideProgress();
                        view.showData(listInfo);
                    }

                });
    }
}
