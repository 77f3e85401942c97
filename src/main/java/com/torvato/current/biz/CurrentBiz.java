/*
 * Loads current device status records from the znjj web service as an RxJava Observable built in
 * two chained stages. getJson calls the service with the stored account and password plus the
 * caller's userautoid and curPage. flatMap then hands the returned string to getList, which parses
 * it into CFS_Sbdqzt objects. Either stage can end the stream with an error instead of data.
 */
package com.torvato.current.biz;

import android.util.Log;

import com.torvato.current.entity.CFS_Sbdqzt;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.main.entity.Cfs119Class;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CurrentBiz implements ICurrentBiz {

    /**
     * A singleton whose server address and credentials are read at each subscription, not when
     * this object is built.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_Sbdqzt>> getData(final Map<String, String> info) {
        // 用Observable的onNext()发出数据，用Observer的onNext()接收数据
        return getJson(info).flatMap(new Func1<String, Observable<List<CFS_Sbdqzt>>>() {
            @Override
            public Observable<List<CFS_Sbdqzt>> call(String s) {
                return getList(s);
            }
        });
    }

    /**
     * @param info (userautoid, curPage)
     */
    private Observable<String> getJson(final Map<String, String> info) {
        // The service call runs synchronously inside subscribe, so it runs on whichever thread the
        // subscription happens on.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                service_znjj znjj = new service_znjj(app.getComm_ip());
                String data = znjj.getCFS_FAtDailyNew30ByZnjj_mnl(app.getUi_userAccount(), app.getUi_userPwd(),
                        info.get("userautoid"), info.get("curPage"));
                Log.i("DevTag", String.valueOf(data));
                // A null or empty response ends the stream with 无有效数据, and getList is never
                // reached.
                if (data == null || "".equals(data)) {
                    subscriber.onError(new Throwable("无有效数据"));
                } else {
                    subscriber.onNext(data);
                }
            }
        });
    }

    private Observable<List<CFS_Sbdqzt>> getList(final String s) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_Sbdqzt>>() {
            @Override
            public void call(Subscriber<? super List<CFS_Sbdqzt>> subscriber) {
                try {
                    List<CFS_Sbdqzt> list=new analyseZnjjXml().read_CFS_Sbdzqt(s);
                    // An empty parse result is reported as 无数据, which sets it apart from the 无有效数据
                    // sent for a parse exception.
                    if (list.size()>0){
                        subscriber.onNext(list);
                    }else {
                        subscriber.onError(new Throwable("无数据"));
                    }
                } catch (Exception e) {
                    subscriber.onError(new Throwable("无有效数据"));
                }
            }
        });
    }
}
