/*
 * Connects IGetFaultDailyView to GetFaultDailyBiz. showData asks the view for its parameter map
 * once per call and runs the fetch off the main thread. It shows progress first, then hands either
 * the list or a readable error back to the view on the main thread.
 */
package com.torvato.faultdaily.presenter;

import com.torvato.faultdaily.biz.GetFaultDailyBiz;
import com.torvato.faultdaily.entity.Fault_Daily;
import com.torvato.faultdaily.view.IGetFaultDailyView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetFaultDailyPresenter {
    private IGetFaultDailyView view;
    private GetFaultDailyBiz biz;
    public GetFaultDailyPresenter(IGetFaultDailyView getDailyView) {
        this.view = getDailyView;
        biz = new GetFaultDailyBiz();
    }

    public void showData(){
        // In RxJava 1 the subscribeOn nearest the source decides where the network call runs, here
        // io. The later subscribeOn(mainThread) makes doOnSubscribe, and so showDailyProgress, run
        // on the main thread before the request starts.
        biz.getData(view.getDailyParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showDailyProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Fault_Daily>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideDailyProgress();
                        // Matching uses Throwable.toString(), for example "java.lang.Throwable:
                        // 无数据", so these checks depend on the exact texts GetFaultDailyBiz raises.
                        if(e.toString().contains("网络错误")){
                            view.setDailyError("当前网络不佳..请检查网络环境后重试");
                        }else if(e.toString().contains("无数据")){
                            view.setDailyError("3天内无任何故障信息上传");
                        }else{
                            // Anything else, such as a missing parameter or a reply that is not a
                            // JSON array, lands here with its class name and message.
                            view.setDailyError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<Fault_Daily> list) {
                        // Progress is hidden on both the success path and the error path before
                        // the view gets its result.
                        view.hideDailyProgress();
                        view.showDailyData(list);
                    }
                });
    }
}
