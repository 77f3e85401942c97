/*
 * Fetches one RfidInfo for the key the view returns from getParams_2. The biz call runs on the io
 * scheduler, and the result or an error is reported to the view on the Android main thread.
 * Progress is shown from subscription until either arrives.
 */
package com.torvato.show.rfid.presenter;

import com.torvato.show.rfid.entity.RfidInfo;
import com.torvato.show.rfid.model.UserLoginSbBiz;
import com.torvato.show.rfid.view.IUserLoginSbView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserLoginSbPresenter {
    private IUserLoginSbView view;
    private UserLoginSbBiz biz;
    public GetUserLoginSbPresenter(IUserLoginSbView view){
        this.view=view;
        biz=new UserLoginSbBiz();
    }

    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->{
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RfidInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose text contains "网络" is replaced by a fixed message for the
                        // view. Every other error passes its own toString() text through
                        // unchanged.
                        if (e.toString().contains("网络")) {
                            view.setError("该消防设施没有录入云中心");
                        }else{
                            view. setError(e.toString());
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(RfidInfo rfidInfo) {
                          view.hideProgress();
                          view.showData(rfidInfo);
                    }
                });
    }
}
