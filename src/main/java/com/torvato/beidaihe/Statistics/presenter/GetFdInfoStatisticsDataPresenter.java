/*
 * Requests a list of statistics rows selected by the view's getType string, runs the request on an
 * IO thread and hands the list to the view on the main thread.
 */
package com.torvato.beidaihe.Statistics.presenter;

import com.torvato.beidaihe.Statistics.biz.GetFdInfoStatisticsDataBiz;
import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoStatisticsDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFdInfoStatisticsDataPresenter  {

    private IGetFdInfoStatisticsDataView view;
    private GetFdInfoStatisticsDataBiz biz;
    public GetFdInfoStatisticsDataPresenter(IGetFdInfoStatisticsDataView view){
        this.view=view;
        this.biz=new GetFdInfoStatisticsDataBiz();

    }

    /**
     * showProgress runs on the main thread because doOnSubscribe is placed under the main-thread
     * subscribeOn, while the request itself subscribes on IO.
     */
    public void showData(){
        biz.getData(view.getType())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FD_Info_Statistics>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress indicator is hidden, and the view gets no
                        // error text from this path.
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(List<FD_Info_Statistics> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });


    }
}
