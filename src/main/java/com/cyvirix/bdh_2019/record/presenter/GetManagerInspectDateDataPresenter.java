/*
 * Retrieves ManagerInspectDateData rows for an IGetManagerInspectDateDataView and routes progress,
 * data and errors back to it. The presenter owns a GetManagerInspectDateDataBiz and asks the view
 * for parameters each time showData runs. The source works on an io thread, while the view
 * callbacks happen on the Android main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetManagerInspectDateDataBiz;
import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;
import com.cyvirix.bdh_2019.record.view.IGetManagerInspectDateDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetManagerInspectDateDataPresenter {
    private IGetManagerInspectDateDataView view;
    private GetManagerInspectDateDataBiz biz;
    public GetManagerInspectDateDataPresenter(IGetManagerInspectDateDataView view) {

        this.view = view;
        biz = new GetManagerInspectDateDataBiz();
    }

    public void showData() {
        // Scheduler order matters here. The upstream subscribeOn(io) wins for the biz source, the
        // second subscribeOn only affects doOnSubscribe so the progress appears on the UI thread,
        // and observeOn moves results there too.
        biz.getData(view.getManagerInspectDateDataParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showManagerInspectDateDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ManagerInspectDateData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<ManagerInspectDateData> lists) {
                                view.showManagerInspectDateDataData(lists);
                                view.hideManagerInspectDateDataProgress();

                        }

                        @Override
                        public void onError(Throwable e) {
                                view.hideManagerInspectDateDataProgress();
                                view.setManagerInspectDateDataError(e.toString());

                        }

                        // Nothing happens on completion. Progress is hidden only in onNext or
                        // onError, so a source that completes without emitting leaves the
                        // indicator showing.
                        @Override
                        public void onComplete() {

                        }
                });
    }
}
