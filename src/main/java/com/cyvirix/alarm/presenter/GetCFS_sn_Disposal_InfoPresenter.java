/*
 * Submits an operation built from the view's operate-alarm parameters through
 * GetCFS_sn_Disposal_InfoBiz. It then reports the returned string or an error message using the
 * view's operate-alarm methods. Work runs on an IO thread; progress and results run on the main
 * thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetCFS_sn_Disposal_InfoBiz;
import com.cyvirix.alarm.view.IGetCFS_sn_Disposal_InfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_sn_Disposal_InfoPresenter {
    private IGetCFS_sn_Disposal_InfoView view;
    private GetCFS_sn_Disposal_InfoBiz biz;
    public GetCFS_sn_Disposal_InfoPresenter(IGetCFS_sn_Disposal_InfoView view) {
        this.view = view;
        biz=new GetCFS_sn_Disposal_InfoBiz();
    }
    public void operate(){
        // showOperateAlarmProgress runs inside doOnSubscribe, which sits below the main-thread
        // subscribeOn, so it executes on the UI thread while the request itself stays on IO.
        biz.operateData(view.getOperateAlarmParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showOperateAlarmProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.hideOperateAlarmProgress();
                        // Errors whose text contains the network-error marker get a
                        // check-your-network message. Every other error is shown with its full
                        // exception text.
                        if (e.toString().contains("网络错误")){
                            view.setOperateAlarmError("当前网络不可用..请检查网络环境后重试");
                        }else{
                            view.setOperateAlarmError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateAlarmProgress();

                        view.result(s);
                    }
                });


    }
}
