/*
 * Loads contacts for a unit and hands them to an IGetContactsView. showData reads the request
 * parameters from the view and runs the request on the io scheduler. It shows progress on the main
 * thread when subscribed, and delivers the list or an error back on the main thread.
 */
package com.torvato.notice.presenter;

import com.torvato.notice.biz.GetContactsBiz;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.view.IGetContactsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsPresenter {
    private IGetContactsView view;
    private GetContactsBiz biz;

    public ContactsPresenter(IGetContactsView view) {
        this.view = view;
        biz = new GetContactsBiz();
    }

    public void showData() {
        // doOnSubscribe runs on the scheduler of the subscribeOn below it, so progress is shown on
        // the main thread while the request itself runs on io.
        biz.getContacts(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WriteNoteClass>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Every failure is reported with the same fixed message, whatever the
                        // exception was.
                        view.setError("无该单位联系人");
                    }

                    @Override
                    public void onNext(List<WriteNoteClass> list) {
                        // setList runs before showData, so the view already holds the new list
                        // when it renders it.
                        view.hideProgress();
                        view.setList(list);
                        view.showData(list);
                    }
                });
    }
}
