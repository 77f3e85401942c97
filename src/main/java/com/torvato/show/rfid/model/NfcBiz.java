/*
 * Uploads a list of UserBean records one by one. Each bean's fields go to
 * service_sbxj.updateInspectNFC, and the reply is stored in the bean's result. If that reply is
 * the success string and photoString is set, service_photo.FileUploadImage then sends the image,
 * and its reply replaces result. Beans are changed in place and emitted in list order, each after
 * both steps.
 */
package com.torvato.show.rfid.model;

import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NfcBiz implements INfcBiz{
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<RfidInfo.UserBean> updateNFC(final List<RfidInfo.UserBean> userBeanList) {
        return Observable.from(userBeanList)
                .map(new Func1<RfidInfo.UserBean, RfidInfo.UserBean>() {
                    @Override
                    public RfidInfo.UserBean call(RfidInfo.UserBean userBean) {
                        // The bydate value is sent twice, once cut to ten characters and once
                        // whole, so a shorter value throws here. The account comes from the app
                        // rather than from the bean's sbbycode, and the sixteenth argument is
                        // always an empty string.
                        userBean.setResult(new service_sbxj(app.getComm_ip())
                                .updateInspectNFC(userBean.getSbname(), userBean.getSbtype(),
                                        userBean.getSbcode(), userBean.getSbaddr(),
                                        userBean.getSbunitname(), userBean.getSbunitcode(),
                                        userBean.getSbstatus(),userBean.getSbbydate().substring(0,10),
                                        userBean.getSbbyname(),app.getUi_userAccount(),
                                        userBean.getType(),userBean.getSblc(),userBean.getSblx(),
                                        userBean.getSbms(),userBean.getSbbydate(),
                                        "",userBean.getSbnum(),userBean.getSbcj(),
                                        userBean.getSbpinpai(),userBean.getSbccdate(),
                                        userBean.getSbbfdate(),userBean.getSblxr(),
                                        userBean.getSblxdh()));
                        return userBean;
                    }
                })
                .map(new Func1<RfidInfo.UserBean, RfidInfo.UserBean>() {
                    @Override
                    public RfidInfo.UserBean call(RfidInfo.UserBean userBean) {
                        // Equals is called on result, so a null update reply throws inside the
                        // stream.
                        if (userBean.getResult().equals("成功") && userBean.getPhotoString() != null){
                            userBean.setResult(new service_photo(app.getComm_ip())
                                    .FileUploadImage(userBean.getFilename(),userBean.getPhotoString()));
                        }
                        return userBean;
                    }
                });
    }
}
