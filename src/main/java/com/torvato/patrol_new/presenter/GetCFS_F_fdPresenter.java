/*
 * Loads CFS_F_fd records for the parameters returned by view.getParams_2 and shows them on the
 * main thread. Progress is shown when the subscription starts and hidden on either result. An
 * error whose text contains 网络错误 gets a short message, and any other error gets the exception text
 * appended.
 */
package com.torvato.patrol_new.presenter;

import com.torvato.patrol_new.biz.GetCFS_F_fdBiz;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_F_fdPresenter {

    private IGetCFS_F_fdView view;

    private GetCFS_F_fdBiz biz;

    public GetCFS_F_fdPresenter(IGetCFS_F_fdView view){
        this.view = view;
        biz = new GetCFS_F_fdBiz();
    }

    public void showData(){
        biz.getCFS_F_fdData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_fd>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                if (e.toString().contains("网络错误")){
                    view.setError("网络错误!");
                }else{
                    view.setError("发生了一个未知的异常:"+e.toString());
                }
            }

            @Override
            public void onNext(List<CFS_F_fd> cfs_f_fds) {
                view.hideProgress();
                view.showData(cfs_f_fds);
            }
        });
    }
}
