package com.torvato.fire_engine.presenter;

import com.torvato.fire_engine.biz.GetPersonPatrolDateDataBiz;
import com.torvato.fire_engine.entity.PersonPatrolDateData;
import com.torvato.fire_engine.view.IGetPersonPatrolDateDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetPersonPatrolDateDataPresenter {
    private IGetPersonPatrolDateDataView view;
    private GetPersonPatrolDateDataBiz biz;

    public GetPersonPatrolDateDataPresenter(IGetPersonPatrolDateDataView view) {
        this.view = view;
        biz = new GetPersonPatrolDateDataBiz();
    }

    public void showData() {
        // The subscribeOn nearest the source wins for the request, so the fetch runs on io. The
        // later subscribeOn(mainThread) only places doOnSubscribe, and therefore showProgress, on
        // the main thread.
        biz.getData(view.getPersonPatrolDateDataParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PersonPatrolDateData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PersonPatrolDateData> personPatrolDateData) {
                        // Progress is hidden before the data or the error is handed over, so both
                        // outcomes clear it first.
                        view.hideProgress();
                        view.showPersonPatrolDateDataData(personPatrolDateData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setPersonPatrolDateDataError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
