/*
 * Declares the login steps as RxJava Observables: reading cached user records from the local login
 * database, fetching server address information, and authenticating at a communication address to
 * obtain the account XML.
 */
package com.torvato.login.biz;

import com.torvato.db.CFS_loginDBManager;
import com.torvato.main.entity.Cfs119Class;

import java.util.List;

import rx.Observable;

public interface ILoginBiz {

  public  Observable<List<Cfs119Class>> queryData(String username, String pwd,
                                      CFS_loginDBManager cfsmanager);

  public Observable<String> queryWebInfo(String username, String pwd,
                                         String strgetip);

  public Observable<String> queryCfs119Class(String username, String pwd,
                                             String comm_ip) ;
}
