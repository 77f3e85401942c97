/*
 * Runs a keyword search on the remote service when subscribed and emits the matching users as one
 * list of UserBaseInfo, built element by element from the JSON array reply. An empty reply becomes
 * an error.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.UserBaseInfo
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable

class GetVagueInfoBiz : IGetVagueInfoBiz {
    private val app = Cfs119Class.getInstance()
    override fun getData(keyword: String): Observable<MutableList<UserBaseInfo>> {
        return Observable.create {
            val result = service_cfs_beijing(app.getComm_ip()).getVagueInfo(keyword)
            if (result != "") {
                val list = mutableListOf<UserBaseInfo>()
                val parser = JsonParser()
                // A reply that is not a JSON array throws here, and Observable.create delivers
                // that to onError.
                val array = parser.parse(result).asJsonArray
                for (element in array){
                    val res = Gson().fromJson<UserBaseInfo>(element,UserBaseInfo::class.java)
                    list.add(res)
                }
                it.onNext(list)
            } else {
                it.onError(Throwable("网络错误"))
            }

        }
    }
}
