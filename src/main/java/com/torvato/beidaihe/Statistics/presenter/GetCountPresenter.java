/*
 * Fetches the count statistics for a view: the query parameters come from the view, the request
 * runs on an IO thread, and the resulting list or error goes back to the view on the main thread.
 */
package com.torvato.beidaihe.Statistics.presenter;

import com.torvato.beidaihe.Statistics.biz.GetStatisticsBiz;
import com.torvato.beidaihe.Statistics.view.IGetCountView;
import com.torvato.beidaihe.entity.CFS_JX_collect;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCountPresenter {

    private IGetCountView view;
    private GetStatisticsBiz biz;

    public GetCountPresenter(IGetCountView view){
        this.view=view;
        biz=new GetStatisticsBiz();
    }

    /**
     * The first subscribeOn (IO) decides where the request runs, and the second only moves
     * doOnSubscribe, so showCountProgress runs on the main thread. The progress indicator is
     * hidden only in onNext or onError.
     */
    public void showData(){
        biz.getStatisticsData(view.getCountParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showCountProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_JX_collect>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideCountProgress();
                        view.setCountError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFS_JX_collect> list) {
                        view.hideCountProgress();
                        view.showCountData(list);
                    }
                });
    }

}
