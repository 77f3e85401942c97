/*
 * Contract for a paged, filtered query of UserBean records. The account, password, page and filter
 * strings go to the server, and the list argument collects results across pages after the first.
 */
package com.torvato.show.rfid.model;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

import rx.Observable;

public interface IRfidBiz {
    Observable<List<RfidInfo.UserBean>> showData(String userAccount, String loginPwd,
                                                 String page,String sbbycode,
                                                 String sbunitcode, String sbname,
                                                 String sbtype, String sbcode,
                                                 List<RfidInfo.UserBean> userBeanList);
}
