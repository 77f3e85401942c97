package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationUnitInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implemented by GetLocationUnitInfoBiz, which returns ten rows per page starting at page 0.
 */
public interface IGetLocationUnitInfoBiz
{
    /**
     * 获取区域内的单位信息
     * @param stringObjectMap
     * location, street, unit_type, alarm_type, order_by, keyword, curPage（均可缺省）
     */
    Observable<List<LocationUnitInfo>> getData(Map<String,Object> stringObjectMap);
}
