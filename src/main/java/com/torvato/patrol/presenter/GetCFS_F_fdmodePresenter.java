/*
 * Loads mode data and check-type data together and passes both lists to the view in one call.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetCFS_F_fdmodeBiz;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.torvato.patrol.view.IGetCFS_F_fdmodeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_fdmodePresenter {
    private IGetCFS_F_fdmodeView view;
    private GetCFS_F_fdmodeBiz biz;
    private List<CFS_F_fdmode> flist = new ArrayList<>();
    private List<CFS_F_cktpye> clist = new ArrayList<>();

    public GetCFS_F_fdmodePresenter(IGetCFS_F_fdmodeView view) {
        this.view = view;
        biz = new GetCFS_F_fdmodeBiz();
    }

    public void showData() {
        // zip waits for one emission from each request. The combiner stores both lists in the
        // fields and emits null, and the subscriber hands the fields to showModeData on the main
        // thread. An error from either request is only printed, and the view is not told.
        Observable.zip(biz.getModeData(view.getModeParams()), biz.getTypeData(), (flist, clist) -> {
            this.flist = flist;
            this.clist = clist;
            return null;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> view.showModeData(flist, clist), Throwable::printStackTrace);
    }

}
