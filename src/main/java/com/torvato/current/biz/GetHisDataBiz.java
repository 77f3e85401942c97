/*
 * Fetches the value history of one monitored channel from the znjj web service and emits it as a
 * list of maps, each holding a reading under "val" and its time under "time". The request uses the
 * stored account and password plus monid and chaID from the caller's map. The request, the
 * parsing, the conversion and the emission all happen inside a single Observable subscription.
 */
package com.torvato.current.biz;

import com.torvato.current.entity.MoniliangClass;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.main.entity.Cfs119Class;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * @describe 获取历史数据 业务处理
 */

public class GetHisDataBiz implements IGetHisDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<Map<String, Object>>> getData(final Map<String, Object> info) {
        return Observable.create(new Observable.OnSubscribe<List<Map<String, Object>>>() {
            @Override
            public void call(Subscriber<? super List<Map<String, Object>>> subscriber) {
//              返回的list
                List<Map<String, Object>> list;
//              返回的值的map
                Map<String, Object> map;
                service_znjj znjj = new service_znjj(app.getComm_ip());
                String monid,channel;
                // A missing monid or chaID key is sent as an empty string; a present value is sent
                // through its toString.
                if (info.containsKey("monid")) {
                    monid = info.get("monid").toString();
                } else {
                    monid = "";
                }
                if (info.containsKey("chaID")) {
                    channel=info.get("chaID").toString();
                }else {
                    channel = "";
                }
                String data = znjj.getCFS_mnl_qx(app.getUi_userAccount(),app.getUi_userPwd(), monid,channel);
                // Only an empty string takes the 网络错误 branch; a null response goes on to the
                // parser.
                if (!"".equals(data)) {
                    List<MoniliangClass> mmls = new ArrayList<MoniliangClass>();
                    list = new ArrayList<>();
                    analyseZnjjXml anaXml = new analyseZnjjXml();
                    try {
                        // A parse failure is logged and passed to the subscriber as an error.
                        mmls = anaXml.read_CFS_MML(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }
//                    循环遍历，将结果输出
                    for (MoniliangClass ml : mmls) {
                        map = new HashMap<>();
                        map.put("val", ml.getVal());
                        map.put("time", ml.getRq());
                        list.add(map);
                    }
                    subscriber.onNext(list);
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }

            }
        });

    }
}
