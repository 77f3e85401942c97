/*
 * Fetches AlarmInfo records for the parameters returned by view.getParams_2() through
 * GetKgEventBiz and shows them in IGetKgEventView. showData evaluates the parameters on the
 * calling thread when invoked, runs the request on an io thread, and shows progress on the main
 * thread when the subscription is made. Results and errors come back on the main thread. Either
 * one hides progress before the view is updated.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.main.biz.GetKgEventBiz;
import com.cyvirix.main.view.IGetKgEventView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetKgEventPresenter {
    private IGetKgEventView view;
    private GetKgEventBiz biz;

    public GetKgEventPresenter(IGetKgEventView view) {
        this.view = view;
        this.biz = new GetKgEventBiz();
    }

    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<AlarmInfo> mapList) {
                        view.hideProgress();
                        view.showData(mapList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The Throwable's toString text, class name included, is what the view
                        // displays.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
