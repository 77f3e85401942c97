/*
 * Loads project facilities as a single string-keyed map for an IGetWbProjectFacilitiesView.
 * showData builds the request from view.getParams_2() and lets GetWbProjectFacilitiesBiz produce
 * the Observable. The observer then switches the view from progress to either the map or an error
 * message, on the main thread.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbProjectFacilitiesBiz;
import com.cyvirix.maintain_company.view.IGetWbProjectFacilitiesView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWbProjectFacilitiesPresenter {
    private IGetWbProjectFacilitiesView view;
    private GetWbProjectFacilitiesBiz biz;

    public GetWbProjectFacilitiesPresenter(IGetWbProjectFacilitiesView view) {
        this.view = view;
        biz = new GetWbProjectFacilitiesBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io()).doOnSubscribe(view::showProgress)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Runs once per emitted map. Every emission hides the indicator and calls
                        // showData with that map.
                        view.hideProgress();
                        view.showData(map);
                    }
                });
    }
}
