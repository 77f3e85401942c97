/*
 * Uploads three optional batches in a fixed order within one subscription: task operations under
 * "tmap", hazard records with their photos under "fmap", then a location list under "list". Each
 * step writes its reply into the shared msg variable, and the first empty or "false" reply stops
 * everything with an error. Success is reported only when msg from the last step that ran is
 * "true". Hazard handling mirrors OperateCFS_F_fdBiz, but images are uploaded through
 * service_photo with the server address.
 */
package com.torvato.patrol_new.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class SynchronousDataBiz implements ISynchronousDataBiz {

    private Cfs119Class app;

    public SynchronousDataBiz() {
        this.app =Cfs119Class.getInstance();

    }

    @Override
    public Observable<String> synchronousData(Map<String, Object> data) {
        return Observable.create(subscriber -> {
            // Starts as "false" so that a map with none of the three keys ends in an error instead
            // of a success.
            String msg="false";
            if (data.containsKey("tmap")){
                List<Map<String,Object>> tlist= (List<Map<String,Object>>)data.get("tmap");
                // Each entry needs "type" and "json". Tasks are sent one by one, and earlier ones
                // stay on the server if a later one fails.
                for (int i = 0; i <tlist.size() ; i++) {
                    Map<String,Object> map=tlist.get(i);
                    String type=map.get("type").toString();
                    String json=map.get("json").toString();
                    msg=new service_cfs_patrol(app.getComm_ip()).operateCFS_F_task(type,json);
                    if (msg.equals("")){
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    }else if (msg.equals("false")){
                        subscriber.onError(new Throwable("上传失败"));
                        return;
                    }
                }
            }
            if (data.containsKey("fmap")){
                List<Map<String,Object>> fdlist= (List<Map<String,Object>>)data.get("fmap");
                for (int i = 0; i <fdlist.size() ; i++) {
                    Map<String,Object> map=fdlist.get(i);
                    // Each entry has the same layout as OperateCFS_F_fdBiz's input: optional
                    // photos and newphotos, plus required fd and type.
                    List<Map<String,Object>> photos= (List<Map<String,Object>>)map.get("photos");
                    List<Map<String,Object>> newphotos= (List<Map<String,Object>>)map.get("newphotos");
                    CFS_F_fd fd = (CFS_F_fd) map.get("fd");
                    String type=map.get("type").toString();
                    String photodb="";
                    String newphotodb="";
                    if (photos!=null&&photos.size()>0){
                        for (int j = 0; j <photos.size() ; j++) {
                            Map<String,Object> photo=photos.get(j);
                            String imagemsg= new service_photo(app.getComm_ip()).UploadImageandAmr(app.getUi_userAccount(),app.getUi_userPwd(),"FireDanger",photo.get("imagename").toString(),photo.get("photostring").toString());
                            if (imagemsg.equals("false")){
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            }else{
                                // Unlike OperateCFS_F_fdBiz, every photo here gets the relative
                                // path, regardless of the record's fd_type.
                                photodb+="upload/notification/FireDanger/"+photo.get("imagename")+",";
                            }
                        }
                        if (photodb.endsWith(","))
                            photodb=photodb.substring(0,photodb.length()-1);
                        fd.setFd_photos(photodb);
                    }
                    if (newphotos!=null&&newphotos.size()>0){
                        for (int j = 0; j <newphotos.size() ; j++) {
                            Map<String,Object> photo=newphotos.get(j);
                            String imagemsg= new service_photo(app.getComm_ip()).UploadImageandAmr(app.getUi_userAccount(),app.getUi_userPwd(),"FireDanger",photo.get("imagename").toString(),photo.get("photostring").toString());
                            if (imagemsg.equals("false")){
                                subscriber.onError(new Throwable("图片上传失败"));
                                return;
                            }else{
                                newphotodb+="upload/notification/FireDanger/"+photo.get("imagename")+",";
                            }
                        }
                        if (newphotodb.endsWith(","))
                            newphotodb=newphotodb.substring(0,newphotodb.length()-1);
                        // Appends to any new-photo paths the record already holds,
                        // comma-separated. A null or empty field takes the new paths alone.
                        String fd_new_photos= (fd.getFd_new_photos()!=null&&fd.getFd_new_photos().length()>0)?fd.getFd_new_photos()+","+newphotodb:newphotodb;
                        fd.setFd_new_photos(fd_new_photos);
                    }
                    String str = new Gson().toJson(fd);
                    Log.i("杰森",str);
                    // msg is overwritten here, so after the loop it holds the reply for the last
                    // hazard record.
                    msg = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_fd(type,str, app.getUi_userAccount(), app.getUi_userPwd());
                    if (msg.equals("")){
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    }else if (msg.equals("false")){
                        subscriber.onError(new Throwable("上传失败"));
                        return;
                    }
                }

            }
            if (data.containsKey("list")){
                List list = (List) data.get("list");
                String str = new Gson().toJson(list);
                Log.i("定位杰森",str);
                // The orbit call is always sent with the operation "add", and its reply is not
                // checked here but falls through to the final test. When "list" is present, the
                // overall result depends on this reply alone.
                msg = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_Orbit("add",str);
            }
            // Replies other than "" and "false" do not stop the loops above; only the last reply
            // reaches this check. Example: if tmap and fmap succeed but the list call returns
            // "false", the subscriber gets a network error rather than the upload-failed message
            // the earlier steps use.
            if (msg.equals("true")){
                subscriber.onNext(msg);
            }else{
                subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
