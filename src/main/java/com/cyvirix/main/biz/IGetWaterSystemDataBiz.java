/*
 * Implemented by GetWaterSystemDataBiz, which reads the sys_id key and emits the channel list.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.Water_ChannelInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetWaterSystemDataBiz {
    Observable<List<Water_ChannelInfo>>getData(Map<String ,String> param);
}
