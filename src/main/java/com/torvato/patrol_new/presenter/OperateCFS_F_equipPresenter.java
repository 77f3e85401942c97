/*
 * Sends the view's equipment parameters through OperateCFS_F_equipBiz and reports the string
 * result, or a mapped error message, back to the view on the Android main thread. The progress
 * indicator is shown on subscribe and hidden on either outcome.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.OperateCFS_F_equipBiz;
import com.torvato.patrol_new.view.IOperateCFS_F_equipView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_F_equipPresenter {
    private IOperateCFS_F_equipView view;
    private OperateCFS_F_equipBiz biz;

    public OperateCFS_F_equipPresenter(IOperateCFS_F_equipView view){
        this.view = view;
        biz = new OperateCFS_F_equipBiz();
    }

    public void operate(){
        // The parameter map is read on the calling thread before subscription. The first
        // subscribeOn runs the biz work on io, while the later subscribeOn(mainThread) makes
        // doOnSubscribe show progress on the UI thread.
        biz.operateCFS_F_equip(view.getParams_2()).subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{view.showEquipProgress();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideEquipProgress();
                            // Errors are matched against the exception's toString() text, which
                            // covers the message. Anything that matches neither phrase is shown
                            // with the full exception text appended.
                            if (e.toString().contains("网络错误")){
                                view.setError("当前网络不可用..请检查网络环境后重试");
                            }else if(e.toString().contains("无数据")){
                                view.setError("无数据");
                            }else {
                                view.setError("发生了一个未知的异常:"+e.toString());
                            }

                    }

                    @Override
                    public void onNext(String s) {
                        view.hideEquipProgress();
                        view.success(s);
                    }
                });
    }
}
