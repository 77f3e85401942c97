/*
 * Builds a sectioned list of a unit's working data for display. The service returns one JSON array
 * that mixes monitor entries and channel entries, and each entry becomes its own UnitWorkingData
 * subclass with an item type. Item type 1 marks MonitorWorkingData, 2 marks ChannelInfo and 0
 * marks a header row. One header is then inserted ahead of the first row of each type.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.cyvirix.main.entity.ChannelInfo;
import com.cyvirix.main.entity.MonitorWorkingData;
import com.cyvirix.main.entity.UnitWorkingData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUnitWorkingDatabiz implements IGetUnitWorkingDatabiz {
    @Override
    public Observable<List<UnitWorkingData>> getData(final String unitId) {
        return Observable.create(new Observable.OnSubscribe<List<UnitWorkingData>>() {
            @Override
            public void call(Subscriber<? super List<UnitWorkingData>> subscriber) {
                String response = new service_cfsSmart_new("").getUnitWorkingData(unitId);
                switch (response) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<UnitWorkingData>());
                        break;
                    default:
                        List<UnitWorkingData> dataList = new ArrayList<>();
                        JsonArray array = new JsonParser().parse(response).getAsJsonArray();
                        for (JsonElement element : array) {
                            // Each element is parsed twice: first into a raw map only to read its
                            // type field, then into the concrete class. Any type other than
                            // "monitor" becomes a ChannelInfo.
                            String type = (String) ((Map) new Gson().fromJson(element, HashMap.class)).get("type");
                            if (type.equals("monitor")) {
                                MonitorWorkingData monitorWorkingData = new Gson().fromJson(element, MonitorWorkingData.class);
                                monitorWorkingData.setItemType(1);
                                dataList.add(monitorWorkingData);
                            } else {
                                ChannelInfo channelInfo = new Gson().fromJson(element, ChannelInfo.class);
                                channelInfo.setItemType(2);
                                dataList.add(channelInfo);
                            }
                        }
                        // Insert a section header before the first item of each type
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getItemType() == 1) {
                                UnitWorkingData data = new UnitWorkingData();
                                data.setTitle("传输装置");
                                data.setItemType(0);
                                data.setDrawable(R.drawable.ypt_alarm_equipment_icon);
                                dataList.add(i, data);
                                // Stopping after one insert keeps a single header; without the
                                // break the same item, now shifted to i+1, would be met again and
                                // headers would be inserted endlessly.
                                break;
                            }
                        }

                        // This scan runs after the first insert, so its indices already count the
                        // monitor header. For example, types [1,2,1] become [0,1,2,1], the channel
                        // header lands at index 2, and the result is [0,1,0,2,1]. Only the first
                        // occurrence of each type gets a header, and mixed orders are not
                        // regrouped.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getItemType() == 2) {
                                UnitWorkingData data = new UnitWorkingData();
                                data.setTitle("监测点");
                                data.setItemType(0);
                                data.setDrawable(R.drawable.independen_smoke_icon);
                                dataList.add(i, data);
                                break;
                            }
                        }
                        subscriber.onNext(dataList);
                        break;
                }
            }
        });
    }
}
