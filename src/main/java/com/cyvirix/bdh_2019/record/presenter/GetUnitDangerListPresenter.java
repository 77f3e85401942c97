/*
 * Retrieves DangerItem lists for an IGetUnitDangerListView and reports progress, the list or an
 * error text back to it. A GetUnitDangerListBiz built in the constructor turns the view's
 * parameters into an Observable. showData subscribes to that Observable on an io thread, shows
 * progress on the main thread at subscription, and delivers results and errors on the main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetUnitDangerListBiz;
import com.cyvirix.bdh_2019.record.entity.DangerItem;
import com.cyvirix.bdh_2019.record.view.IGetUnitDangerListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetUnitDangerListPresenter {

    /**
     * view is both the source of the request params and the target of all display callbacks, while
     * biz builds the Observable of DangerItem lists.
     */
    private IGetUnitDangerListView view;
    private GetUnitDangerListBiz biz;
    public GetUnitDangerListPresenter(IGetUnitDangerListView view) {
        this.view = view;
        biz=new GetUnitDangerListBiz();
    }

    public void showData() {
        biz.getData(view.getUnitDangerListParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showUnitDangerListProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DangerItem>>() {

                        // The subscription handle is discarded. Repeated showData calls therefore
                        // run side by side, with nothing tracking or cancelling earlier ones.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<DangerItem> lists) {
                                view.hideUnitDangerListProgress();
                                view.showUnitDangerListData(lists);
                        }

                        @Override
                        public void onError(Throwable e) {
                                view.hideUnitDangerListProgress();
                                view.setUnitDangerListError(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                });
    }
}
