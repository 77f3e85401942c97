/*
 * Drives the hidden-danger list screen. showData reads the query parameters from the view and
 * subscribes to the loader. It shows a progress indicator while the request runs, then hands the
 * result or an error message to the view. Each call starts a new request.
 */
package com.torvato.beidaihe.HiddenDanger.presenter;

import com.torvato.beidaihe.HiddenDanger.biz.TestHdBiz;
import com.torvato.beidaihe.HiddenDanger.view.GetHdView;
import com.torvato.beidaihe.entity.CFS_JX_fd;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHDPresenter {
    private TestHdBiz biz;
    private GetHdView view;
    public GetHDPresenter(GetHdView view){
        this.view=view;
        biz=new TestHdBiz();
    }
    public void showData(){
        // The lower subscribeOn(mainThread) makes the doOnSubscribe progress call run on the main
        // thread, while the upper subscribeOn(io) still moves the request itself onto the io
        // scheduler.
        biz.getData(view.getHDParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showHDProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_JX_fd>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on the error path as well as in onNext.
                        view.hideHDProgress();
                        view.setHDError("数据加载失败");
                    }

                    @Override
                    public void onNext(List<CFS_JX_fd> dangerList) {
                        view.hideHDProgress();
                        // The list is stored in the view before it is displayed.
                        view.setHDList(dangerList);
                        view.showHDData(dangerList);
                    }
                });
    }
}
