/*
 * Fetches one alarm's details when subscribed and decodes the JSON reply into a FireAlarm with
 * Gson.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import io.reactivex.Observable

class GetAlarmDetailBiz:IGetAlarmDetailBiz {
    override fun getData(map: Map<String, Any>): Observable<FireAlarm> {
      return  Observable.create<FireAlarm> {emitter ->
            val type=map["type"].toString()
            val alarm_sn=map["alarm_sn"].toString()
            var result:String= service_cfs_beijing(Cfs119Class.getInstance().comm_ip).getAlarmDetail(type,alarm_sn)
            // Only an empty reply fails here; a Gson parse exception also reaches onError, because
            // create catches it.
            if(result!="") {
                emitter.onNext(Gson().fromJson(result,FireAlarm::class.java))
            }else{
                emitter.onError(Throwable("网络错误"))
            }
        }
    }
}
