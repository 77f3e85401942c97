/*
 * Loads one page of RFID facility records for the view. Login, paging and filter values go to
 * RfidBiz on the io scheduler, and the list comes back on the Android main thread.
 */
package com.torvato.show.rfid.presenter;

import com.torvato.show.rfid.entity.RfidInfo;
import com.torvato.show.rfid.model.RfidBiz;
import com.torvato.show.rfid.view.IRfidView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RfidPresenter {
    private IRfidView view;
    private RfidBiz biz;

    public RfidPresenter(IRfidView view) {
           this.view=view;
           biz=new RfidBiz();
    }

    public void showData(){
        // Index and size are turned into strings by concatenation, so an index of 2 and a size of
        // 10 are sent as "2" and "10".
        biz.showData(view.getuserid(),view.getpassword(),view.getIndex()+"",view.getSize()+"",
                view.getsbname(),view.getsbtype(),view.getsbzt(),view.getsbunitcode(),view.getList())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> {
                    // When the view's status is "more" no progress indicator is shown; any other
                    // status shows it.
                    if(!view.getStatus().equals("more")) {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RfidInfo.UserBean>>() {
                    @Override
                    public void onCompleted() {
                        // Progress is hidden on completion and on error.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.error();
                    }

                    @Override
                    public void onNext(List<RfidInfo.UserBean> list) {
                        // The received page is displayed first and then handed back to the view
                        // with setList.
                        view.showData(list);
                        view.setList(list);
                    }
                });
    }

}
