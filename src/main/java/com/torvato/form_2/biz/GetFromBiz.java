package com.torvato.form_2.biz;

import android.util.Log;

import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.main.entity.Cfs119Class;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Fetches one page of daily statistics. Pages after the first are merged with a copy of the
 * caller's list.
 */
public class GetFromBiz implements IGetFromBiz {

    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<CFSTMPTJDailyClass>> getData(List<CFSTMPTJDailyClass> list, Map<String, String> mapParams) {
        return getJson(mapParams)
                .flatMap(s -> getFroms(s, list, mapParams));
    }

    /**
     * Emits the raw response once and never calls onCompleted. The request runs on whatever
     * scheduler the subscriber picks.
     */
    private Observable<String> getJson(Map<String,String> mapParams){
        return Observable.create(subscriber -> {
            service_xxhz doService = new service_xxhz(app.getComm_ip());
            String json_content =doService.GetCFSTMPTJDailyNewByLwdwnew(app.getLocation(),app.getCi_companySName(),
                    app.getUi_userAccount(),app.getUi_userPwd(),
                    mapParams.get("type"),mapParams.get("index"),"15");
            Log.i("数据是",mapParams.get("type")+"**"+json_content);
            subscriber.onNext(json_content);
        });
    }
    private Observable<List<CFSTMPTJDailyClass>> getFroms(String json_content,List<CFSTMPTJDailyClass> list,Map<String,String> mapParams){
        return Observable.create(subscriber -> {
            try {
                List<CFSTMPTJDailyClass> templist = new analyseXml().read_CFSTMPTJDailyNewByLwdw_XMLnew(json_content);
                // A non-numeric "index" throws here, and the catch turns it into onError. When
                // index is above 1, the page is appended to a copy of the passed list, and that
                // copy is emitted. An empty later page ends with an error instead. Index 1 or below
                // emits only the new page.
                if (Integer.parseInt(mapParams.get("index"))>1 ) {
                    if (templist.size()>0){
                        List<CFSTMPTJDailyClass> merged = new ArrayList<>(list);
                        merged.addAll(templist);
                        subscriber.onNext(merged);
                    }else {
                        subscriber.onError(new Throwable("没有数据了.."));
                    }
                }else {
                    subscriber.onNext(templist);
                }
            }catch (Exception e){
                subscriber.onError(e);
            }
        });
    }
}
