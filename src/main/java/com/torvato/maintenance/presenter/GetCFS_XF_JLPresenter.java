/*
 * Loads maintenance task records through the biz layer and passes progress, the list or a readable
 * error to the view. showData subscribes with the loading work on the io scheduler, shows progress
 * on the main thread at subscription, and delivers results on the main thread, where onNext and
 * onError both hide the progress first.
 */
package com.torvato.maintenance.presenter;

import com.torvato.maintenance.biz.GetCFS_XF_JLBiz;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.maintenance.view.IGetCFS_XF_JLView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_XF_JLPresenter {
    private IGetCFS_XF_JLView view;
    private GetCFS_XF_JLBiz biz;

    public GetCFS_XF_JLPresenter(IGetCFS_XF_JLView view) {
        this.view = view;
        this.biz = new GetCFS_XF_JLBiz();
    }

    public void showData() {
        // The first subscribeOn(io) decides where getData's work runs; the later
        // subscribeOn(mainThread) only affects the doOnSubscribe step above it, so the progress
        // call runs on the main thread.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showCFS_XF_JLProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_XF_JL>>() {
                    // Nothing here; the progress is hidden only in onNext and onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideCFS_XF_JLProgress();
                        // Errors are told apart by text in e.toString(), checked in this order: a
                        // network error, then no data (reported as no maintenance tasks), else the
                        // raw exception text is shown.
                        if (e.toString().contains("网络错误")) {
                            view.setCFS_XF_JLError("当前网络不可用..请稍后重试");
                        } else if (e.toString().contains("无数据")) {
                            view.setCFS_XF_JLError("当前无维保任务数据");
                        } else {
                            view.setCFS_XF_JLError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<CFS_XF_JL> cfs_xf_jls) {
                        view.hideCFS_XF_JLProgress();
                        view.showCFS_XF_JLData(cfs_xf_jls);
                    }
                });
    }


}
