/*
 * Uploads an image for the logged-in account. The account and password come from the shared
 * Cfs119Class singleton. The image name, the encoded content and an optional code come from the
 * caller's map, which must contain imagename and photostring. The server's reply is emitted, or an
 * error asking the user to check the network.
 */
package com.torvato.login.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UpdateImageBiz implements IUpdateImageBiz{
  private   Cfs119Class app = Cfs119Class.getInstance();
  @Override
  public  Observable<String> update(final Map<String, Object> map) {
    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(Subscriber<? super String> subscriber) {
        String code = "WXZY";
        String result = "";
        if (map.containsKey("code")) code = map.get("code").toString();
        service_cfs_zhaotong sct = new service_cfs_zhaotong();
        result =
            sct.UploadImageandAmr(app.getUi_userAccount(), app.getUi_userPwd(),
                code, map.get("imagename").toString(),
                map.get("photostring").toString());
        // An empty reply is treated as a connection failure; any other text is emitted unchecked,
        // even if it reports a server-side rejection.
        switch (result) {
          case "":
            subscriber.onError(new Throwable("请检查网络连接"));
            break;
          default:
            subscriber.onNext(result);
            break;
        }
      }
    });
  }
}
