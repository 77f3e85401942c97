/*
 * Fetches a list of build records for the company code the view supplies and hands them back to
 * the view. showData asks the biz object for the request, shows progress when it starts, then
 * hides progress and passes on either the list or a fixed connection-failure message.
 */
package com.torvato.beidaihe.UnitEntry.presenter;

import com.torvato.beidaihe.UnitEntry.biz.GetBuildInfoBiz;
import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.beidaihe.UnitEntry.view.IGetBuildInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBuildInfoPresenter {
    private IGetBuildInfoView view;
    private GetBuildInfoBiz biz;

    public GetBuildInfoPresenter(IGetBuildInfoView view) {
        this.view = view;
        this.biz = new GetBuildInfoBiz();
    }

    public void showData() {
        // In RxJava 1 the first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) makes doOnSubscribe show progress on the UI thread, and
        // observeOn delivers results there too.
        biz.getData(view.getCompanyCode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showGetDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BuildInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideGetDataProgress();
                        // The throwable is dropped, so every failure shows the same network
                        // message.
                        view.setGetDataError("无法连接到服务器..请检查网络后重试");
                    }

                    @Override
                    public void onNext(List<BuildInfo> buildInfos) {
                        view.hideGetDataProgress();
                        view.showBuildData(buildInfos);
                    }
                });
    }
}
