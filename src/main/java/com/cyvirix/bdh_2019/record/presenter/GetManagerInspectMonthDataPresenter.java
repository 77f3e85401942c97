/*
 * Fetches monthly ManagerInspectMonthData lists for an IGetManagerInspectMonthDataView and reports
 * progress, data or an error string to it. The view supplies the request parameters and the
 * GetManagerInspectMonthDataBiz supplies the Observable. showData runs the source on an io thread
 * and calls the view only from the Android main thread, showing progress at subscription and
 * hiding it on the first result or on failure.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetManagerInspectMonthDataBiz;
import com.cyvirix.bdh_2019.record.entity.ManagerInspectMonthData;
import com.cyvirix.bdh_2019.record.view.IGetManagerInspectMonthDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetManagerInspectMonthDataPresenter {
    private IGetManagerInspectMonthDataView view;
    private GetManagerInspectMonthDataBiz biz;

    /**
     * Each presenter makes its own biz instance and keeps the view reference for its whole life.
     * The view is called back after showData returns, from the main thread.
     */
    public GetManagerInspectMonthDataPresenter(IGetManagerInspectMonthDataView view) {

        this.view = view;
        biz = new GetManagerInspectMonthDataBiz();
    }

    public void showData() {
        biz.getData(view.getManagerInspectMonthDataParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showManagerInspectMonthDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ManagerInspectMonthData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ManagerInspectMonthData> managerInspectMonthData) {
                            view.showManagerInspectMonthDataData(managerInspectMonthData);
                            view.hideManagerInspectMonthDataProgress();
                        }

                        // The view receives e.toString(). A NullPointerException without a message
                        // arrives as just java.lang.NullPointerException, since a null message
                        // adds nothing.
                        @Override
                        public void onError(Throwable e) {

                            view.hideManagerInspectMonthDataProgress();
                            view.setManagerInspectMonthDataError(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                });
    }
}
