/*
 * Declares an asynchronous fetch that takes the loaded list and request parameters.
 */
package com.torvato.form_2.biz;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetFromBiz {
    Observable<List<CFSTMPTJDailyClass>> getData(List<CFSTMPTJDailyClass> list,Map<String,String> mapParams);
}
