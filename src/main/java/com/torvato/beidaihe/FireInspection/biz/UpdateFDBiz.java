/*
 * Uploads the photos of a CFS_JX_fd record and then sends the record to operateSocialUnitFd. Each
 * entry of photos, then each entry of newphotos, is uploaded through service_photo, and
 * comma-separated server paths built from the image names are written into the record's photo
 * fields. Any upload that answers false ends the call with an error. Otherwise the infos list is
 * attached, the record is serialized with Gson, and it is sent with type; the result is emitted
 * only when the reply is exactly true.
 */
package com.torvato.beidaihe.FireInspection.biz;

import android.util.Log;

import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UpdateFDBiz implements IUpdateFDBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Holds the JSON of the last record sent and is rewritten on every subscription.
     */
    private String dangerJson = "";
    private String infojson = "";
    private String checkJson = "";

    @Override
    public Observable<String> updateFD(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Each list holds maps with imagename and photostring entries; either list may be
                // absent or empty.
                List<Map<String, String>> lists = (List<Map<String, String>>) params.get("photos");
                List<Map<String, String>> newlists = (List<Map<String, String>>) params.get("newphotos");
                // danger must not be null, because it is always updated and serialized below.
                CFS_JX_fd danger = (CFS_JX_fd) params.get("danger");
                List infos = (List) params.get("infos");
                CFS_JXcheck_List check = (CFS_JXcheck_List) params.get("check");
                // type is required, since a missing entry throws on toString; it is sent as the
                // operation name.
                String type = params.get("type").toString();
                if (lists != null && lists.size() > 0) {//如果有包含照片，上传照片
                    String list = "";
                    for (Map<String, String> maps : lists) {
                        String flag = new service_photo(app.getComm_ip()).UploadImageandAmr(app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", maps.get("imagename").toString(), maps.get("photostring").toString());
                        // When an upload answers "false", the error ends the call and the record
                        // is not saved.
                        if (flag.equals("false")) {
                            subscriber.onError(new Throwable("图片上传失败"));
                            return;
                        } else {
                            list += "upload/notification/FireDanger/" + maps.get("imagename") + ",";
                        }
                    }
                    if (list.endsWith(",")) {
                        list = list.substring(0, list.length() - 1);
                    }
                    // This replaces, rather than extends, any paths already in fd_photos.
                    danger.setFd_photos(list);
                }
                if (newlists != null && newlists.size() > 0) {//如果有包含照片，上传照片
                    String list = "";
                    for (Map<String, String> maps : newlists) {
                        String flag = new service_photo(app.getComm_ip()).UploadImageandAmr(app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", maps.get("imagename").toString(), maps.get("photostring").toString());
                        if (flag.equals("false")) {
                            subscriber.onError(new Throwable("图片上传失败"));
                            return;
                        } else {
                            list += "upload/notification/FireDanger/" + maps.get("imagename") + ",";
                        }
                    }
                    if (list.endsWith(",")) {
                        list = list.substring(0, list.length() - 1);
                    }
                    // New paths are appended to the stored ones. With x.jpg stored and n.jpg
                    // uploaded, the field becomes x.jpg,upload/notification/FireDanger/n.jpg.
                    if (danger.getFd_new_photos().length() > 0) {
                        list = danger.getFd_new_photos() + "," + list;
                    }
                    danger.setFd_new_photos(list);
                }
                // Attached after the uploads, so the serialized record carries the infos list
                // together with the new photo paths.
                danger.setFlist(infos);
                Gson gson = new Gson();
                dangerJson = gson.toJson(danger);
                Log.i("UpdateFDBiz", dangerJson);

                // Only the exact reply true counts as success; any other text becomes an error.
                String result = new service_cfs_jx(app.getComm_ip()).operateSocialUnitFd(app.getUi_userAccount(), type, dangerJson);
                if (result.equals("true")) {
                    subscriber.onNext(result);
                } else {
                    subscriber.onError(new Throwable("失败"));
                }
            }
        });
    }
}
