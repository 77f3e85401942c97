/*
 * Runs the contact load for a view: showData takes the parameters from the view, fetches on an io
 * thread, and hands progress, the list or an error text back to the view on the main thread.
 */
package com.torvato.beidaihe.InspectionTrack.presenter;

import com.torvato.beidaihe.InspectionTrack.biz.GetDDContactBiz;
import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDDContactPresenter {

    private IGetDDContactView view;

    private GetDDContactBiz biz;

    public GetDDContactPresenter(IGetDDContactView view) {
        this.view = view;
        biz = new GetDDContactBiz();
    }

    public void showData(){
        // In RxJava 1 the subscribeOn nearest the source decides where the fetch runs, so the
        // network call uses io, while the later main-thread subscribeOn runs doOnSubscribe and
        // shows progress on the UI thread.
        biz.getContactData(view.getDDContactParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showDDContactProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DDContact>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden in both onError and onNext; onCompleted, which
                        // follows onNext, does nothing.
                        view.hideDDContactProgress();
                        // toString gives the throwable's class name together with its message, not
                        // the message alone.
                        view.setDDContactError(e.toString());
                    }

                    @Override
                    public void onNext(List<DDContact> data) {

                        view.hideDDContactProgress();
                        view.showDDContactData(data);
                    }
                });
    }
}
