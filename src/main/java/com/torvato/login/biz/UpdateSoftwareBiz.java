/*
 * Checks for software updates in two chained steps. The first fetches the version XML from the
 * singleton's communication address, using its saved account and password. flatMap runs the
 * parsing step only after a non-empty reply, so any failure surfaces as one error whose message
 * says the program is about to close.
 */
package com.torvato.login.biz;

import com.torvato.datahandling.analyse.analyseCommonXml;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.struct.updateSoftwareClass;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UpdateSoftwareBiz implements IUpdateSoftwareBiz{
  private Cfs119Class app=Cfs119Class.getInstance();
  @Override
  public  Observable<List<updateSoftwareClass>> getUpdateSoftware() {
    return getJson().flatMap(version -> getUpdate(version));
  }

  private  Observable<String> getJson() {
   return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {
        service_common com = new service_common(app.getComm_ip());
        String vs = com.GetVersionByNew(app.getUi_userAccount(), app.getUi_userPwd());
        // A null reply and an empty reply both count as no data.
        if (vs != null && !vs.equals(""))
          subscriber.onNext(vs);
        else
          subscriber.onError(new Throwable("无法取得数据..程序即将关闭"));
      }
    });
  }
  private Observable<List<updateSoftwareClass>> getUpdate(final String vs) {
    return Observable.create(new Observable.OnSubscribe<List<updateSoftwareClass>>() {
      @Override
      public void call(Subscriber<? super List<updateSoftwareClass>> subscriber) {
        // A parser exception is passed to onError rather than logged, and an empty parsed list is
        // also an error. The subscriber therefore gets either a non-empty list or an error.
        try {
          analyseCommonXml analyseXml = new analyseCommonXml();
          List<updateSoftwareClass> listupdate =
                  analyseXml.read_GetVersionByNew_XML(vs);
          if (listupdate.size() > 0) {
            subscriber.onNext(listupdate);
          } else {
            subscriber.onError(new Throwable("无法取得最新版本..程序即将关闭"));
          }
        } catch (Exception e) {
          subscriber.onError(e);
        }
      }
    });
  }
}
