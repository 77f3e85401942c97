/*
 * Replays a list of queued records to the server in order, each record a map whose "style" key
 * chooses its path. "task" records go through the same photo upload and operation call as a single
 * task operation. "fd" records upload two photo sets onto a CFS_F_fd object and send it to the
 * patrol service. The first failure ends the run with an error, and by then the records before it
 * have already been sent. After all records succeed, the reply to the last one sent is emitted
 * once.
 */
package com.torvato.mession.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class SynchronizeDM_TASKBiz implements ISynchronizeDM_TASKBiz{

    private Cfs119Class app=Cfs119Class.getInstance();

    @Override
    public Observable<String> synchronizeData(List<Map<String, Object>> datas) {
        return Observable.create(subscriber -> {
            String html="";
            // Every record must carry a "style" key. A record whose style is neither "task" nor
            // "fd" is skipped.
            for (Map<String,Object> data:datas){
                if (data.get("style").toString().equals("task")) {
                    String operate = "";
                    String TaskJson = "";
                    String ProgressJson = "";
                    String transfer = "";
                    DM_TASK_LIST.DM_TASK_PROCESS progress = null;
                    List<Map<String, String>> photos = null;
                    String carJson = "";
                    if (data.containsKey("operate")) {
                        operate = data.get("operate").toString();
                    }
                    if (data.containsKey("taskJson")) {
                        TaskJson = data.get("taskJson").toString();
                    }
                    if (data.containsKey("progressJson")) {
                        ProgressJson = data.get("progressJson").toString();
                    }
                    if (data.containsKey("transfer")) {
                        transfer = data.get("transfer").toString();
                    }
                    if (data.containsKey("carJson")) {
                        carJson = data.get("carJson").toString();
                    }
                    if (data.containsKey("progress")) {
                        progress = (DM_TASK_LIST.DM_TASK_PROCESS) data.get("progress");
                    }
                    if (data.containsKey("photos")) {
                        photos = (List<Map<String, String>>) data.get("photos");
                    }
                    if (photos != null && photos.size() > 0) {
                        String file = "";
                        for (Map<String, String> item : photos) {
                            String str = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                    app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", item.get("imagename").toString(), item.get("photostring").toString());
                            if (str.equals("false")) {
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            } else {
                                file += "upload/notification/FireDanger/" + item.get("imagename").toString() + ",";
                            }
                        }
                        if (file.endsWith(",")) {
                            file = file.substring(0, file.length() - 1);
                        }
                        progress.setFile("http://" + app.getComm_ip() + "/" + file);
                    }
                    // A progress object overrides any progressJson string given in the record.
                    if (progress != null) {
                        Gson gson = new Gson();
                        ProgressJson = gson.toJson(progress);
                    }
                    html = new service_cfs_zhaotong().operatedm_task_list(operate, TaskJson, ProgressJson, transfer, carJson);
                    // Only an empty reply stops the run here. Replies such as "false" or "none"
                    // are kept in html and the loop moves on to the next record.
                    if (html.equals(""))
                    {
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    }
                }
                // An "fd" record needs "fd" and "type" entries. "photos" and "newphotos" are
                // optional lists of maps holding imagename and photostring.
                if (data.get("style").toString().equals("fd")) {
                    List<Map<String, String>> photos = (List<Map<String, String>>) data.get("photos");
                    List<Map<String, String>> newphotos = (List<Map<String, String>>) data.get("newphotos");
                    CFS_F_fd fd = (CFS_F_fd) data.get("fd");
                    String type = data.get("type").toString();
                    // Uploaded photos replace the record's photo field with the joined relative
                    // paths, with no host prefix.
                    if (photos != null && photos.size() > 0) {
                        String file = "";
                        for (Map<String, String> item : photos) {
                            String str = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                    app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", item.get("imagename").toString(), item.get("photostring").toString());
                            if (str.equals("false")) {
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            } else {
                                file += "upload/notification/FireDanger/" + item.get("imagename") + ",";
                            }
                        }
                        if (file.endsWith(",")) {
                            file = file.substring(0, file.length() - 1);
                        }
                        fd.setFd_photos(file);
                    }
                    if (newphotos != null && newphotos.size() > 0) {
                        String file = "";
                        for (Map<String, String> item : newphotos) {
                            String str = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                    app.getUi_userAccount(), app.getUi_userPwd(), "FireDanger", item.get("imagename").toString(), item.get("photostring").toString());
                            if (str.equals("false")) {
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            } else {
                                file += "upload/notification/FireDanger/" + item.get("imagename") + ",";
                            }
                        }
                        if (file.endsWith(",")) {
                            file = file.substring(0, file.length() - 1);
                        }
                        // New photos are appended to any existing list. Example: an existing
                        // "x.jpg" plus an upload of c.jpg gives
                        // "x.jpg,upload/notification/FireDanger/c.jpg".
                        if (fd.getFd_new_photos().length() > 0) {
                            file = fd.getFd_new_photos() + "," + file;
                        }
                        fd.setFd_new_photos(file);
                    }
                    Gson gson = new Gson();
                    String fd_json = gson.toJson(fd);
                    Log.i("杰森",fd_json);
                    // The type entry and the serialized record go to the patrol service. A null or
                    // empty reply aborts the remaining records.
                    html = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_fd(
                            type, fd_json,app.getUi_userAccount(),app.getUi_userPwd());
                    if (html==null||"".equals(html))
                    {
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    }
                }
            }
            // html holds the reply to the last record sent. With an empty input list, or only
            // skipped records, it stays empty and nothing is emitted.
            if (!"".equals(html)) {
                subscriber.onNext(html);
            }
        });
    }
}
