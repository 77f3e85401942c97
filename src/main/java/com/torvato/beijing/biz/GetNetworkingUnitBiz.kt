/*
 * Fetches one page of ten rows from the remote service and emits them in a map under a key that
 * names their type, so callers must check for "unit" or "division" before reading the list.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireDivision
import com.torvato.beijing.entity.NetworkingUnit
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetNetworkingUnitBiz :IGetNetworkingUnitBiz{
    var app=Cfs119Class.getInstance()
    private val gson=Gson()
    override fun getData(map: Map<String, Any>): Observable<MutableMap<String, Any>> {
       return Observable.create<MutableMap<String, Any>> {emitter ->
           val state=if(map.containsKey("state")) map["state"].toString() else ""
           // curPage must be an Int when present, or the cast throws and the Observable errors;
           // when absent it defaults to page 0.
           val curPage=if(map.containsKey("curPage")) map["curPage"]as Int else 0
           val location=map["location"].toString()
           var result=HashMap<String, Any>()
           val json= service_cfs_beijing(app.comm_ip).getNetworkingUnit(location,state,curPage,10)
           if(json!=""){
               val parse= JsonParser()
               val array=parse.parse(json).asJsonArray
               // A non-empty location, including the text "null" from a missing key, decodes
               // NetworkingUnit rows under "unit"; only an empty location decodes FireDivision
               // rows under "division".
               if(location!="") {
                   var list = ArrayList<NetworkingUnit>()
                   array.forEach {
                       list.add(gson.fromJson(it, NetworkingUnit::class.java))
                   }
                   result["unit"]=list
                   emitter.onNext(result)
               }else{
                   var list = ArrayList<FireDivision>()
                   array.forEach {
                       list.add(gson.fromJson(it, FireDivision::class.java))
                   }
                   result["division"]=list
                   emitter.onNext(result)
               }
           }else{
               emitter.onError(Throwable("网络错误"))
           }
       }
    }
}
