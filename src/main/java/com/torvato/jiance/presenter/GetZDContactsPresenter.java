/*
 * Requests the contacts list through GetZDContactsBiz, which takes no parameters, and passes it to
 * the view. The call runs on io, and the progress and result callbacks run on the main thread.
 */
package com.torvato.jiance.presenter;

import com.torvato.jiance.biz.GetZDContactsBiz;
import com.torvato.jiance.entity.ZD_Contact;
import com.torvato.jiance.view.GetZDContactsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetZDContactsPresenter {
    private GetZDContactsView view;
    private GetZDContactsBiz biz;
    public GetZDContactsPresenter(GetZDContactsView getZDContactsView) {
        this.view=getZDContactsView;
        biz=new GetZDContactsBiz();
    }
    public void showData(){
        biz.getZDContacts().subscribeOn(Schedulers.io()).doOnSubscribe(()
                ->{view.showZDProgress();}).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<ZD_Contact>>() {
                    @Override
                    public void onCompleted() {  }

                    @Override
                    public void onError(Throwable e) {
                        view.hideZDProgress();
                        // Every failure, whether from the network or otherwise, shows this same
                        // fixed no-related-units message.
                        view.setZDError("辖区内无关联单位");}

                    @Override
                    public void onNext(List<ZD_Contact> zd_contactList) {
                        // The list is stored on the view before the progress is hidden and the
                        // data is shown, so the view already holds it when showZDData runs.
                        view.setZDList(zd_contactList);
                        view.hideZDProgress();
                        view.showZDData(zd_contactList);
                    }
                });
    }
}
