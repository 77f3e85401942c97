/*
 * Loads the CFS_F_ckmode list through GetCFS_F_ckmodeBiz and passes it to the view. showData runs
 * the request on the IO scheduler and delivers results on the Android main thread, so the view
 * callbacks can update widgets. Each emitted list goes to success. Any error is reported as the
 * fixed text 网络错误, and the exception's detail is dropped.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_ckmodeBiz;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.view.IGetCFS_F_ckmodeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_ckmodePresenter {

    private IGetCFS_F_ckmodeView view;

    private GetCFS_F_ckmodeBiz biz;

    public GetCFS_F_ckmodePresenter(IGetCFS_F_ckmodeView view){
        this.view = view;
        biz = new GetCFS_F_ckmodeBiz();
    }

    public void showData(){
        biz.getCFS_F_ckmode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_ckmode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setError("网络错误");
                    }

                    @Override
                    public void onNext(List<CFS_F_ckmode> cfs_f_ckmodes) {
                        view.success(cfs_f_ckmodes);
                    }
                });
    }
}
