/*
 * Loads table data from GetTableDataBiz off the main thread and shows a progress indicator around
 * the request. Progress is shown when the subscription starts and hidden by both onNext and
 * onError before their results reach the view.
 */
package com.torvato.main.presenter;

import android.util.Log;

import com.torvato.main.biz.GetTableDataBiz;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.view.IGetCFS_JX_tableView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCFS_JX_tablePresenter {
    private IGetCFS_JX_tableView view;
    private GetTableDataBiz biz;

    public GetCFS_JX_tablePresenter(IGetCFS_JX_tableView view) {
        this.view = view;
        biz = new GetTableDataBiz();
    }

    public void showData() {
        // The later subscribeOn(main thread) decides where this doOnSubscribe action runs, so
        // showProgress is called on the main thread while the fetch itself runs on the IO
        // scheduler.
        biz.getTableData().subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
            view.showProgress();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CFS_JX_table>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Unlike the role presenter, the full exception text is shown and also logged.
                view.setError(e.toString());
                Log.i("异常",e.toString());
            }

            @Override
            public void onNext(List<CFS_JX_table> datas) {
                view.hideProgress();
                view.showData(datas);
            }

        });
    }
}
