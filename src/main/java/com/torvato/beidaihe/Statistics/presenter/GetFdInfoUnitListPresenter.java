/*
 * Loads the unit list for the view with the parameters from getParams_2, running the request on an
 * IO thread and returning the list or a failure to the view on the main thread.
 */
package com.torvato.beidaihe.Statistics.presenter;

import com.torvato.beidaihe.Statistics.biz.GetFdInfoUnitListBiz;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoUnitListView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFdInfoUnitListPresenter  {

    private IGetFdInfoUnitListView view;
    private GetFdInfoUnitListBiz biz;
    public GetFdInfoUnitListPresenter(IGetFdInfoUnitListView view){
        this.view=view;
        this.biz=new GetFdInfoUnitListBiz();

    }

    /**
     * Progress is shown on the main thread at subscription and hidden when either onNext or
     * onError arrives.
     */
    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_JX_Unit>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Every error, whatever its cause, is reported with the same fixed
                        // message, and the Throwable itself is not passed on.
                        view.setError("无法连接到服务器..请检查网络环境后重试");
                    }

                    @Override
                    public void onNext(List<CFS_JX_Unit> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });


    }
}
