/*
 * Fetches user base info with the parameters the view supplies and turns the result or failure
 * into calls on that view. As in the networked-unit presenter, the request runs on the io
 * scheduler while progress and results are handled on the main thread.
 */
package com.cyvirix.NetWorkingInfo.presenter;

import com.cyvirix.NetWorkingInfo.biz.GetUserBaseInfoBiz;
import com.cyvirix.NetWorkingInfo.view.IGetUserBaseInfoView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUseBaseInfoPresenter {

    private IGetUserBaseInfoView view;

    private GetUserBaseInfoBiz biz;

    public GetUseBaseInfoPresenter(IGetUserBaseInfoView view){

        this.view = view;

        biz = new GetUserBaseInfoBiz();
    }

    public void showData(){
        /**第一次订阅，设定运行在Io线程中*/
        biz.getData(view.getUserBaseInfoParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showBaseInfoProgress())

                /**第二次订阅，设定运行在主线程中*/
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideBaseInfoProgress();
                        //数据获取失败
                        if(e.toString().contains("网络错误")){
                            view.setBaseInfoError("无法取得数据,请重试");

                        }else  if (e.toString().contains("无数据")){
                            view.setBaseInfoError("没有任何关联单位的数据");

                        }else{
                            view.setBaseInfoError("发生了一个未知的异常:" +e.toString());

                        }
                    }

                    @Override
                    public void onNext(Map<String, Object> usermap) {
                        // The biz's "empty" reply arrives here as an empty map, so the view gets
                        // it as data rather than as an error.
                        view.hideBaseInfoProgress();
                        view.showBaseInfoData(usermap);
                    }
                });
    }
}
