/*
 * Loads device states for an IGetDevStateView. showData reads the request parameters from the
 * view, passes them to GetDevStateBiz.getData, and sends the resulting list or error back to the
 * view on the main thread. The view shows its progress indicator when loading starts and hides it
 * on the first result or on error.
 */
package com.cyvirix.dev_analysis.presenter;

import com.cyvirix.dev_analysis.biz.GetDevStateBiz;
import com.cyvirix.dev_analysis.entity.DevState;
import com.cyvirix.dev_analysis.view.IGetDevStateView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetDevStatePresenter {
    private IGetDevStateView view;
    private GetDevStateBiz biz;

    public GetDevStatePresenter(IGetDevStateView view){
        this.view = view;
        biz = new GetDevStateBiz();
    }

    /**
     * Each call starts a new load. The io subscribeOn nearest the source decides where getData's
     * work runs. The later main-thread subscribeOn only moves doOnSubscribe, and with it
     * showProgress, onto the UI thread.
     */
    public void showData(){
        biz.getData(view.getParams())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DevState>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.setError(e.toString());
            }

            @Override
            public void onNext(List<DevState> devStates) {
                view.hideProgress();
                view.showData(devStates);
            }
        });
    }

}
