/*
 * Loads alarm records for the given alarm_sn and userautoid when subscribed, turning the server's
 * JSON array reply into a list of CFS_Alarm objects decoded by the shared Gson field.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.CFS_Alarm
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetCFS_AlarmBiz: IGetCFS_AlarmBiz {
    val gson= Gson()
    /**
     * Resolved once per instance; comm_ip is read from it again at each subscription.
     */
    val app=Cfs119Class.getInstance()
    override fun getData(map: Map<String, Any>): Observable<MutableList<CFS_Alarm>> {
       return Observable.create<MutableList<CFS_Alarm>> {emitter ->
           val alarm_sn=if(map.containsKey("alarm_sn")) map["alarm_sn"].toString() else ""
           val userautoid=if(map.containsKey("userautoid")) map["userautoid"].toString() else ""
           val result=service_cfs_beijing(app.comm_ip).getAlarmDetail(alarm_sn,userautoid)
           if(result!=""){
               val parser= JsonParser()
               // The reply must be a top-level JSON array; an object or malformed text throws and
               // ends in onError, while an empty array emits an empty list.
               val json=parser.parse(result).asJsonArray
               var list=ArrayList<CFS_Alarm>()
               json.forEach {
                   list.add(gson.fromJson(it,CFS_Alarm::class.java))
               }
               emitter.onNext(list)
           }else{
               emitter.onError(Throwable("网络错误"))
           }
       }
    }
}
