/*
 * Loads HomePageData from GetHomePageDataBiz, which takes no arguments, and shows it in the
 * IGetHomePageDataView. showData shows a loading indicator as the subscription is made and lets
 * the fetch run on an io thread. It handles the outcome on the main thread, hiding the indicator
 * and then showing the list. On failure it calls the parameterless setError, so no error detail
 * reaches the view.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetHomePageDataBiz;
import com.cyvirix.main.entity.HomePageData;
import com.cyvirix.main.view.IGetHomePageDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHomePageDataPresenter {
    private GetHomePageDataBiz biz;
    private IGetHomePageDataView view;

    public GetHomePageDataPresenter(IGetHomePageDataView view) {
        this.view = view;
        biz = new GetHomePageDataBiz();
    }

    public void showData() {
        // The io subscribeOn nearest the source decides where the request runs. The outer
        // main-thread subscribeOn only governs where the doOnSubscribe loading call executes.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress(); //loading加载
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomePageData>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError();
                    }

                    @Override
                    public void onNext(List<HomePageData> mapList) {
                        view.hideProgress();
                        view.showData(mapList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
