/*
 * Uploads a station operation and its person, equipment and inventory data to the remote service.
 * The service call blocks on the subscribing thread. The reply "true" is emitted and the stream
 * then completes. The reply "false" becomes the error "上传失败", and any other reply, null included,
 * becomes "网络错误".
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 上传小微消防站信息
 */

public class UpdateStationBiz implements IUpdateStationBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> updateStationData(Map<String, Object> map) {

        return Observable.create((Subscriber<? super String> subscriber) -> {
            // "operate" is required; a missing key throws NullPointerException.
            String operate = map.get("operate").toString();
            // The three payloads are optional and are sent as empty strings when absent.
            String personJson = "";
            String equipJson = "";
            String inventoryJson = "";
            if (map.containsKey("personJson")) {
                personJson = map.get("personJson").toString();
            }
            if (map.containsKey("equipJson")) {
                equipJson = map.get("equipJson").toString();
            }
            if (map.containsKey("inventoryJson")) {
                inventoryJson = map.get("inventoryJson").toString();
            }
            // Logs all three payloads at info level before sending them.
            Log.i("杰森",personJson);
            Log.i("杰森",equipJson);
            Log.i("杰森",inventoryJson);
            String result = new service_cfs_jx(app.getComm_ip()).operateCFS_FireStation(operate, personJson, equipJson, inventoryJson);
            if (result != null && result.equals("true")) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else if ("false".equals(result)) {
                subscriber.onError(new Throwable("上传失败"));
            } else {
                subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
