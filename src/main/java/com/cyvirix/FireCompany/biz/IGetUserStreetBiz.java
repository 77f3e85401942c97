/*
 * Contract for loading StreetInfo records as an Observable list, with no arguments.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.StreetInfo;

import java.util.List;

import rx.Observable;

public interface IGetUserStreetBiz
{
    /**
     * 获取消防辖区管辖信息
     */
    Observable<List<StreetInfo>> getData();
}
