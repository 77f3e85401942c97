/*
 * Sends a new maintenance person built from IInsertMaintenancePersonView's params and reports the
 * string reply or the failure back to that view.
 */
package com.cyvirix.maintenance.person.presenter;

import com.cyvirix.maintenance.person.biz.InsertMaintenancePersonBiz;
import com.cyvirix.maintenance.person.view.IInsertMaintenancePersonView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InsertMaintenancePersonPresenter {
    private InsertMaintenancePersonBiz biz;
    private IInsertMaintenancePersonView view;

    public InsertMaintenancePersonPresenter(IInsertMaintenancePersonView view) {
        biz = new InsertMaintenancePersonBiz();
        this.view = view;
    }

    public void insert() {
        // The request runs on io, the later subscribeOn(mainThread) makes doOnSubscribe and so
        // showProgress run on the main thread, and observeOn delivers the callbacks there too.
        biz.insert(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> view.showProgress()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // hideProgress is called before showResult here and before setError below,
                        // so the view leaves its waiting state in both outcomes.
                        view.hideProgress();
                        view.showResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The view receives the exception's toString text, class name included,
                        // not the Throwable.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
