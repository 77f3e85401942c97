/*
 * Fetches collector statuses from GetCollectionStatusBiz on an io thread and hands them to the
 * view on the main thread. doOnSubscribe calls showProgress on the main thread, set by the
 * subscribeOn after it, before the fetch starts. Each emitted list first hides progress and then
 * reaches view.showData.
 */
package com.torvato.collection.presenter;

import com.torvato.collection.biz.GetCollectionStatusBiz;
import com.torvato.collection.entity.CollectionStatus;
import com.torvato.collection.view.IGetCollectionStatusView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCollectionStatusPresenter {
    private GetCollectionStatusBiz biz;
    private IGetCollectionStatusView view;

    public GetCollectionStatusPresenter(IGetCollectionStatusView view) {
        this.view = view;
        biz=new GetCollectionStatusBiz();
    }

    public void showData(){
        biz.getCollectionStatus()
           .subscribeOn(Schedulers.io())
           .doOnSubscribe(() -> view.showProgress())
           .subscribeOn(AndroidSchedulers.mainThread())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Observer<List<CollectionStatus>>() {
               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {
                    view.hideProgress();
                    // The throwable is not passed on, so every failure shows the same text.
                    view.setError("网络不稳定,请检查网络环境后重试");
               }

               @Override
               public void onNext(List<CollectionStatus> list) {
                    view.hideProgress();
                    view.showData(list);
               }
           });
    }
}
