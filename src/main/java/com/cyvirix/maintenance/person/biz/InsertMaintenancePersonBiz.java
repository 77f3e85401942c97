package com.cyvirix.maintenance.person.biz;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Sends the insertMaintenancePerson request with the given fields and emits the body string after
 * Parse.parseJson.
 */
public class InsertMaintenancePersonBiz {
    public Observable<String> insert(Map<String,String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class).insertMaintenancePerson(map)
                .map((b)->{
                    // Reading the body with string() consumes it, so this map is the only place
                    // that can read it.
                    return Parse.parseJson(b.string());
                });
    }
}
