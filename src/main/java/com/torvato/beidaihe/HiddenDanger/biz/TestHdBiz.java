/*
 * Queries one page of hidden-danger records from the server. When the Observable is subscribed, it
 * turns the optional filter entries of the map into strings and adds the current calendar year and
 * a fixed page size. It then makes one request and emits the parsed list or an error. Only the
 * demo001 account gets a different year; every other value comes from the map.
 */
package com.torvato.beidaihe.HiddenDanger.biz;

import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TestHdBiz implements IGetHdBiz {

    private Cfs119Class app;

    public TestHdBiz(){
        app=Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_JX_fd>> getData(Map<String,Object> map) {
        return Observable.create(subcribe->{
            // Each optional key falls back to an empty string when absent; a present value is sent
            // through its toString().
            String userAccount=map.containsKey("userAccount")?map.get("userAccount").toString():"";
            String companyCode=map.containsKey("companyCode")?map.get("companyCode").toString():"";
            String fd_status=map.containsKey("fd_status")?map.get("fd_status").toString():"";
            String fd_type=map.containsKey("fd_type")?map.get("fd_type").toString():"";
            String userLevel=map.containsKey("userLevel")?map.get("userLevel").toString():"";
            String date=map.containsKey("date")?map.get("date").toString():"";
            Calendar cd = Calendar.getInstance();
            Date dddd = new Date(System.currentTimeMillis());
            cd.setTime(dddd);
            //该账号查询上一年的数据
            if(app.getUi_userAccount().equals("demo001")){
                cd.add(Calendar.YEAR, -1);
            }
            // The year is always sent, and it comes from the device clock, not from the map.
            String year=cd.get(Calendar.YEAR)+"";
            String all=map.containsKey("all")?map.get("all").toString():"";
            // curPage has no default, so it must be present and hold an Integer, or this unboxing
            // cast fails inside the Observable.
            int curPage=(int)(map.get("curPage"));
            List<CFS_JX_fd> result=new ArrayList<>();
            service_cfs_jx service=new service_cfs_jx(app.getComm_ip());
            // The page size is fixed at 15 records per request.
            String response=service.getCFS_JX_fd(userAccount,companyCode,fd_status,fd_type,curPage,15,userLevel,date,year,all);
            // A null reply is treated as a network failure, while the literal "anyType{}" reply
            // means no records and emits an empty list.
            if(response==null||"anyType{}".equals(response)){
                if("anyType{}".equals(response)){
                    subcribe.onNext(result);
                }else{
                    subcribe.onError(new Throwable("网络错误"));
                }
            }else{
                Gson gson=new Gson();
                JsonParser parser=new JsonParser();
                // Any other reply must parse as a JSON array, and each element becomes one
                // CFS_JX_fd.
                JsonArray array=parser.parse(response).getAsJsonArray();
                for(JsonElement temp:array){
                    result.add(gson.fromJson(temp,CFS_JX_fd.class));
                }

                subcribe.onNext(result);
            }
        });
    }
}
