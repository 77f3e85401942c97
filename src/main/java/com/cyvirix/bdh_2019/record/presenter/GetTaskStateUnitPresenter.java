/*
 * Fetches TaskUnit lists for an IGetTaskStateUnitView and reports progress, results or an error
 * string to it. The presenter creates its own GetTaskStateUnitBiz and calls the view both for
 * input parameters and for every display update. The source runs on an io thread, while the
 * progress call and result handling run on the Android main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetTaskStateUnitBiz;
import com.cyvirix.bdh_2019.record.entity.TaskUnit;
import com.cyvirix.bdh_2019.record.view.IGetTaskStateUnitView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetTaskStateUnitPresenter {
    private IGetTaskStateUnitView view;
    private GetTaskStateUnitBiz biz;
    public GetTaskStateUnitPresenter(IGetTaskStateUnitView view) {

        this.view = view;
        biz = new GetTaskStateUnitBiz();
    }

    public void showData() {
        biz.getData(view.getTaskStateUnitParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showTaskStateUnitProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TaskUnit>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Shows the TaskUnit list first, then hides progress. For a source that
                        // emits several lists, this pair repeats for each one.
                        @Override
                        public void onNext(List<TaskUnit> lists) {
                                view.showTaskStateUnitData(lists);
                                view.hideTaskStateUnitProgress();

                        }

                        // An error ends the stream, so onComplete is not called after it. The view
                        // gets the hide call and then the string form of the exception.
                        @Override
                        public void onError(Throwable e) {
                                view.hideTaskStateUnitProgress();
                                view.setTaskStateUnitError(e.toString());

                        }

                        @Override
                        public void onComplete() {

                        }
                });
    }
}
