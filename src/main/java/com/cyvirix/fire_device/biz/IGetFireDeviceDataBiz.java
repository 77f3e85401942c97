/*
 * Contract for fetching the fire-device category list as an rx Observable, given request
 * parameters.
 */
package com.cyvirix.fire_device.biz;

import com.cyvirix.fire_device.entity.FireDeviceType;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFireDeviceDataBiz {
    Observable<List<FireDeviceType>> getData(Map<String, String> params);
}
