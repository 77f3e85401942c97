/*
 * Connects IGetNotificationReadUnitView to GetNotificationReadUnitBiz. showData pulls the
 * parameters from the view, loads the read-unit records on an IO thread, and returns them to the
 * view on the main thread. The view's progress indicator is shown at subscription and hidden when
 * a result or error arrives. The presenter holds only the view and the biz it builds.
 */
package com.cyvirix.bdh_2019.notification.presenter;

import com.cyvirix.bdh_2019.notification.biz.GetNotificationReadUnitBiz;
import com.cyvirix.bdh_2019.notification.entity.NotificationReadUnit;
import com.cyvirix.bdh_2019.notification.view.IGetNotificationReadUnitView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetNotificationReadUnitPresenter {
    private IGetNotificationReadUnitView view;
    private GetNotificationReadUnitBiz biz;
    public GetNotificationReadUnitPresenter(IGetNotificationReadUnitView view){
        this.view = view;
        biz = new GetNotificationReadUnitBiz();
    }

    public void showData(){
        // The parameters are evaluated right away on the calling thread. The upper subscribeOn
        // puts the request on Schedulers.io(). The lower subscribeOn(mainThread) makes
        // doOnSubscribe, and so the progress call, run on the main thread.
        biz.getData(view.getNotificationReadUnitParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showNotificationReadUnitProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NotificationReadUnit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<NotificationReadUnit> notificationReadUnitList) {
                        // Receives a list of size 0 when the server replied "empty", so the view
                        // must handle an empty list without an error.
                        view.showNotificationReadUnitData(notificationReadUnitList);
                        view.hideNotificationReadUnitProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNotificationReadUnitProgress();
                        // The error text is e.toString(), which includes the exception class name;
                        // progress is hidden before it is shown.
                        view.setNotificationReadUnitError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
