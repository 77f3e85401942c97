/*
 * Loads the maintenance people for the params from IGetMaintenancePersonView and drives its
 * progress, data and error callbacks on the main thread.
 */
package com.cyvirix.maintenance.person.presenter;

import com.cyvirix.maintenance.person.biz.GetMaintenancePersonBiz;
import com.cyvirix.maintenance.person.entity.MaintenancePerson;
import com.cyvirix.maintenance.person.view.IGetMaintenancePersonView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMaintenancePersonPresenter {
    private GetMaintenancePersonBiz biz;
    private IGetMaintenancePersonView view;

    public GetMaintenancePersonPresenter(IGetMaintenancePersonView view) {
        this.view = view;
        biz = new GetMaintenancePersonBiz();
    }

    public void showData() {
        // getParams_2 is read once per showData call, and each call starts a new request. The
        // first subscribeOn runs the request on io, while the later subscribeOn(mainThread) makes
        // the doOnSubscribe above it, and so showPersonProgress, run on the main thread where it
        // can touch views; the order of these calls matters.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable -> view.showPersonProgress()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MaintenancePerson>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MaintenancePerson> maintenancePeopleList) {
                        // Progress is hidden before the data or the error view is shown, in both
                        // outcomes.
                        view.hidePersonProgress();
                        view.showPersonData(maintenancePeopleList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePersonProgress();
                        view.setPersonError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
