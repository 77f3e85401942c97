/*
 * Fetches a page of false-alarm analysis and flattens it into one typed list for a multi-type list
 * view, where item_type tells the rows apart. JSON rows are sorted into date points, unit rows or
 * detector rows by the key each carries. On page 1, a trend title, an optional chart item built
 * from the date points and a second section title are inserted at the front. Failure and empty
 * responses are handled as in the other queries: an empty string becomes an error and "empty"
 * becomes an empty list.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.FalseData;
import com.cyvirix.FireCompany.entity.FalseDateData;
import com.cyvirix.FireCompany.entity.FalseLineData;
import com.cyvirix.FireCompany.entity.NodeFalseData;
import com.cyvirix.FireCompany.entity.UnitFalseData;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFalseDataBiz implements IGetFalseDataBiz {

    /**
     * One Gson instance is reused for both the key-probing map parse and the typed parse of every
     * element.
     */
    private Gson gson = new Gson();

    @Override
    public Observable<List<FalseData>> getData(Map<String, Object> params) {
        return Observable.create((Observable.OnSubscribe<List<FalseData>>) e -> {
            String location = "", street = "", userAutoId = "", date = "";
            int curPage = 0;
            if (params.containsKey("location")) location = params.get("location").toString();
            if (params.containsKey("street")) street = params.get("street").toString();
            if (params.containsKey("userautoid")) userAutoId = params.get("userautoid").toString();
            if (params.containsKey("date")) date = params.get("date").toString();
            // userAutoId and date together choose the second title's wording: unit-level or
            // detector-level, and seven-day or single-day.
            if (params.containsKey("curPage")) curPage = Integer.parseInt(params.get("curPage").toString());
            String response = new Service_Fire_Company().getFalseDataAnalysis(location, street, userAutoId, date, curPage, 10);

            List<FalseData> list = new ArrayList<>();

            switch (response) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onNext(list);
                    break;
                default:
                    // Date rows are gathered apart from the list so they can be merged into a
                    // single chart item, while unit and detector rows go straight into the list in
                    // server order.
                    JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                    List<FalseDateData> falseDateDataList = new ArrayList<>();
                    for (JsonElement element : jsonArray) {
                        // Each element is first read as a raw HashMap only to test its keys;
                        // "date" is checked before "userautoid", so an element carrying both is
                        // treated as a date row.
                        Map data = gson.fromJson(element, HashMap.class);
                        if (data.containsKey("date")) {
                            // 时间数据
                            falseDateDataList.add(gson.fromJson(element, FalseDateData.class));
                        } else if (data.containsKey("userautoid")) {
                            // 单位数据
                            UnitFalseData unitFalseData = gson.fromJson(element, UnitFalseData.class);
                            unitFalseData.setItem_type(2);
                            list.add(unitFalseData);
                        } else {
                            // 探测器数据
                            NodeFalseData nodeFalseData = gson.fromJson(element, NodeFalseData.class);
                            nodeFalseData.setItem_type(3);
                            list.add(nodeFalseData);
                        }
                    }
                    // Headers are added only on page 1, so later pages append plain rows; date
                    // rows arriving on any other page are collected but never added.
                    if (curPage == 1) {
                        if (falseDateDataList.size() > 0) {
                            // 时间线
                            FalseLineData lineData = new FalseLineData();
                            lineData.setDatas(falseDateDataList);
                            lineData.setItem_type(0);
                            list.add(0, lineData);
                        }
                        // The trend title is inserted at 0 after the chart, which pushes the chart
                        // to index 1 so the title sits above it.
                        FalseData temp_item = new FalseData();
                        temp_item.setItem_type(1);
                        temp_item.setTitle("七天内误报走势");
                        list.add(0, temp_item);
                        FalseData temp_item1 = new FalseData();
                        temp_item1.setItem_type(1);
                        if (userAutoId.equals("")) {
                            if (date.equals("")) {
                                temp_item1.setTitle("七日内误报单位");
                            } else {
                                try {
                                    // The date must match yyyy/M/d H:mm:ss, and only its
                                    // day-of-month number followed by 日 is kept in the title.
                                    temp_item1.setTitle(new SimpleDateFormat("d日").format(new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(date)) + "误报单位");
                                } catch (ParseException e1) {
                                    // If parsing fails, the stack trace is printed and temp_item1
                                    // is still inserted below without a title set.
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            if (date.equals("")) {
                                temp_item1.setTitle("七日内误报探测器");
                            } else {
                                try {
                                    temp_item1.setTitle(new SimpleDateFormat("d日").format(new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(date)) + "误报探测器");
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        // Index 2 puts this title after the trend title and the chart when date
                        // rows exist, and index 1 puts it after the trend title alone otherwise.
                        list.add(falseDateDataList.size() > 0 ? 2 : 1, temp_item1);
                    }
                    // On page 1 with date rows the list reads trend title, chart, second title,
                    // then the unit or detector rows; without date rows the chart is absent.
                    e.onNext(list);
                    break;
            }
        });
    }
}
