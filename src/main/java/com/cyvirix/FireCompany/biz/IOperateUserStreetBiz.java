/*
 * Contract for a street operation whose Observable emits the service's reply string.
 */
package com.cyvirix.FireCompany.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateUserStreetBiz
{
    Observable<String> operate(Map<String,String> map);
}
