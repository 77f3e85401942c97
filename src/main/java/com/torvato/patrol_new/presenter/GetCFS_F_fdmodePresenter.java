/*
 * Loads the CFS_F_fdmode list through GetCFS_F_fdmodeBiz, which takes no parameters, and hands it
 * to showModeData on the main thread. The request runs on the IO scheduler, and no progress is
 * shown. Errors pass the raw exception text to setModeError rather than a fixed message.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_fdmodeBiz;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.view.IGetCFS_F_fdmodeView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_fdmodePresenter {

    private IGetCFS_F_fdmodeView view;

    private GetCFS_F_fdmodeBiz biz;

    public GetCFS_F_fdmodePresenter(IGetCFS_F_fdmodeView view){
        this.view = view;
        biz = new GetCFS_F_fdmodeBiz();
    }

    public void showData(){
        biz.getCFS_F_fdmode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_fdmode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setModeError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_F_fdmode> cfs_f_fdmodes) {
                        view.showModeData(cfs_f_fdmodes);
                    }
                });
    }
}
