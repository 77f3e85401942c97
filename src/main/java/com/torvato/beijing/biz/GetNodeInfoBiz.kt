/*
 * Loads node records for a user, type and date range when subscribed, and emits them as a list of
 * NodeInfo decoded from the server's JSON array reply.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.NodeInfo
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetNodeInfoBiz:IGetNodeInfoBiz {
    private var app=Cfs119Class.getInstance()
    override fun getData(map: Map<String, Any>): Observable<MutableList<NodeInfo>> {
       return Observable.create<MutableList<NodeInfo>> {emitter ->
           val userautoid=if(map.containsKey("userautoid")) map["userautoid"].toString() else ""
           val startDate=if(map.containsKey("startDate")) map["startDate"].toString() else ""
           val endDate=if(map.containsKey("endDate")) map["endDate"].toString() else ""
           val type=if(map.containsKey("type")) map["type"].toString() else ""
           // The argument order differs from the order the keys are read in: type comes first,
           // then user, then start and end dates.
           val result= service_cfs_beijing(app.comm_ip).getNodeInfo(type, userautoid,startDate,endDate)
           if(result!="") {
               val parse = JsonParser()
               val nodeList = ArrayList<NodeInfo>()
               val root = parse.parse(result).asJsonArray
               root.forEach {
                   // A new Gson is built for each element; an empty array emits an empty list.
                   nodeList.add(Gson().fromJson(it, NodeInfo::class.java))
               }
               emitter.onNext(nodeList)
           }else{
                emitter.onError(Throwable("网络错误"))
           }
       }
    }
}
