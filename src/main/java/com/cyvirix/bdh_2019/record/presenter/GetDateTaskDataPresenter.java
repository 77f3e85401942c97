/*
 * Fetches a list of DateTaskData for a view and passes back progress, results or an error message.
 * The view both supplies the request parameters and receives every callback, while a
 * GetDateTaskDataBiz created in the constructor supplies the Observable. Each showData call builds
 * a new subscription that runs the source on an io thread and reports back on the Android main
 * thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetDateTaskDataBiz;
import com.cyvirix.bdh_2019.record.entity.DateTaskData;
import com.cyvirix.bdh_2019.record.view.IGetDateTaskDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetDateTaskDataPresenter {
    private IGetDateTaskDataView view;
    private GetDateTaskDataBiz biz;
    public GetDateTaskDataPresenter(IGetDateTaskDataView view) {

        this.view = view;
        biz = new GetDateTaskDataBiz();
    }

    public void showData() {
        // The params are read on the calling thread right here. The first subscribeOn(io) decides
        // where the source is subscribed, and the later mainThread one makes the doOnSubscribe
        // progress call run on the UI thread.
        biz.getData(view.getGetDateTaskDataParams())
        .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showGetDateTaskDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DateTaskData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DateTaskData> data) {
                        view.showGetDateTaskDataData(data);
                        view.hideGetDateTaskDataProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideGetDateTaskDataProgress();
                        view.setGetDateTaskDataError(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
