/*
 * Saves a fire hazard record in three steps: it uploads each photo one at a time, writes the
 * stored paths into the CFS_F_fd object, and sends that object as JSON to the patrol service. Two
 * photo lists are handled: photos replaces the record's photo field, while newphotos is appended
 * to any paths already in its new-photo field. A failed upload stops the whole operation before
 * the record is sent.
 */
package com.torvato.patrol_new.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class OperateCFS_F_fdBiz implements IOperateCFS_F_fdBiz {

    private Cfs119Class app;

    public OperateCFS_F_fdBiz() {
        this.app =Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operateCFS_F_fd(Map<String, Object> data) {
        return Observable.create(subscriber -> {
            // Both photo lists are optional, and each entry needs "imagename" and "photostring"
            // keys. fd and type are required.
            List<Map<String,Object>> photos= (List<Map<String,Object>>)data.get("photos");
            List<Map<String,Object>> newphotos= (List<Map<String,Object>>)data.get("newphotos");
            CFS_F_fd fd = (CFS_F_fd) data.get("fd");
            String type=data.get("type").toString();
            String photodb="";
            String newphotodb="";
            if (photos!=null&&photos.size()>0){
                for (int i = 0; i <photos.size() ; i++) {
                    Map<String,Object> photo=photos.get(i);
                    // Uploads go into the FireDanger folder using the user's credentials. Only the
                    // exact reply "false" counts as failure, and photos uploaded earlier in the
                    // loop stay on the server.
                    String msg= new service_cfs_zhaotong().UploadImageandAmr(app.getUi_userAccount(),app.getUi_userPwd(),"FireDanger",photo.get("imagename").toString(),photo.get("photostring").toString());
                    if (msg.equals("false")){
                        subscriber.onError(new Throwable("图片上传失败"));
                        return;
                    }else{
                        // XF_WB records store an absolute URL built from the server address, while
                        // other records store a relative path. For a record that is not XF_WB,
                        // with photos a.jpg and b.jpg, the result is
                        // "upload/notification/FireDanger/a.jpg,upload/notification/FireDanger/b.jpg".
                        if (fd.getFd_type().equals("XF_WB")){
                            photodb+="http://"+app.getComm_ip()+"/upload/notification/FireDanger/"+photo.get("imagename")+",";
                        }else{
                            photodb+="upload/notification/FireDanger/"+photo.get("imagename")+",";
                        }
                    }
                }
                // Drops the separator left after the last name.
                if (photodb.endsWith(","))
                    photodb=photodb.substring(0,photodb.length()-1);
                fd.setFd_photos(photodb);
            }
            if (newphotos!=null&&newphotos.size()>0){
                for (int i = 0; i <newphotos.size() ; i++) {
                    Map<String,Object> photo=newphotos.get(i);
                    String msg= new service_cfs_zhaotong().UploadImageandAmr(app.getUi_userAccount(),app.getUi_userPwd(),"FireDanger",photo.get("imagename").toString(),photo.get("photostring").toString());
                    if (msg.equals("false")){
                        subscriber.onError(new Throwable("图片上传失败"));
                        return;
                    }else{
                        // New photos always get the relative path, whatever the record's fd_type.
                        newphotodb+="upload/notification/FireDanger/"+photo.get("imagename")+",";
                    }
                }
                if (newphotodb.endsWith(","))
                    newphotodb=newphotodb.substring(0,newphotodb.length()-1);
                // Existing paths are kept. If the field holds "x.jpg" and newphotodb is
                // "upload/notification/FireDanger/c.jpg", the result is
                // "x.jpg,upload/notification/FireDanger/c.jpg". A null or empty field takes
                // newphotodb alone.
                String fd_new_photos= (fd.getFd_new_photos()!=null&&fd.getFd_new_photos().length()>0)?fd.getFd_new_photos()+","+newphotodb:newphotodb;
                fd.setFd_new_photos(fd_new_photos);
            }
            String str = new Gson().toJson(fd);
            Log.i("杰森",str);
            String result = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_fd(type,str, app.getUi_userAccount(), app.getUi_userPwd());
            // A non-empty reply is emitted as it is; a null or empty reply is a network error.
            if (result!=null&&!"".equals(result)){
                subscriber.onNext(result);
            }  else{
                subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
