/*
 * Uploads the view's operate parameters through OperateCFS_F_fdBiz and shows progress while the
 * request runs. The reply or error is delivered to the view on the Android main thread.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.OperateCFS_F_fdBiz;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateCFS_F_fdPresenter {
    private IOperateCFS_F_fdView view;
    private OperateCFS_F_fdBiz biz;

    public OperateCFS_F_fdPresenter(IOperateCFS_F_fdView view){
        this.view = view;
        biz = new OperateCFS_F_fdBiz();
    }

    public void update(){
        // The parameters are read on the calling thread. The biz work runs on io, and the second
        // subscribeOn makes the progress call run on the main thread.
        biz.operateCFS_F_fd(view.getOperateParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{view.showOperateProgress();})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        // Every failure gets the same fixed message, whatever its cause.
                        view.setOperateError("网络错误!");
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        // Only the exact replies "true" or "complete" count as success, so a reply
                        // such as "false" is reported as an upload failure.
                        if(s.equals("true") || s.equals("complete")){
                            view.success(s);
                        }else {
                            view.setOperateError("上传失败!");
                        }
                    }
                });
    }
}
