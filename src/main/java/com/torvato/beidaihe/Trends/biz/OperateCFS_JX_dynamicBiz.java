/*
 * Sends one operation on dynamic records to service_cfs_jx as JSON and emits the server's reply
 * string. The "operate" entry picks both the payload and the operation name sent with it. For
 * "add", any photos are first uploaded one by one through service_photo, and their server paths
 * are stored on the record before it is serialized. Work runs on each subscription. A failed photo
 * upload or an empty reply ends it with onError.
 */
package com.torvato.beidaihe.Trends.biz;

import android.util.Log;

import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OperateCFS_JX_dynamicBiz implements IOperateCFS_JX_dynamicBiz{
    private Cfs119Class app =  Cfs119Class.getInstance();
    private Gson gson = new Gson();
    @Override
    public Observable<String> operateCFS_JX_dynamic(final Map<String, Object> map){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = "";
                String s = map.get("operate").toString();
                switch (s){
                    case "add":
                        // Expects "dynamic" to hold the CFS_JX_dynamic to create. Its photo field
                        // is overwritten only when "photos" is present.
                        CFS_JX_dynamic dynamic = (CFS_JX_dynamic) map.get("dynamic");
                        if(map.containsKey("photos")){
                            String imagepath = "";
                            // Each photo map needs "imagename" and "photostring". An empty list
                            // leaves imagepath empty, so the record's photo is set to an empty
                            // string.
                            List<Map<String,Object>> listImage = (List<Map<String, Object>>) map.get("photos");
                            //图片上传
                            for( Map<String,Object> m : listImage){
                                String imagename = m.get("imagename").toString();
                                String photoString = m.get("photostring").toString();
                                String result = new service_photo(app.getComm_ip()).UploadImageandAmr(app.getUi_userAccount(),
                                        app.getUi_userPwd(),"dynamic",imagename,photoString);
                                if(result.equals("true")) {
                                    // For photos a.jpg and b.jpg this builds
                                    // "upload/notification/dynamic/a.jpg,upload/notification/dynamic/b.jpg,"
                                    // before the trailing comma is cut.
                                    imagepath += "upload/notification/dynamic/"+imagename + ",";
                                }else{
                                    subscriber.onError(new Throwable("图片上传失败"));
                                    return;
                                }
                            }
                            // Drops the trailing comma. A failed upload has already ended the
                            // call above, so nothing is saved with missing photos.
                            if(imagepath.endsWith(",")){
                                imagepath = imagepath.substring(0,imagepath.length() - 1);
                            }
                            dynamic.setCjd_photo(imagepath);
                        }
                        json = gson.toJson(dynamic);

                        break;
                    case "update":
                        List<CFS_JX_dynamic> list = (List<CFS_JX_dynamic>) map.get("list");
                        // The "update" payload is a whole list, so it is sent as a JSON array
                        // rather than as one object.
                        json = gson.toJson(list);

                        break;
                    default:
                        CFS_JX_dynamic sgjb = (CFS_JX_dynamic) map.get("dynamic");
                        json = gson.toJson(sgjb);
                        break;
                }
                Log.i("杰森",json);
                // The same operate value that chose the payload is passed on, so the server gets
                // the operation name and its matching JSON together.
                String result = new service_cfs_jx(app.getComm_ip()).operateCFS_JX_dynamic(s,json);
                if (result == null || "".equals(result)) {
                    subscriber.onError(new Throwable("上传失败"));
                }
                else {
                    subscriber.onNext(result);
                }

            }
        });
    }
}
