/*
 * Loads a company's contacts from the web service as a JSON array and gives each one the
 * upper-case pinyin of its name plus a first letter, A to Z or #. It then sorts the contacts by
 * that letter with # last and emits the list once, followed by completion. The work runs inside
 * Observable.create, so it happens on whatever thread the subscriber chooses and runs again on
 * every subscription.
 */
package com.torvato.beidaihe.InspectionTrack.biz;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ChineseToPinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetDDContactBiz implements IGetDDContactsBiz{
    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    public Observable<List<DDContact>> getContactData(Map<String, Object> ContactsParams) {
        return Observable.create(subscriber -> {
            String type="";
            if(ContactsParams.containsKey("type")){
                // type falls back to an empty string when absent, but companyCode has no fallback
                // and must be present.
                type = ContactsParams.get("type").toString();
            }
            String data = new service_cfs_jx(app.getComm_ip()).getDDContact(ContactsParams.get("companyCode").toString(),type);
            // A null reply or the literal anyType{} ends the stream with an error and emits no
            // list.
            if (data == null || "anyType{}".equals(data)) {
                subscriber.onError(new Throwable("获取联系人失败"));
            } else if (data != null && !"anyType{}".equals(data)) {
                List<DDContact> fslist = new ArrayList<>();
                Gson gson = new Gson();
                // A reply that is not a JSON array makes the parse throw inside create.
                JsonArray array = new JsonParser().parse(data).getAsJsonArray();
                for (JsonElement elements : array) {
                    DDContact bean = gson.fromJson(elements, DDContact.class);
                    fslist.add(bean);
                }
                List<DDContact> chartList = new ArrayList<>();
                for (DDContact contacts: fslist) {
                    String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(contacts.getName()).toUpperCase();
                    contacts.setPinyin(pinyin);

                    // substring(0,1) needs non-empty pinyin; ZHANG gives Z, while a first
                    // character outside A to Z gives #.
                    String firstLetter=pinyin.substring(0,1);

                    if (firstLetter.matches("[A-Z]")){
                        contacts.setFirstLetter(firstLetter);
                    }else{
                        contacts.setFirstLetter("#");
                    }
                    chartList.add(contacts);
                }
                // Every # contact sorts after every letter, and two # contacts compare equal.
                // Letters compare as strings, so A comes before B, and because Collections.sort is
                // stable, contacts keep the service's order within a letter.
                Collections.sort(chartList,(obj1, obj2) -> {
                    if(obj1.getFirstLetter().contains("#")){
                        return obj2.getFirstLetter().contains("#") ? 0 : 1;
                    }else if(obj2.getFirstLetter().contains("#")){
                        return -1;
                    }else {
                        return obj1.getFirstLetter().compareTo(obj2.getFirstLetter());
                    }
                });
                // onNext is followed by onCompleted, so the subscription ends once the list is
                // delivered.
                subscriber.onNext(chartList);
                subscriber.onCompleted();
            }
        });
    }
}
