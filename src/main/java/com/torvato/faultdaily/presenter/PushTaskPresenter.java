/*
 * Connects IPushTaskView to PushTaskBiz. push asks the view for its parameter map and runs the
 * upload off the main thread with a progress indicator. It then reports success or one of several
 * readable errors back to the view on the main thread.
 */
package com.torvato.faultdaily.presenter;

import com.torvato.faultdaily.biz.PushTaskBiz;
import com.torvato.faultdaily.view.IPushTaskView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PushTaskPresenter {
    private IPushTaskView view;
    private PushTaskBiz biz;
    public PushTaskPresenter(IPushTaskView pushView) {
        this.view = pushView;
        biz = new PushTaskBiz();
    }

    public void push(){
        // As in GetFaultDailyPresenter, the first subscribeOn puts the service call on io, while
        // the second runs showPushProgress on the main thread before the call begins.
        biz.operate(view.getPushParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showPushProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePushProgress();
                        // Each branch searches Throwable.toString() for one exact text raised by
                        // PushTaskBiz, and the checks are tried in this order.
                        if(e.toString().contains("网络错误")){
                            view.setPushError("当前网络不可用..请检查网络环境后重试");
                        }else if(e.toString().contains("上传失败")){
                            view.setPushError("数据上传失败,请稍后重试");
                        }else if(e.toString().contains("您选择的所有隐患均已加入任务单")){
                            // The service's "full" reply is passed to the view with the same
                            // wording.
                            view.setPushError("您选择的所有隐患均已加入任务单");
                        }else{
                            view.setPushError("发生了一个未知的错误:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The only value that can arrive here is "true", since PushTaskBiz emits
                        // nothing else.
                        view.hidePushProgress();
                        view.pushSuccess(s);
                    }
                });

    }
}
