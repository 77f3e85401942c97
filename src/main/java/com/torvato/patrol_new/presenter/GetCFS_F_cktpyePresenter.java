/*
 * Fetches the CFS_F_cktpye list through GetCFS_F_cktpyeBiz for the attached view. The work runs on
 * the IO scheduler and results arrive on the main thread. Every emitted list is passed to
 * view.showData, and any failure, whatever its cause, is reported through setError.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_cktpyeBiz;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol_new.view.IGetCFS_F_cktpyeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_cktpyePresenter {

    private IGetCFS_F_cktpyeView view;

    private GetCFS_F_cktpyeBiz biz;

    public GetCFS_F_cktpyePresenter(IGetCFS_F_cktpyeView view){
        this.view = view;
        biz = new GetCFS_F_cktpyeBiz();
    }

    public void showData(){
        biz.getCFS_F_cktype()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_cktpye>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception itself is dropped, so the view receives the same fixed
                        // message 网络错误! for every kind of failure.
                        view.setError("网络错误!");
                    }

                    @Override
                    public void onNext(List<CFS_F_cktpye> cfs_f_cktpyes) {
                        view.showData(cfs_f_cktpyes);
                    }
                });
    }
}
