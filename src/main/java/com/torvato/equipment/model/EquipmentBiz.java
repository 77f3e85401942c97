/*
 * Fetches one page of equipment-inspection records from the server and parses it into
 * CFS_sbxj_info objects, exposed as an RxJava Observable. The "code" entry of mapData picks both
 * the service call in getJson and the matching parser in getList, so the two switches must stay in
 * step; codes 1 to 4 are handled. getData chains the two steps with flatMap and passes the raw
 * response string to getList. Both steps run synchronously inside Observable.create, so the
 * network call runs on whatever thread subscribes.
 */
package com.torvato.equipment.model;

import android.util.Log;

import com.torvato.datahandling.analyse.Analyse_SbxjXml;
import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.main.entity.Cfs119Class;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class EquipmentBiz implements IEquipmentBiz {

    /**
     * Session singleton; the server address and credentials are read from it on every request and
     * not cached here.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_sbxj_info>> getData(List<CFS_sbxj_info> lists, Map<String, String> mapData) {
        // The caller's current list is passed through to getList so later pages can be added to
        // it.
        return getJson(mapData).flatMap(s -> getList(lists, mapData, s));
    }

    private Observable<String> getJson(Map<String, String> mapData) {
        return Observable.create((Subscriber<? super String> subscriber) -> {
            String jsonString = "";
            // Each case reads different mapData keys. Code 1 needs location and page, 2 adds date,
            // 3 adds unit and date, and 4 uses unit, style, date and page; every call asks for 15
            // rows per page.
            switch (Integer.parseInt(mapData.get("code"))) {
                case 1:
                    jsonString = new service_sbxj(app.getComm_ip()).
                            getBreakNetUserNew(app.getUi_userAccount(), app.getUi_userPwd(),
                                    mapData.get("location"), mapData.get("page"), "15");
                    break;
                case 2:
                    jsonString = new service_sbxj(app.getComm_ip()).
                            getNoMessageUnit(app.getUi_userAccount(), app.getUi_userPwd(),
                                    mapData.get("location"), mapData.get("date"), mapData.get("page"), "15");
                    break;
                case 3:
                    jsonString = new service_sbxj(app.getComm_ip()).
                            getMonitorBreakNum_District(app.getUi_userAccount(), app.getUi_userPwd(),
                                    mapData.get("location"), mapData.get("unit"), mapData.get("date"), mapData.get("page"), "15");
                    break;
                case 4:
                    jsonString = new service_sbxj(app.getComm_ip()).
                            getAlarm_ZongHe_Info(app.getUi_userAccount(), app.getUi_userPwd(),
                                    mapData.get("unit"), mapData.get("style"), mapData.get("date"), mapData.get("page"), "15");
                    break;
            }
            Log.i("EquipmentBiz", jsonString);
            // Emits exactly one string and then completes, so flatMap subscribes getList once.
            subscriber.onNext(jsonString);
            subscriber.onCompleted();
        });
    }


    private Observable<List<CFS_sbxj_info>> getList(List<CFS_sbxj_info> lists, Map<String, String> mapData, String s) {
        return Observable.create((Subscriber<? super List<CFS_sbxj_info>> subscriber) -> {
            try {
                // Starts empty, so a code outside 1 to 4 gives an empty page.
                List<CFS_sbxj_info> list = new ArrayList<>();
                switch (Integer.parseInt(mapData.get("code"))) {
                    case 1:
                        list = Analyse_SbxjXml.read_offline_xml(s);
                        break;
                    case 2:
                        list = Analyse_SbxjXml.read_noMsgUnit_xml(s);
                        break;
                    case 3:
                        list = Analyse_SbxjXml.read_conntroller_xml(s);
                        break;
                    case 4:
                        list = Analyse_SbxjXml.read_zonghe_info_xml(s);
                        break;
                }
                // later pages are appended to the list already shown
                if (Integer.parseInt(mapData.get("page")) > 1) {
                    // This emits a copy of the caller's list with the page added, leaving the shown
                    // list untouched. For example, 15 rows shown plus page 2's 15 gives 30. Page 1
                    // replaces it with a new list.
                    List<CFS_sbxj_info> merged = new ArrayList<>(lists);
                    merged.addAll(list);
                    subscriber.onNext(merged);
                } else {
                    subscriber.onNext(list);
                }
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }
}
