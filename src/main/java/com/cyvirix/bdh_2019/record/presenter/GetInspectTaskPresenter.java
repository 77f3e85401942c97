/*
 * Loads a single InspectTask, not a list, for an IGetInspectTaskView and reports progress, the
 * result or an error to it. The view provides the params and every display callback, while the
 * GetInspectTaskBiz created for each presenter provides the Observable. showData subscribes to it
 * on an io thread and delivers onNext and onError on the Android main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetInspectTaskBiz;
import com.cyvirix.bdh_2019.record.entity.InspectTask;
import com.cyvirix.bdh_2019.record.view.IGetInspectTaskView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GetInspectTaskPresenter {
        private IGetInspectTaskView view;
        private GetInspectTaskBiz biz;
        public GetInspectTaskPresenter(IGetInspectTaskView view) {
                this.view = view;
                biz=new GetInspectTaskBiz();
        }

        public void showData() {
                biz.getData(view.getInspectTaskParams()).subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> view.showInspectTaskProgress())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<InspectTask>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                // Runs once per emitted item. If the source emitted several tasks,
                                // each would be shown and the progress hidden again each time.
                                @Override
                                public void onNext(InspectTask inspectTask) {
                                        view.showInspectTaskData(inspectTask);
                                        view.hideInspectTaskProgress();
                                }

                                // e.toString() gives the exception class name followed by its
                                // message. An IOException with message timeout therefore reaches
                                // the view as java.io.IOException: timeout.
                                @Override
                                public void onError(Throwable e) {
                                        view.hideInspectTaskProgress();
                                        view.setInspectTaskError(e.toString());
                                }

                                @Override
                                public void onComplete() {

                                }
                        });
        }

}
