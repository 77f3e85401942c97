/*
 * Fetches the detail records of one hidden-danger entry when the Observable is subscribed. It
 * reads the danger object from the params, asks the server for its details by uid and emits the
 * parsed list once, or signals an error. The server address comes from the shared app singleton
 * captured in the constructor.
 */
package com.torvato.beidaihe.HiddenDanger.biz;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFd_infoData implements IGetFd_infoBiz{
    private Cfs119Class app;
    public GetFd_infoData(){
        app=Cfs119Class.getInstance();
    }
    @Override
    public Observable<List<CFS_F_fdinfo>> getInfoData(Map<String, Object> params) {
        return Observable.create(subscribe->{
            // The caller must put a CFS_JX_fd under the key "danger"; only its uid is sent to the
            // server.
            CFS_JX_fd entity= (CFS_JX_fd) params.get("danger");
            service_cfs_jx service=new service_cfs_jx(app.getComm_ip());
            String response=service.getCFS_JX_fdinfo(entity.getUid());
            if(response!=null&&!"".equals(response)){
                List<CFS_F_fdinfo> result=new ArrayList<>();
                Gson gson=new Gson();
                JsonParser parser=new JsonParser();
                // A non-empty reply must parse as a JSON array, and each element is mapped to one
                // CFS_F_fdinfo, so a reply of "[]" emits an empty list rather than an error.
                JsonArray array=parser.parse(response).getAsJsonArray();
                for(JsonElement temp:array){
                    result.add(gson.fromJson(temp,CFS_F_fdinfo.class));
                }
                subscribe.onNext(result);
            }else{
                // Both a null and an empty reply end up here as the network error.
                subscribe.onError(new Throwable("网络错误"));
            }

        });
    }
}
