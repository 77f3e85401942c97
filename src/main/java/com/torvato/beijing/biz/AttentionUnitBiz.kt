/*
 * Asks the remote service to mark a unit as followed for an account; the request runs on each
 * subscription, on the subscribing thread.
 */
package com.torvato.beijing.biz

import com.torvato.datahandling.request.method.service_cfs_beijing
import com.torvato.main.entity.Cfs119Class
import io.reactivex.Observable

class AttentionUnitBiz :IAttentionUnitBiz{
    override fun attention(map: Map<String, Any>): Observable<String> {
        return Observable.create<String> {emitter ->
            val userautoid=if(map.containsKey("userautoid")) map["userautoid"].toString() else ""
            val userAccount=if(map.containsKey("userAccount")) map["userAccount"].toString() else ""
            val result= service_cfs_beijing(Cfs119Class.getInstance().comm_ip).attention_unit(userAccount,userautoid)
            // Only the exact reply "true" succeeds; any other text becomes the error message.
            if(result=="true"){
                emitter.onNext(result)
            }else{
                emitter.onError(Throwable(result))
            }
        }
    }
}
