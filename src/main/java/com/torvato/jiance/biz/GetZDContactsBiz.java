/*
 * Loads the contact units for the current company code and returns them grouped by the initial of
 * their name. getJson makes the request inside the subscription, and getData parses the JSON array
 * element by element with Gson. getData then converts each unit's short name to uppercase pinyin
 * and gives it a first letter, either A to Z or '#'. The returned list is sorted by that letter,
 * which is the order a letter-grouped display needs.
 */
package com.torvato.jiance.biz;

import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.jiance.entity.ZD_Contact;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ChineseToPinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class GetZDContactsBiz implements IGetZDContactsBiz {
    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    public Observable<List<ZD_Contact>> getZDContacts() {
        return getJson()
                .map(this::getData);
    }

    private Observable<String>getJson(){
        return Observable.create(sub->{
            String json=new service_zytz(app.getComm_ip()).getCFS_zdContacts(app.getCi_companyCode());
            // Only null and the exact text "[]" count as no data; any other reply goes on to
            // parsing.
            if (json!=null&&!"[]".equals(json)){
                sub.onNext(json);
            }else {
                sub.onError(new Throwable("没有获取到辖区内单位!"));
            }
        });
    }

    private List<ZD_Contact>getData(String json){
        Gson gson=new Gson();
        JsonArray array=new JsonParser().parse(json).getAsJsonArray();
        List<ZD_Contact> dataList=new ArrayList<>();
        for (JsonElement element:array){
            ZD_Contact contact=gson.fromJson(element,ZD_Contact.class);
            dataList.add(contact);
        }
        // newList holds the same contact objects, which are modified in place with their pinyin
        // and first letter.
        List<ZD_Contact> newList=new ArrayList<>();
        for (ZD_Contact contact:dataList){
            // The pinyin must have at least one character, because substring(0, 1) below takes its
            // first letter.
            String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(contact.getShortName()).toUpperCase();//将单位短名称 转换为拼音
            contact.setPinyin(pinyin);//为联系人 设置拼音
            String substring = pinyin.substring(0, 1);//取出第一拼音字母 A,B,C,D,E,F等
            //判断 拼音首字母是不是在A到Z之间
            if (substring.matches("[A-Z]")) {
                //如果在，直接设置联系人的首字母为大写的拼音首字母
                contact.setFirstLetter(substring);
            }else {
                //否则，设置 联系人首字母为# 符号
                contact.setFirstLetter("#");
            }
            newList.add(contact);
        }
        //按首字母排序，# 排在最后
        Collections.sort(newList,(o1, o2) -> {
            // Any '#' entry sorts after every lettered entry, and lettered entries compare as
            // strings, so "C" comes before "D". Collections.sort is stable, so contacts with the
            // same letter keep their fetched order.
            boolean first = o1.getFirstLetter().contains("#");
            boolean second = o2.getFirstLetter().contains("#");
            if(first&&second){
                return 0;
            }else if(first){
                return 1;
            }else if(second){
                return -1;
            }else{
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        });
        return newList;
    }
}
