/*
 * Loads the networked units for the location the view supplies and hands them, or the error text,
 * back to that view.
 */
package com.cyvirix.IntegrateAnalysis.presenter;

import com.cyvirix.IntegrateAnalysis.biz.GetNetWorkingUnitBiz;
import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;
import com.cyvirix.IntegrateAnalysis.view.GetNetWorkingUnitView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNetWorkingUnitPresenter {

    private GetNetWorkingUnitView view;

    private GetNetWorkingUnitBiz biz;

    public GetNetWorkingUnitPresenter(GetNetWorkingUnitView view){
        this.view = view;
        biz = new GetNetWorkingUnitBiz();
    }

    /**
     * getLoaction is read at once on the calling thread, and the fetch runs on the io scheduler.
     * doOnSubscribe takes the scheduler of the subscribeOn below it, so showProgress runs on the
     * main thread, as do the callbacks.
     */
    public void showData(){
        /**第一次订阅，设定运行在Io线程中*/
        //显示进度条
        biz.getData(view.getLoaction()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                /**第二次订阅，设定运行在主线程中*/
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NetWorkingUnit>>() {
                    // Nothing to do here; the progress indicator is hidden in onNext and onError
                    // instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        //数据获取失败
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<NetWorkingUnit> Aweixiugongsilist) {
                        view.hideProgress();
                        view.showData(Aweixiugongsilist);
                    }
                });
    }
}
