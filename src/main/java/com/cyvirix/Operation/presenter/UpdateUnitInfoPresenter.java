/*
 * Sends a unit update for an IUpdateUnitInfoView and shows the server text or an error. update
 * reads its parameters from the view on each call, so the view must have them ready first.
 * Subscriptions go into a CompositeDisposable that onDestroy clears to cancel any request still in
 * flight.
 */
package com.cyvirix.Operation.presenter;

import com.cyvirix.Operation.biz.UpdateUnitInfoBiz;
import com.cyvirix.Operation.view.IUpdateUnitInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateUnitInfoPresenter {
    private IUpdateUnitInfoView view;
    private UpdateUnitInfoBiz biz;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UpdateUnitInfoPresenter(IUpdateUnitInfoView view) {
        this.view=view;
        biz=new UpdateUnitInfoBiz();
    }

    public void update(){
        // The network call runs on the I/O scheduler. The second subscribeOn only puts
        // showUpdateProgress on the main thread, where the results are also delivered.
        biz.update(view.getUpdateParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showUpdateProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideUpdateProgress();
                        // The text is shown as returned, with no success check in this class.
                        view.showUpdateResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUpdateProgress();
                        view.setUpdateError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        disposables.clear();
    }
}
