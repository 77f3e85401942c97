/*
 * Uploads one inspection record to the server through an RxJava 1 Observable that does its work
 * only when subscribed. A non-null FireDanger under the "danger" key selects the hazard path;
 * otherwise the task, task-info and danger JSON strings are read from the map. On both paths any
 * photos are sent first, one service_photo call per index, and the first failed photo ends the
 * stream with an error before the record is sent. service_checkout.uploadInspectTask then gets the
 * account and password from the shared Cfs119Class instance, and its reply becomes either the
 * single emitted value or the error message.
 */
package com.torvato.patrol.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.FireDanger;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UploadInspectRecordBiz implements IUploadInspectRecordBiz{
    /**
     * Read inside call() rather than copied, so the server address and credentials current at
     * subscription time are the ones used.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<String> uploadData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The cast throws ClassCastException if "danger" holds another type, while a
                // missing key gives null and selects the task path.
                FireDanger fireDanger = (FireDanger) params.get("danger");
                if (fireDanger != null) {
                    String photosuccessnames="";
                    if(params.containsKey("imagesize") ){
                        // imagesize must parse as an int. Keys are zero-based, so a size of 2
                        // reads imagename0, photostring0, imagename1 and photostring1, and zero or
                        // a negative size uploads nothing.
                        int size = Integer.parseInt(params.get("imagesize").toString());
                        for (int i = 0; i < size; i++) {
                            // Calls run one after another on the subscribing thread, each
                            // returning its result string before the next starts, all under the
                            // "FireDanger" category.
                            String resultstr = new service_photo(app.getComm_ip())
                                    .UploadImageandAmr(app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger",
                                            params.get("imagename" + i).toString(),
                                            params.get("photostring" + i).toString());
                            // Only the exact string "false" counts as failure, and a null result
                            // would throw here. The return skips the remaining photos and the
                            // record upload.
                            if (resultstr.equals("false")){
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            }else{
                                // Each entry is the fixed prefix plus the name from the map,
                                // followed by a comma.
                                photosuccessnames+=("upload/notification/FireDanger/"+params.get("imagename" + i)+ ",");
                            }
                        }
                        // Drops the trailing comma. Names a.jpg and b.jpg give
                        // "upload/notification/FireDanger/a.jpg,upload/notification/FireDanger/b.jpg",
                        // and with no photos the string stays empty.
                        if(photosuccessnames.endsWith(",")){
                            photosuccessnames=photosuccessnames.substring(0,photosuccessnames.length()-1);
                        }
                    }
                    // Overwrites whatever fd_photos held, using "" when the map has no imagesize
                    // key, so the JSON carries only paths uploaded in this call.
                    fireDanger.setFd_photos(photosuccessnames);
                    // Default Gson writes the non-transient fields of FireDanger and leaves out
                    // those that are still null.
                    String json = new Gson().toJson(fireDanger);
                    Log.i("杰森",json);
                    // The hazard path passes empty strings in the two task slots and the
                    // FireDanger JSON in the last slot.
                    String res= new service_checkout(app.getComm_ip()).uploadInspectTask(
                            app.getUi_userAccount(), app.getUi_userPwd(),
                            "","",json);
                    // Only the exact reply "成功" is emitted as a value. Any other reply becomes the
                    // error's message, and a null reply throws here.
                    if (res.equals("成功")) {
                        subscriber.onNext(res);
                    } else {
                        subscriber.onError(new Throwable(res));
                    }
                }else{
                    // Each of the three JSON strings stays null when its key is absent and is
                    // passed on as null.
                    String taskjson = null;
                    if (params.containsKey("taskJson")) {
                        taskjson = params.get("taskJson").toString();
                    }
                    String taskinfojson = null;
                    if (params.containsKey("taskinfoJson")) {
                        taskinfojson = params.get("taskinfoJson").toString();
                    }
                    String errtaskjson = null;
                    if (params.containsKey("dangerJson")) {
                        errtaskjson = params.get("dangerJson").toString();
                    }
                    String photosuccessnames="";
                    if(params.containsKey("imagesize") ){
                        int size = Integer.parseInt(params.get("imagesize").toString());
                        for (int i = 0; i < size; i++) {
                            String resultstr = new service_photo(app.getComm_ip())
                                    .UploadImageandAmr(app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger",
                                            params.get("imagename" + i).toString(),
                                            params.get("photostring" + i).toString());
                            if (resultstr.equals("false")){
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            }else{
                                photosuccessnames+=("upload/notification/FireDanger/"+params.get("imagename" + i)+ ",");
                            }
                        }
                    }
                    // Appending "" turns a null string into the text "null" for the log.
                    Log.i("杰森", taskjson+"");
                    Log.i("杰森", taskinfojson+"");
                    Log.i("杰森", errtaskjson+"");
                    // Arguments go in the order task, task info, danger, the same slots that hold
                    // "", "" and the FireDanger JSON on the hazard path.
                    String res= new service_checkout(app.getComm_ip()).uploadInspectTask(
                            app.getUi_userAccount(), app.getUi_userPwd(),
                            taskjson,taskinfojson,errtaskjson);
                    if (res.equals("成功")) {
                        subscriber.onNext(res);
                    } else {
                        subscriber.onError(new Throwable(res));
                    }
                }
            }
        });
    }
}
