/*
 * Loads a list of AlarmInfo through GetAlarmInfoBiz, using the view's parameters, and shows it in
 * the view, or shows a message chosen from the error. Loading runs on an IO thread; progress and
 * all callbacks run on the main thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.GetAlarmInfoBiz;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.view.IGetAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlarmInfoPresenter {
    private IGetAlarmInfoView view;
    private GetAlarmInfoBiz biz;

    public GetAlarmInfoPresenter(IGetAlarmInfoView view) {
        this.view = view;
        biz=new GetAlarmInfoBiz();
    }
    public void showData(){
        // doOnSubscribe sits below the main-thread subscribeOn, so showProgress runs on the UI
        // thread. The earlier IO subscribeOn still decides where the request runs.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The error is matched on its toString text, and the checks run in order.
                        // Text that contains both the network-error marker and the no-data marker
                        // gets the retry message. Anything else shows the raw exception.
                        if (e.toString().contains("网络错误")){
                            view.setError("无法取得数据,请重试");
                        }else if(e.toString().contains("无数据")){
                            view.setError("无数据");
                        }else{
                            view.setError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }
                    }

                    @Override
                    public void onNext(List<AlarmInfo> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });

    }
}
