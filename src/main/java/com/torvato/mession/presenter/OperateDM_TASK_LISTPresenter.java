/*
 * Submits an operation on a task, using parameters taken from the view, and reports the outcome
 * back to that view. The biz call runs on an io thread and its single String result or its error
 * returns on the main thread. The progress indicator is shown at subscription and hidden in either
 * callback before the view is told the outcome.
 */
package com.torvato.mession.presenter;

import com.torvato.mession.biz.OperateDM_TASK_LISTBiz;
import com.torvato.mession.view.IOperateDM_TASK_LISTView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateDM_TASK_LISTPresenter {
    private IOperateDM_TASK_LISTView view;
    private OperateDM_TASK_LISTBiz biz;

    public OperateDM_TASK_LISTPresenter(IOperateDM_TASK_LISTView view) {
        this.view = view;
        biz = new OperateDM_TASK_LISTBiz();
    }

    public void operate() {
        // getParams_2 is the only input to the request. doOnSubscribe sits between the two
        // subscribeOn calls, so showProgress runs on the main thread and operateTask's work runs
        // on io.
        biz.operateTask(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Matching goes in order on the substrings for "cannot report to the
                        // selected level", "upload failed" and "network error". The first
                        // substring found picks the message, so adding a case above another
                        // changes which message wins. Unmatched errors show their full toString
                        // text.
                        if(e.toString().contains("无法上报至所选层级")) {
                            view.setError("无法上报至所选层级");
                        }else if (e.toString().contains("上传失败")) {
                            view.setError("上传失败,请联系系统管理员");
                        }else if (e.toString().contains("网络错误")) {
                            view.setError("当前网络不可用,请检查网络环境后重试");
                        }else {
                            view.setError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        // The String emitted by the biz observable is passed to the view
                        // unchanged.
                        view.success(s);
                    }
                });
    }
}
