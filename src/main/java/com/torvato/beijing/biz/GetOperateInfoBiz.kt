/*
 * Queries operation records for an alarm type, sending location and dates as empty strings when
 * they are absent, and emits them as an OperateInfo list decoded from the JSON array reply with
 * the shared Gson field.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.OperateInfo
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetOperateInfoBiz :IGetOperateInfoBiz{
    val app=Cfs119Class.getInstance()
    val gson=Gson()
    override fun getData(map: Map<String, Any>): Observable<MutableList<OperateInfo>> {
        return Observable.create<MutableList<OperateInfo>> {emitter ->
            val alarm_type=map["alarmType"].toString()
            val location=if(map.containsKey("location")) map["location"].toString() else ""
            val startDate=if(map.containsKey("startDate")) map["startDate"].toString() else ""
            val endDate=if(map.containsKey("endDate")) map["endDate"].toString() else ""
            // Location comes before alarm type in this call, the reverse of the order in which
            // they are read.
            val json= service_cfs_beijing(app.comm_ip).getOperateInfo(location,alarm_type,startDate,endDate)
           if(json!="") {
               var result = ArrayList<OperateInfo>()
               val parser = JsonParser()
               parser.parse(json).asJsonArray.forEach {
                   result.add(gson.fromJson(it, OperateInfo::class.java))
               }
               emitter.onNext(result)
           }else{
               emitter.onError(Throwable("网络错误"))
           }
        }
    }
}
