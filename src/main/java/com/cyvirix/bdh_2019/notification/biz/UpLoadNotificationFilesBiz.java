/*
 * Uploads a notification file without Retrofit. When subscribed, it reads five fields from the
 * parameter map and passes them to service_cfs_jx, built with the comm_ip from
 * Cfs119Class.getInstance(). It then emits that call's return string. Because Observable.create
 * defers the body until subscription, the upload runs on whatever thread the subscriber's
 * subscribeOn selects.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class UpLoadNotificationFilesBiz {
    public Observable<String> getData(final Map<String, String> params){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String notification_id;
                String filename;
                String filedata;
                String file_type;
                String url;
                // Each missing key falls back to an empty string. A key that is present but mapped
                // to null passes null through.
                if(params.containsKey("notification_id"))
                    notification_id = params.get("notification_id");
                else
                    notification_id = "";
                if(params.containsKey("filename"))
                    filename = params.get("filename");
                else
                    filename = "";
                if(params.containsKey("filedata"))
                    filedata = params.get("filedata");
                else
                    filedata = "";
                if(params.containsKey("file_type"))
                    file_type = params.get("file_type");
                else
                    file_type = "";
                if(params.containsKey("url"))
                    url = params.get("url");
                else
                    url = "";
                // An exception thrown by the upload leaves subscribe, and Observable.create
                // delivers it to onError instead of onNext.
                e.onNext(new service_cfs_jx(Cfs119Class.getInstance().getComm_ip()).uploadNotificationFiles(notification_id,filename,filedata,file_type,url));
            }
        });
    }
}
