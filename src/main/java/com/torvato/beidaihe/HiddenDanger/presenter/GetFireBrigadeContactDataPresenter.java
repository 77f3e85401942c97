/*
 * Bridges the contact-data loader to its view. showData subscribes to the loader's Observable so
 * the network call runs on the io scheduler and the result reaches the view on the Android main
 * thread. Only a successful result reaches the view; completion and errors leave it unchanged.
 */
package com.torvato.beidaihe.HiddenDanger.presenter;

import com.torvato.beidaihe.HiddenDanger.biz.GetFireBrigadeContactDataBiz;
import com.torvato.beidaihe.HiddenDanger.view.IGetFireBrigadeContactDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFireBrigadeContactDataPresenter {
    private IGetFireBrigadeContactDataView view;
    private GetFireBrigadeContactDataBiz biz;
    public GetFireBrigadeContactDataPresenter(IGetFireBrigadeContactDataView view){
        this.view=view;
        biz=new GetFireBrigadeContactDataBiz();
    }
    public void showData(){
        biz.getData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<String> list) {
                        // This runs on the main thread because of observeOn, so the view can
                        // update its widgets directly.
                        view.showContactDataData(list);
                    }
                });
    }
}
