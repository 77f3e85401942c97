/*
 * Contract for submitting disposal information and receiving the server's text reply.
 */
package com.cyvirix.alarm.biz;

import java.util.Map;

import rx.Observable;

public interface IGetCFS_sn_Disposal_InfoBiz {
    Observable<String> operateData(Map<String, Object> map);
}
