/*
 * Loads subsystem states for an IGetSubSysStateView. Parameters from getSysParams go to
 * GetSubSysStateBiz, the work runs on the io scheduler, and each result list goes to the view on
 * the main thread. No progress indicator is driven here, and failures only reach the Android log.
 */
package com.cyvirix.dev_analysis.presenter;

import android.util.Log;

import com.cyvirix.dev_analysis.biz.GetSubSysStateBiz;
import com.cyvirix.dev_analysis.entity.SubSysState;
import com.cyvirix.dev_analysis.view.IGetSubSysStateView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSubSysStatePresenter  {
    private IGetSubSysStateView view;
    private GetSubSysStateBiz biz;

    public GetSubSysStatePresenter(IGetSubSysStateView view){
        this.view = view;
        biz = new GetSubSysStateBiz();
    }

    public void showData(){
        biz.getData(view.getSysParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SubSysState>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The error is written to the log at info level under the tag shown; the view
                    // is not told.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("异常",e.toString());
                    }

                    @Override
                    public void onNext(List<SubSysState> subSysState) {
                        // Called once for each list the source emits, already on the main thread
                        // because of observeOn.
                        view.shoSyswData(subSysState);
                    }
                });
    }

}
