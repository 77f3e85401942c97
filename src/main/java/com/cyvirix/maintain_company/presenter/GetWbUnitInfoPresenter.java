/*
 * Retrieves Wb_UnitInfo records for an IGetWbUnifIntoView through GetWbUnifIntoBiz, using the
 * parameters from view.getParams_2(). Results and errors come back on the Android main thread.
 * Each one is preceded by hiding the progress that doOnSubscribe displayed.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetWbUnifIntoBiz;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.view.IGetWbUnifIntoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWbUnitInfoPresenter {
    private IGetWbUnifIntoView view;
    private GetWbUnifIntoBiz biz;

    public GetWbUnitInfoPresenter(IGetWbUnifIntoView view) {
        this.view = view;
        biz = new GetWbUnifIntoBiz();
    }

    public void showData() {
        // getParams_2() is called right away on the caller's thread, before any scheduler is
        // involved. So the view must be ready to supply parameters by the time showData is called.
        biz.getData(view.getParams_2()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Wb_UnitInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Wb_UnitInfo> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
