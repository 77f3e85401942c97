/*
 * Loads one page of inspection records as an Observable in two stages: the first fetches a page of
 * fifteen through service_sbxj.getInspectNFC and emits the raw reply, and the second parses it
 * with Analyse_SbxjXml.read_nfc_xml into NfcInspect objects. The map must hold sbbycode,
 * sbunitcode and page, with page as an integer string. Pages after the first are appended to the
 * caller's list, and that same list is emitted; the first page emits a fresh list and leaves the
 * caller's list untouched.
 */
package com.torvato.show.rfid.model;

import com.torvato.datahandling.analyse.Analyse_SbxjXml;
import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.entity.NfcInspect;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetNfcInfoBiz implements IGetNfcInfoBiz {
    /**
     * Singleton app state, read on every subscription for the server address.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<NfcInspect>> getNfcInfo(List<NfcInspect> nfcInspectList, Map<String,String> map) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The network call runs on each subscription; 15 is the page size sent to the
                // server.
                subscriber.onNext(new service_sbxj(app.getComm_ip())
                        .getInspectNFC(map.get("sbbycode"),map.get("sbunitcode"), Integer.parseInt(map.get("page")),15));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<String, Observable<List<NfcInspect>>>() {
            @Override
            public Observable<List<NfcInspect>> call(final String strData) {
                return Observable.create(new Observable.OnSubscribe<List<NfcInspect>>() {
                    @Override
                    public void call(Subscriber<? super List<NfcInspect>> subscriber) {
                        try {
                            List<NfcInspect> nfcInspect = Analyse_SbxjXml.read_nfc_xml(strData);
                            if (Integer.parseInt(map.get("page")) >1 ){
                                if (nfcInspect.size() == 0){
                                    subscriber.onError(new Throwable("无更多数据"));
                                } else {
                                    // Mutates the caller's list: with 15 items held and 7 parsed,
                                    // the same list now holds 22 and is emitted.
                                    nfcInspectList.addAll(nfcInspect);
                                    subscriber.onNext(nfcInspectList);
                                    subscriber.onCompleted();
                                }
                            } else {
                                if (nfcInspect != null && nfcInspect.size() > 0) {
                                    subscriber.onNext(nfcInspect);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable("无数据"));
                                }
                            }
                        } catch (Exception e){
                            subscriber.onError(e);
                        }
                    }
                });
            }
        });
    }
}
