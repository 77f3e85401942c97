/*
 * Loads the collection days from GetCollectionDataBiz and reports them to the view. The fetch runs
 * on an io thread. doOnSubscribe fires showProgress on the main thread, because the subscribeOn
 * just below it governs where it runs. Results and errors arrive on the main thread through
 * observeOn. Each emitted list hides progress and goes to view.showData, while any error hides
 * progress and shows a fixed network message instead of the exception text.
 */
package com.torvato.collection.presenter;

import com.torvato.collection.biz.GetCollectionDataBiz;
import com.torvato.collection.entity.CollectionData;
import com.torvato.collection.view.IGetCollectionDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCollectionDataPresenter {
    private GetCollectionDataBiz biz;
    private IGetCollectionDataView view;

    public GetCollectionDataPresenter(IGetCollectionDataView view) {
        this.view = view;
        biz=new GetCollectionDataBiz();
    }

    public void showData(){
        biz.getCollectionData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CollectionData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError("网络不稳定,请检查网络环境后重试");
                    }

                    @Override
                    public void onNext(List<CollectionData> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
