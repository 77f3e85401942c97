/*
 * Loads home page data as a list of string-keyed maps, using a type value supplied by
 * IGetHomePageDataView. The biz Observable is subscribed on io and observed on the main thread.
 * The view's progress is shown at subscription and hidden on either a result or a failure.
 */
package com.cyvirix.maintain_company.presenter;

import com.cyvirix.maintain_company.biz.GetHomePageDataBiz;
import com.cyvirix.maintain_company.view.IGetHomePageDataView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHomePageDataPresenter {
    private IGetHomePageDataView view;
    private GetHomePageDataBiz biz;

    public GetHomePageDataPresenter(IGetHomePageDataView view) {
        this.view = view;
        biz = new GetHomePageDataBiz();
    }

    public void showData() {
        biz.getData(view.getType()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // e.toString() hands the view the exception class name plus its message, if
                    // there is one, rather than a prepared user text.
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
