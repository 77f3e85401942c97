/*
 * Saves user details through the remote service when subscribed, optionally uploading a photo
 * first. The map must hold "json"; if it also holds "image", it must hold "filename" too, and the
 * upload must succeed before the details are sent.
 */
package com.cyvirix.setting.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;

public class OperateUserInfoBiz implements IOperateUserInfoBiz {
    @Override
    public Observable<String> operate(Map<String, Object> map) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // This is read first, so a missing "json" key throws before any upload starts.
            String json = map.get("json").toString();
            if (map.containsKey("image")) {
                String image = map.get("image").toString();
                String fileName = map.get("filename").toString();
                String business = Cfs119Class.getInstance().getUi_userAccount();
                service_cfsSmart_new service_cfsSmart_new = new service_cfsSmart_new("");
                String url = service_cfsSmart_new.uploadPersonalPhoto(business, fileName, image);
                // An empty or "false" upload reply stops here with an error, so the details are
                // never sent.
                if (url.equals("") || url.equals("false")) {
                    subscriber.onError(new Throwable("上传失败"));
                    return;
                }
            }
            service_cfsSmart_new service_cfsSmart_new = new service_cfsSmart_new("");
            String result = service_cfsSmart_new.operateUserInfo(json);
            // Only an empty reply fails.
            switch (result) {
                case "":
                    subscriber.onError(new Throwable("上传失败"));
                    break;
                default:
                    subscriber.onNext(result);
                    break;
            }

        });
    }
}
