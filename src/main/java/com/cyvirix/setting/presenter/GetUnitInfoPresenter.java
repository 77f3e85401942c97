/*
 * Connects the unit list loader to its view: showData runs the fetch on an IO thread and delivers
 * either the list or the error text to the view on the Android main thread.
 */
package com.cyvirix.setting.presenter;

import com.cyvirix.setting.biz.GetUnitInfoBiz;
import com.cyvirix.setting.view.IGetUnitInfoView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnitInfoPresenter {
    private IGetUnitInfoView view;
    /**
     * Created in the constructor; each showData call subscribes again and so starts a new fetch.
     */
    private GetUnitInfoBiz biz;

    public GetUnitInfoPresenter(IGetUnitInfoView view) {
        this.view = view;
        this.biz = new GetUnitInfoBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the Throwable's toString, so the text has the class
                        // name in front of the message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Map<String, String>> list) {
                        view.showData(list);
                    }
                });
    }
}
