/*
 * Loads MonitorInfo records by passing view.getParmas() to GetNodeInfoBiz.getDatas, and shows them
 * in IGetNodeInfoView. showData reads the parameters when called, runs the request on an io
 * thread, shows progress on the main thread at subscription, and observes on the main thread.
 * Unlike the other presenters, it does not pass the raw error text. It turns the Throwable into
 * one of two fixed user messages, chosen by the text the error contains.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetNodeInfoBiz;
import com.cyvirix.main.entity.MonitorInfo;
import com.cyvirix.main.view.IGetNodeInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeInfoPresenter {
    private IGetNodeInfoView view;
    private GetNodeInfoBiz biz;

    public GetNodeInfoPresenter(IGetNodeInfoView view) {
        this.view = view;
        this.biz = new GetNodeInfoBiz();
    }

    public void showData(){
        // The io subscribeOn nearest the source runs getDatas. The outer main-thread subscribeOn
        // only places the showProgress call from doOnSubscribe on the UI thread.
        biz.getDatas(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors whose toString contains one of these two texts get their own message;
                        // any other error hides progress and sets the generic retry message. The first
                        // check wins when both texts appear.
                        if (e.toString().contains("网络错误")) {
                            // The first branch and the final else set the identical message, so
                            // only a match on the second text changes what the user sees.
                            view.hideProgress();
                            view.setError("无法取得数据,请重试");
                        }else if (e.toString().contains("无数据")){
                            view.hideProgress();
                            view.setError("该单位无任何探测器数据!");
                        }else {
                            view.hideProgress();
                            view.setError("无法取得数据,请重试");
                        }
                    }

                    @Override
                    public void onNext(List<MonitorInfo> monitorInfoList) {
                        // A successful emission always clears progress before handing the list to
                        // the view, matching every error branch.
                        view.hideProgress();
                        view.showData(monitorInfoList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
