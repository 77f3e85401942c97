/*
 * Fetches one user's base information from the remote service when subscribed, maps the JSON reply
 * to a UserBaseInfo with Gson and emits it. An empty reply emits an error instead.
 */
package com.torvato.beijing.biz

import com.torvato.beijing.entity.UserBaseInfo
import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import com.google.gson.Gson
import io.reactivex.Observable

class GetUserBaseInfoBiz : IGetUserBaseInfoBiz {
    val app = Cfs119Class.getInstance()
    val gson = Gson()
    override fun getData(map: Map<String, Any>): Observable<UserBaseInfo> {
        return Observable.create {
            // A missing key gives the string "null" here.
            val userautoid = map["userautoid"].toString()
            val result = service_cfs_beijing(app.getComm_ip()).getUserBaseInfo(userautoid)
            if (result != "") {
                val bean = gson.fromJson(result, UserBaseInfo::class.java)
                it.onNext(bean)
            } else {
                it.onError(Throwable("网络错误"))
            }
        }
    }
}
