/*
 * Sends one street operation for a user account through Service_Fire_Company on subscription. It
 * emits the reply only when that reply is exactly "true"; any other reply becomes an error.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.service.Service_Fire_Company;

import java.util.Map;

import rx.Observable;

public class OperateUserStreetBiz implements IOperateUserStreetBiz
{
    @Override
    public Observable<String> operate(Map<String, String> map)
    {
        return Observable.create(subscriber ->
        {
            // A key that is not in the map yields null here, and that null is passed straight to
            // the service.
            String Street = map.get("street");
            String operate = map.get("operate");
            String UserAccount = map.get("userAccount");
            String mResultStr = new Service_Fire_Company().operateUserStreet(UserAccount, Street, operate);
            if(mResultStr.equals("true"))
            {
                subscriber.onNext(mResultStr);
            }
            else
            {
                subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
