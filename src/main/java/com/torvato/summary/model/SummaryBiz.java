/*
 * Fetches summary data in two chained stages. getJson calls a service_xxhz request chosen by the
 * "type" parameter, passing the stored account, password and the "date" parameter. getData
 * flatMaps the returned string into getList, which parses it with Analyse_SummaryXml into Summary
 * objects. Both stages are lazy, so no request or parsing happens until something subscribes.
 */
package com.torvato.summary.model;

import com.torvato.datahandling.analyse.Analyse_SummaryXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.summary.entity.Summary;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 描述:实现类
 */
public class SummaryBiz implements ISummaryBiz{

    /**
     * Shared singleton that supplies the server address, account and password; they are read
     * inside call(), so their values at subscribe time are used.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    /**
     * 获取数据（包装render和parser）
     */
    @Override
    public Observable<List<Summary>> getData(final Map<String ,String > params) {
        return getJson(params).flatMap(new Func1<String, Observable<List<Summary>>>() {
            @Override
            public Observable<List<Summary>> call(String json) {
                return getList(json);
            }
        });
    }

    /**
     * render过程
     * 返回请求的数据
     */
    private Observable<String> getJson(final Map<String, String> params) {

        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                    // A "type" of exactly "故障" selects GETfalseLv and any other value selects
                    // GETwuBaoLv. The blocking request runs on whatever thread subscribes, so the
                    // caller has to choose a background scheduler.
                    subscriber.onNext(
                            params.get("type").equals("故障")?
                            new service_xxhz(app.getComm_ip()).GETfalseLv(
                                    app.getUi_userAccount(),
                                    app.getUi_userPwd(),
                                    params.get("date")
                            ):new service_xxhz(app.getComm_ip()).GETwuBaoLv(
                                    app.getUi_userAccount(),
                                    app.getUi_userPwd(),
                                    params.get("date")
                            )
                    );
            }
        });
    }

    /**
     * parser过程
     * 返回实体类封装的数据
     */
    private Observable<List<Summary>> getList(final String json) {

        return Observable.create(new Observable.OnSubscribe<List<Summary>>() {
            @Override
            public void call(Subscriber<? super List<Summary>> subscriber) {
                try {
                    // A parse failure is sent to onError, so it reaches the subscriber's error
                    // callback as a normal Rx error.
                    subscriber.onNext(Analyse_SummaryXml.read_Summary_xml(json));
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }
}
