/*
 * Saves a changed fire-danger record, first uploading any new photos. When params has "imagesize",
 * each photo i is sent through the photo service from "imagename"+i and "photostring"+i. The
 * stored paths are then joined onto the record's existing fd_photos. Next the record is serialized
 * with Gson and sent to updateFireDanger. Only the exact reply "成功" is emitted, and any other
 * reply becomes an error. A failed photo upload stops the work before the record is sent.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.FireDanger;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 修改隐患数据方法，带隐患图片更新
 */


public class UpdateDangerBiz implements IUpdateDangerBiz {
    private Cfs119Class app;

    public UpdateDangerBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> updateDanger(final Map<String, Object> params) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The "danger" entry must be a FireDanger; it is changed in place, so the caller's
                // object ends up with the new photo list.
                FireDanger mdanger = (FireDanger) params.get("danger");
                if (params.containsKey("imagesize")) {
                    int size = Integer.parseInt(params.get("imagesize").toString());
                    String picName = "";
                    for (int i = 0; i < size; i++) {
                        String string = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", params.get("imagename" + i).toString(), params.get("photostring" + i).toString());
                        // Uploads run one after another; if upload 2 of 3 fails, upload 1 is
                        // already stored but the record is not updated.
                        if (string.equals("false")) {
                            subscriber.onError(new Throwable("图片上传失败"));
                            return;
                        } else {
                            // Each path gets a trailing comma; names a.jpg and b.jpg give
                            // "upload/notification/FireDanger/a.jpg,upload/notification/FireDanger/b.jpg,".
                            picName = picName + "upload/notification/FireDanger/" + params.get("imagename" + i) + ",";
                        }
                    }
                    // With no photo, picName stays empty and replaces fd_photos.
                    if (picName.endsWith(",")) {
                        //原图片加现在上传图片
                        String oldPics = mdanger.getFd_photos();
                        // The trailing comma is cut and the new paths follow the old ones; old "x"
                        // with new "a,b" gives "x,a,b".
                        String newPics = picName.substring(0, picName.length() - 1);
                        picName = (oldPics == null || oldPics.isEmpty()) ? newPics : oldPics + "," + newPics;
                        mdanger.setFd_photos(picName);
                    } else {
                        mdanger.setFd_photos(picName);
                    }
                }
                // Without "imagesize", the record goes out with whatever fd_photos the caller left
                // on it.
                Gson gson = new Gson();
                String de = gson.toJson(mdanger);
                String result = new service_checkout(Cfs119Class.getInstance().getComm_ip()).updateFireDanger(de);
                // Any reply other than exactly "成功" is reported as the generic failure error.
                if (result.equals("成功")) {
                    subscriber.onNext(result);
                } else {
                    subscriber.onError(new Throwable("失败"));
                }
            }
        });
    }
}
