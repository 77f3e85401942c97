/*
 * Loads a list of MinDev items through GetMinDevBiz, using the parameters and the current list
 * taken from the view, and sends the result or an error message back to that view. The request
 * runs on the io scheduler, while the progress display and every callback run on the Android main
 * thread.
 */
package com.torvato.jiance.presenter;

import com.torvato.jiance.biz.GetMinDevBiz;
import com.torvato.jiance.entity.MinDev;
import com.torvato.jiance.view.IGetMinDevAlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMinDevPresenter {
    private IGetMinDevAlarmView view;
    private GetMinDevBiz biz;
    public GetMinDevPresenter(IGetMinDevAlarmView iGetMinDevAlarmView) {
        this.view=iGetMinDevAlarmView;
        biz=new GetMinDevBiz();
    }
    public void showData(){
        // The second subscribeOn decides where doOnSubscribe runs, so showProgress happens on the
        // main thread; the first subscribeOn still moves getData's own work to io.
        biz.getData(view.getParams(),view.getList()).subscribeOn(Schedulers.io()).doOnSubscribe(()->
        {view.showProgress();}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<MinDev>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // The error text picks the message: a throwable whose string form contains the
                // network-error phrase gets the network message, and any other failure is reported
                // as no data.
                if(e.toString().contains("网络错误")) {
                    view.setError("网络错误,无法取得数据!");
                }else{
                    view.setError("无数据");
                }
            }
            @Override
            public void onNext(List<MinDev> minDevList) {
                view.hideProgress();
                view.setList(minDevList);
                view.showData(minDevList);
            }
        });

    }
}
