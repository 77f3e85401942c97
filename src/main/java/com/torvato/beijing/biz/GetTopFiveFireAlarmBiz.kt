/*
 * Fetches a fire alarm list for a location and account and emits it as FireAlarm objects, treating
 * one fixed sentinel reply as an empty result instead of an error.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetTopFiveFireAlarmBiz: IGetTopFiveFireAlarm {
    val app=Cfs119Class.getInstance()
    val gson=Gson()
    override fun getData(map: Map<String, Any>): Observable<MutableList<FireAlarm>> {
        return Observable.create<MutableList<FireAlarm>>{emitter ->
            val location=if(map.containsKey("location")) map["location"].toString() else ""
            val userAccount=if(map.containsKey("userAccount")) map["userAccount"].toString() else ""
            val json= service_cfs_beijing(app.comm_ip).getTopFiveFireAlarm(location,userAccount)
            // There are three outcomes: a JSON array is decoded, the sentinel string emits an
            // empty list so subscribers see success, and an empty reply errors.
            if(json!="" && json!="没有数据") {
                val alarmList = ArrayList<FireAlarm>()
                val parse = JsonParser()
                // Any other non-JSON text fails to parse here and reaches subscribers through
                // onError.
                parse.parse(json).asJsonArray.forEach {
                    alarmList.add(gson.fromJson(it, FireAlarm::class.java))
                }
                emitter.onNext(alarmList)
            }else if(json=="没有数据"){
                emitter.onNext(ArrayList<FireAlarm>())
            }else{
                emitter.onError(Throwable("网络错误"))
            }
        }
    }
}
