/*
 * Provides a fixed set of 20 device categories instead of fetching them, and ignores the params
 * map. Observable.create runs the lambda again for each subscriber, so each one gets its own new
 * list, delivered through one onNext and then onCompleted. No onError is ever emitted. The list is
 * built on whatever thread subscribes, unless the caller picks a scheduler.
 */
package com.cyvirix.fire_device.entity;

import com.cyvirix.fire_device.biz.IGetFireDeviceDataBiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFireDeviceDataBiz implements IGetFireDeviceDataBiz {
    @Override
    public Observable<List<FireDeviceType>> getData(Map<String, String> params) {
        // The lambda runs on every subscription, so each refresh rebuilds the same list.
        return Observable.create(sub -> {
            List<FireDeviceType> deviceTypeList = new ArrayList<FireDeviceType>();
            // Each entry counts all of its devices as normal, with zero fault and zero pb; for
            // example, "火灾报警" has 97 total and 97 normal.
            deviceTypeList.add(new FireDeviceType("火灾报警", 97, 97, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防水", 53, 53, 0, 0));
            deviceTypeList.add(new FireDeviceType("电气火灾", 12, 12, 0, 0));
            deviceTypeList.add(new FireDeviceType("智慧用电", 8, 8, 0, 0));
            deviceTypeList.add(new FireDeviceType("视频联动", 10, 10, 0, 0));
            deviceTypeList.add(new FireDeviceType("LORA无线基站", 1, 1, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防设施管理", 58, 58, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防电子巡查", 11, 11, 0, 0));
            deviceTypeList.add(new FireDeviceType("独立感烟", 13, 13, 0, 0));
            deviceTypeList.add(new FireDeviceType("小微无线报警", 6, 6, 0, 0));
            deviceTypeList.add(new FireDeviceType("安防报警", 7, 7, 0, 0));
            deviceTypeList.add(new FireDeviceType("室外消火栓", 1, 1, 0, 0));
            deviceTypeList.add(new FireDeviceType("防火门", 2, 2, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防电源", 4, 4, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防疏散通道", 2, 2, 0, 0));
            deviceTypeList.add(new FireDeviceType("环境监测", 2, 2, 0, 0));
            deviceTypeList.add(new FireDeviceType("消防电梯", 1, 1, 0, 0));
            deviceTypeList.add(new FireDeviceType("考勤人员管理", 1, 1, 0, 0));
            deviceTypeList.add(new FireDeviceType("车辆安全", 1, 1, 0, 0));
            deviceTypeList.add(new FireDeviceType("其他", 15, 15, 0, 0));
            // Emits the whole list as a single item and then completes, so a subscriber sees
            // exactly one value.
            sub.onNext(deviceTypeList);
            sub.onCompleted();
        });
    }
}
