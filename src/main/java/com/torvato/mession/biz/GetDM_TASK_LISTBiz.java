/*
 * Fetches one page of task records from the web service as an RxJava Observable. The query map
 * supplies optional filters, and the account and password come from the shared Cfs119Class
 * instance. The raw reply is turned into a list of DM_TASK_LIST objects with Gson. The request is
 * made when the Observable is subscribed, on whatever thread the subscription uses.
 */
package com.torvato.mession.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetDM_TASK_LISTBiz implements IGetDM_TASK_LIST{

    private Cfs119Class app=Cfs119Class.getInstance();
    private Gson gson=new Gson();

    @Override
    public Observable<List<DM_TASK_LIST>> getData(Map<String,Object> map) {
     return Observable.create((Subscriber<? super List<DM_TASK_LIST>> subscriber) ->{
         String html="";
         int curPage=0;
         String task_id="";
         String taskType="";
         String is_his="";
         String startDate="";
         String endDate="";
         // A missing key falls back to an empty string or page 0. curPage must hold an Integer
         // because it is cast, not parsed.
         if (map.containsKey("curPage")){
             curPage=(int)map.get("curPage");
         }
         if (map.containsKey("task_id")){
             task_id=map.get("task_id").toString();
         }
         if (map.containsKey("taskType")){
             taskType=map.get("taskType").toString();
         }
         if (map.containsKey("is_his")){
             is_his=map.get("is_his").toString();
         }
         if (map.containsKey("startDate")){
             startDate=map.get("startDate").toString();
         }
         if (map.containsKey("endDate")){
             endDate=map.get("endDate").toString();
         }
         // The last argument, 5, is the page size sent with every request.
         html = new service_cfs_zhaotong().getdm_task_list(
                 app.getUi_userAccount(), app.getUi_userPwd(), task_id,taskType,is_his,startDate,endDate,curPage,5);
         // The literal "empty" means a page without records and yields an empty list. Null or an
         // empty string is reported as a network error.
         if (html==null|| html.equals("") || "empty".equals(html))
         {
             if ("empty".equals(html))
             {
                 subscriber.onNext(new ArrayList<>());
             }
             else
             {
                 subscriber.onError(new Throwable("网络错误"));
             }
         }
         else {
             List<DM_TASK_LIST> datas = new ArrayList<>();
             JsonParser parser = new JsonParser();
             // Any other reply must be a JSON array. Each element is mapped field by field onto a
             // DM_TASK_LIST.
             JsonArray jsonArray = parser.parse(html).getAsJsonArray();
             for (JsonElement jsonElement : jsonArray) {
                 DM_TASK_LIST d = gson.fromJson(jsonElement, DM_TASK_LIST.class);
                 datas.add(d);
             }
             subscriber.onNext(datas);
         }
     });
    }
}
