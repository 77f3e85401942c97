/*
 * Runs a GetInspectCycleBiz request for the view's unit type and reports progress, the list or the
 * error back to an IGetInspectCycleView. Each showData() call starts a new request, and the view
 * is called only on the Android main thread.
 */
package com.cyvirix.bdh_2019.inspect.presenter;

import com.cyvirix.bdh_2019.inspect.biz.GetInspectCycleBiz;
import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.cyvirix.bdh_2019.inspect.view.IGetInspectCycleView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetInspectCyclePresenter {
    private IGetInspectCycleView view;
    private GetInspectCycleBiz biz;

    public GetInspectCyclePresenter(IGetInspectCycleView view) {
        this.view = view;
        this.biz = new GetInspectCycleBiz();
    }

    public void showData() {
        // The first subscribeOn puts the network call on the io scheduler. The second, placed
        // below doOnSubscribe, makes the progress callback run on the main thread, and observeOn
        // delivers results there.
        biz.getData(view.getUnitType()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showInspectCycleProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InspectCycle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<InspectCycle> inspectBeans) {
                        // Data is handed over before the spinner is hidden. On error, the spinner
                        // is hidden first and then the exception text is shown.
                        view.showInspectCycleData(inspectBeans);
                        view.hideInspectCycleProgress();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.hideInspectCycleProgress();
                        view.setInspectCycleError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
