/*
 * Loads a list of MaintenanceData for the statistics view. It reads the view's parameter map,
 * passes it to the biz object's getData, and reports progress, data or failure back to the view.
 * Progress is shown when the request is subscribed and hidden before either the data or the error
 * flag reaches the view.
 */
package com.cyvirix.maintenance.record.presenter;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.record.biz.GetMaintenanceStatisticsBiz;
import com.cyvirix.maintenance.record.view.IGetMaintenanceStatisticsView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMaintenanceStatisticsPresenter {

    private IGetMaintenanceStatisticsView view;
    private GetMaintenanceStatisticsBiz biz;

    public GetMaintenanceStatisticsPresenter(IGetMaintenanceStatisticsView view) {
        this.view = view;
        biz = new GetMaintenanceStatisticsBiz();
    }

    /**
     * The subscribeOn(io) nearest the source runs the request off the main thread. The later
     * subscribeOn(mainThread) makes the doOnSubscribe progress call run on the main thread, and
     * observeOn delivers results and errors on the main thread, where the view is touched.
     */
    public void showData(){
        biz.getData(view.getStatisticsParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showStatisticsProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MaintenanceData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<MaintenanceData> list) {
                        view.hideStatisticsProgress();
                        view.showStatisticsData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each emitted list hides progress again before it is shown; on failure
                        // the throwable is not passed on, only the error flag.
                        view.hideStatisticsProgress();
                        view.setStatisticsError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
