/*
 * Fetches the maintenance people for the given query and emits them as a list sorted by the first
 * letter of each person's name in pinyin. The response body goes through Parse.parseJson, and the
 * result is read as a JSON array of MaintenancePerson objects. Each person gets an uppercase
 * pinyin and a first letter before sorting.
 */
package com.cyvirix.maintenance.person.biz;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.maintenance.person.entity.MaintenancePerson;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ChineseToPinyinHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GetMaintenancePersonBiz {
    public Observable<List<MaintenancePerson>> getData(Map<String,String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class).getMaintenancePerson(map)
                .map((b)->{
                    String result= Parse.parseJson(b.string());
                    List<MaintenancePerson> data=new ArrayList<>();
                    // The literal "empty" from Parse.parseJson gives an empty list instead of a
                    // parse error.
                    if(!result.equals("empty")){
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(result).getAsJsonArray();
                        for(JsonElement element:array){
                            data.add(new Gson().fromJson(element, MaintenancePerson.class));
                        }

                        for(MaintenancePerson person:data){
                            // The stored pinyin is uppercased, so the first-letter check below
                            // only has to match capital letters.
                            String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(person.getPerson_name()).toUpperCase();
                            person.setPinyin(pinyin);
                            String pinying_First_Left = pinyin.substring(0, 1);
                            String regex = "[A-Z]";
                            // A first character outside A–Z, such as a digit, puts the person
                            // under "#".
                            if (pinying_First_Left.matches(regex)) {
                                person.setFirstletter(pinying_First_Left);
                            } else {
                                person.setFirstletter("#");
                            }
                        }
                        //排序
                        Collections.sort(data, (lhs, rhs) -> {
                            if (lhs.getFirstletter().contains("#")) {
                                return rhs.getFirstletter().contains("#") ? 0 : 1;
                            } else if (rhs.getFirstletter().contains("#")) {
                                return -1;
                            } else {
                                return lhs.getFirstletter().compareTo(rhs.getFirstletter());
                            }
                        });
                    }
                    return data;
                });
    }
}
