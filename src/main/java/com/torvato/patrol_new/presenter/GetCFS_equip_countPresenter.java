/*
 * Loads CFS_F_collect records from GetCFS_equip_CountBiz, which takes no parameters, and shows
 * them on the main thread with progress around the request. Progress appears when the subscription
 * starts and is hidden before either showData or setError. Any error produces the fixed text
 * 网络错误!.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_equip_CountBiz;
import com.torvato.patrol_new.entity.CFS_F_collect;
import com.torvato.patrol_new.view.IGetCFS_equip_countView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_equip_countPresenter {

    private IGetCFS_equip_countView view;

    private GetCFS_equip_CountBiz biz;

    public GetCFS_equip_countPresenter(IGetCFS_equip_countView view){
        this.view = view;
        this.biz =new GetCFS_equip_CountBiz();
    }

    public void showData(){
        biz.getCFS_equip_count()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_collect>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError("网络错误!");
                    }

                    @Override
                    public void onNext(List<CFS_F_collect> cfs_f_collects) {
                        view.hideProgress();
                        view.showData(cfs_f_collects);
                    }
                });
    }
}
