package com.torvato.fire_engine.presenter;

import com.torvato.fire_engine.biz.GetPatrolPersonBiz;
import com.torvato.fire_engine.entity.PatrolPerson;
import com.torvato.fire_engine.view.IGetPatrolPersonView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetPatrolPersonPresenter {
    private IGetPatrolPersonView view;
    private GetPatrolPersonBiz biz;

    public GetPatrolPersonPresenter(IGetPatrolPersonView view) {
        this.view = view;
        this.biz = new GetPatrolPersonBiz();
    }

    /**
     * Params are read on the calling thread; the request runs on io and results return on the main
     * thread. onSubscribe drops the Disposable, so nothing here cancels the request.
     */
    public void showData() {
        biz.getData(view.getGetDataParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PatrolPerson>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PatrolPerson> patrolPeople) {
                        view.showGetDataData(patrolPeople);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives only e.toString(), meaning the exception class name
                        // followed by its message.
                        view.setGetDataError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
