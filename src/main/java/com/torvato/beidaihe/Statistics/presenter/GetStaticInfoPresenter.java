/*
 * Fetches a key/value statistics map using the view's getParams_2, runs the call on an IO thread
 * and reports the map or one of two fixed messages to the view on the main thread.
 */
package com.torvato.beidaihe.Statistics.presenter;

import com.torvato.beidaihe.Statistics.biz.GetStaticInfoBiz;
import com.torvato.beidaihe.Statistics.view.IGetStaticInfoView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetStaticInfoPresenter  {

    private IGetStaticInfoView view;
    private GetStaticInfoBiz biz;
    public GetStaticInfoPresenter(IGetStaticInfoView view){
        this.view=view;
        this.biz=new GetStaticInfoBiz();

    }

    /**
     * The IO subscribeOn governs the request, while doOnSubscribe runs on the main thread, so
     * showProgress can touch the UI.
     */
    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String,Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The message is chosen by a plain substring test on e.toString(): if the
                        // exception text contains the marker string, the first fixed message is
                        // shown, and any other failure gets the second.
                        if(e.toString().contains("网络错误")){
                            view.setError("无法连接到服务器..请检查网络环境后重试");

                        }else {
                            view.setError("无数据");
                        }
                    }

                    @Override
                    public void onNext(Map<String,Object> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });


    }
}
