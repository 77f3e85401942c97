/*
 * Loads one page of a user's alarm records from the remote service when subscribed and emits them
 * as a single list of FireAlarm. An empty reply string becomes an error instead.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.FireAlarm
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetUserBaseInfoAlarm : IGetUserBaseInfoAlarmBiz {
    override fun getData(map: Map<String, Any>): Observable<MutableList<FireAlarm>> {
        return Observable.create {
            val userautoid = map["userautoid"].toString()
            // The cast throws if curPage is absent or is not an Int, and Observable.create passes
            // that exception to onError.
            val curPage = map["curPage"] as Int
            val app = Cfs119Class.getInstance()
            // Page size is fixed at 10 records.
            val result = service_cfs_beijing(app.getComm_ip()).getUserBaseInfoAlarm(
                    userautoid,curPage,10)
            if (result != "") {
                val list = mutableListOf<FireAlarm>()
                val parser = JsonParser()
                val array = parser.parse(result).asJsonArray
                for (element in array) {
                    val res = Gson().fromJson<FireAlarm>(element, FireAlarm::class.java)
                    list.add(res)
                }
                it.onNext(list)
            } else {
                it.onError(Throwable("网络错误"))
            }
        }
    }
}
