/*
 * Sends an operation request built from view.getOrbitParams through OperateCFS_F_ORBITBiz. operate
 * runs it on the IO scheduler and observes on the main thread, but the view gets no callback. The
 * returned string and the completion are ignored, and an error is only written to the log under
 * the tag 异常.
 */
package com.torvato.patrol_new.presenter;

import android.util.Log;

import com.torvato.patrol_new.biz.OperateCFS_F_ORBITBiz;
import com.torvato.patrol_new.view.IOperateCFS_F_ORBITView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_F_OrbitPresenter {

    private IOperateCFS_F_ORBITView view;

    private OperateCFS_F_ORBITBiz biz;

    public OperateCFS_F_OrbitPresenter(IOperateCFS_F_ORBITView view){
        this.view = view;
        biz = new OperateCFS_F_ORBITBiz();
    }

    public void operate(){
        biz.operateOrbit(view.getOrbitParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("异常",e.toString());
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}
