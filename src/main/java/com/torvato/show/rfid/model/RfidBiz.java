/*
 * Runs a paged, filtered query in three stages. The first calls service_xwzx.userLogin with the
 * account, password, page and filters and emits the raw JSON; the second parses it with Gson into
 * RfidInfo and emits its user list; the third merges pages. On page one the parsed list, which may
 * be null, is emitted and the caller's list is left alone. On later pages the parsed items are
 * appended to the caller's list, and that list is emitted.
 */
package com.torvato.show.rfid.model;

import com.torvato.datahandling.request.method.service_xwzx;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RfidBiz implements IRfidBiz {
    @Override
    public Observable<List<RfidInfo.UserBean>> showData(final String userAccount,
                                                        final String loginPwd,final String page,
                                                        final String sbbycode,final String sbunitcode,
                                                        final String sbname,final String sbtype,
                                                        final String sbcode,
                                                        final List<RfidInfo.UserBean> userBeanList) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(new service_xwzx(Cfs119Class.getInstance().getComm_ip())
                    .userLogin(userAccount, loginPwd, page, sbbycode,sbunitcode,sbname,sbtype,sbcode));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<String, Observable<List<RfidInfo.UserBean>>>() {
            @Override
            public Observable<List<RfidInfo.UserBean>> call(final String skj) {
                // Parsing happens when flatMap calls this function, before the inner Observable is
                // created.
                RfidInfo rfidInfo = new Gson().fromJson(skj,RfidInfo.class);
                List<RfidInfo.UserBean> userBeans = rfidInfo.getUser();
                return Observable.create(new Observable.OnSubscribe<List<RfidInfo.UserBean>>() {
                    @Override
                    public void call(Subscriber<? super List<RfidInfo.UserBean>> subscriber) {
                        subscriber.onNext(userBeans);
                        subscriber.onCompleted();
                    }
                });
            }
        }).map(new Func1<List<RfidInfo.UserBean>, List<RfidInfo.UserBean>>() {
            @Override
            public List<RfidInfo.UserBean> call(List<RfidInfo.UserBean> userBeans) {
                // page must be an integer string, or parseInt throws. For example, with 20 items
                // held and 10 parsed on page 3, the same list now holds 30.
                if (Integer.parseInt(page) > 1) {
                    if (userBeans != null) {
                        userBeanList.addAll(userBeans);
                    }
                    userBeans = userBeanList;
                }
                return userBeans;
            }
        });
    }
}
