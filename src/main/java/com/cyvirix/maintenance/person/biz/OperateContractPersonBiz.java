package com.cyvirix.maintenance.person.biz;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Posts the given parameters to the operateContactPerson endpoint and emits the response body
 * after Parse.parseJson, as a string.
 */
public class OperateContractPersonBiz {
    public Observable<String> operate(Map<String,String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class).operateContactPerson(map)
                .map((b)->{
                    // The body can be read only once, because string() consumes it.
                    return Parse.parseJson(b.string());
                });
    }
}
