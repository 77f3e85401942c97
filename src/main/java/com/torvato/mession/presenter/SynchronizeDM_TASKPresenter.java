/*
 * Synchronizes task data using parameters from the view and reports the result back to it. The biz
 * observable runs on an io thread and its result or error reaches the view on the main thread. The
 * progress indicator is hidden in either callback.
 */
package com.torvato.mession.presenter;

import com.torvato.mession.biz.SynchronizeDM_TASKBiz;
import com.torvato.mession.view.ISynchronizeDM_TASKView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SynchronizeDM_TASKPresenter {

    private ISynchronizeDM_TASKView view;
    private SynchronizeDM_TASKBiz biz;

    public SynchronizeDM_TASKPresenter(ISynchronizeDM_TASKView view) {
        this.view = view;
        biz = new SynchronizeDM_TASKBiz();
    }

    public void synchronize() {
        // showSynchronizeProgress runs on the main thread because the later subscribeOn sits
        // downstream of doOnSubscribe. The earlier subscribeOn keeps synchronizeData on io.
        biz.synchronizeData(view.getSynchronizeParams()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view
                .showSynchronizeProgress()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideSynchronizeProgress();
                // Only errors whose text contains "network error" get the retry-later message.
                // Every other error gets the generic sync-failed message.
                if (e.toString().contains("网络错误")) {
                    view.setSynchronizeError("当前网络环境不稳定,请稍后重试");
                } else {
                    view.setSynchronizeError("同步数据失败");
                }
            }

            @Override
            public void onNext(String s) {
                view.hideSynchronizeProgress();
                view.synchronizeSuccess(s);
            }
        });
    }
}
