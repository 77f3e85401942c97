/*
 * Fetches the role list from GetCFS_F_fdroleBiz on the IO scheduler and delivers it to the view on
 * the Android main thread. Success hands the list to showRolesData, any error is reported as a
 * fixed network-error message, and completion does nothing.
 */
package com.torvato.main.presenter;

import com.torvato.beidaihe.entity.CFS_F_fdrole;
import com.torvato.main.biz.GetCFS_F_fdroleBiz;
import com.torvato.main.view.IGetCFS_F_fdroleView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_fdrolePresenter {
    private IGetCFS_F_fdroleView view;
    private GetCFS_F_fdroleBiz biz;

    public GetCFS_F_fdrolePresenter(IGetCFS_F_fdroleView view) {
        this.view = view;
        biz = new GetCFS_F_fdroleBiz();
    }
    public void showData() {
        biz.getCFS_F_fdrole().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CFS_F_fdrole>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable is dropped, so the view only ever sees this fixed text.
                view.setError("网络错误!");
            }

            @Override
            public void onNext(List<CFS_F_fdrole> datas) {
                view.showRolesData(datas);
            }

        });
    }
}
