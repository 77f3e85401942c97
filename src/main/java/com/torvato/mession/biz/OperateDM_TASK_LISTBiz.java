/*
 * Sends one operation on a task to the web service, first uploading any attached photos and
 * linking them to the progress record. Inputs arrive in a map. The steps run in this order: upload
 * photos, set the progress file field, serialize progress, then post the operation. The service's
 * text reply becomes either a single emitted value or an error message.
 */
package com.torvato.mession.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OperateDM_TASK_LISTBiz implements IOperateDM_TASK_LISTBiz {

    private Cfs119Class app=Cfs119Class.getInstance();

    @Override
    public Observable<String> operateTask(Map<String, Object> map) {
        return Observable.create((Subscriber<? super String> subscriber) -> {

            String operate = "";
            String TaskJson = "";
            String ProgressJson = "";
            DM_TASK_LIST.DM_TASK_PROCESS progress = null;
            List<Map<String, String>> photos = null;
            String transfer = "";
            String carJson = "";
            if (map.containsKey("operate")) {
                operate = map.get("operate").toString();
            }
            if (map.containsKey("taskJson")) {
                TaskJson = map.get("taskJson").toString();
            }
            if (map.containsKey("progressJson")) {
                ProgressJson = map.get("progressJson").toString();
            }
            // A progress object, when present, is serialized further down. Its JSON replaces any
            // progressJson string taken from the map.
            if (map.containsKey("progress")) {
                progress = (DM_TASK_LIST.DM_TASK_PROCESS) map.get("progress");
            }
            if (map.containsKey("transfer")) {
                transfer = map.get("transfer").toString();
            }
            if (map.containsKey("photos")) {
                photos = (List<Map<String, String>>) map.get("photos");
            }
            if (map.containsKey("carJson")) {
                carJson = map.get("carJson").toString();
            }
            // Photos need a progress object, because the joined paths are stored on it. An upload
            // that returns "false" ends the operation with an error before anything is posted.
            if (photos != null && photos.size() > 0) {
                String file = "";
                for (Map<String, String> item : photos) {
                    String html = new service_photo(app.getComm_ip()).UploadImageandAmr(
                            app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", item.get("imagename").toString(), item.get("photostring").toString());
                    if (html.equals("false")) {
                        subscriber.onError(new Throwable("图片上传失败"));
                        return;
                    } else {
                        file += "upload/notification/FireDanger/" + item.get("imagename") + ",";
                    }
                }
                if (file.endsWith(",")) {
                    file = file.substring(0, file.length() - 1);
                }
                progress.setFile("http://" + app.getComm_ip() + "/" + file);
            }
            if (progress != null) {
                Gson gson = new Gson();
                ProgressJson = gson.toJson(progress);
            }
            Log.i("工单",TaskJson);
            String html = new service_cfs_zhaotong().operatedm_task_list(operate, TaskJson, ProgressJson, transfer, carJson);
            // The reply is first reduced to a code: "true" is 0, "none" is 1 and "false" is 2. Any
            // other text keeps -1, which is reported as a network error. Only "true" is emitted as
            // a value.
            int pro=-1;
            switch (html)
            {
                case "true":{
                    pro=0;
                }
                break;
                case "none":{
                    pro=1;
                }
                break;
                case "false":{
                    pro=2;
                }
                break;
            }
            switch (pro)
            {
                case 0:{
                    subscriber.onNext(html);
                }
                break;
                case 1:{
                    subscriber.onError(new Throwable("无法上报至所选层级"));
                }
                break;
                case 2:{
                    subscriber.onError(new Throwable("上传失败"));
                }
                break;
                case -1:{
                    subscriber.onError(new Throwable("网络错误"));
                }
                break;
            }
        });
    }
}
