/*
 * Uploads an image through a photo service when the returned Observable is subscribed. The image
 * name and encoded image string come from params, and the account values come from app.
 */
package com.torvato.video.biz;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UploadImageBiz implements IUploadImageBiz {
    private Cfs119Class app= Cfs119Class.getInstance();
    @Override
    public Observable<String> uploadImageData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The category is fixed as VideoScreenshot. A missing imagename or photostring key
                // is passed on as null, and the reply is emitted unchecked.
                String uligtv = new service_photo(app.getComm_ip()).UploadImageandAmr(
                        app.getUi_userAccount(),
                        app.getUi_userPwd(), "VideoScreenshot",params.get("imagename"),params.get("photostring"));
                subscriber.onNext(uligtv);
            }
        });
    }
}
