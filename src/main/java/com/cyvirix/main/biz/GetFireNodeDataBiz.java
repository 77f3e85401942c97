/*
 * Produces a fixed sample list of ten NodeRunData records after a half-second pause, without any
 * network call. The map's "type" entry picks the label put on every record. Alarm, fault and false
 * alarm each give records numbered 00000001 to 00000010, all located in the first-floor lobby and
 * all carrying the value 10. Any other label gives ten records built with the no-argument
 * constructor. The list is emitted through an RxJava 1 Observable once a subscriber arrives.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.NodeRunData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFireNodeDataBiz implements IGetFireNodeDataBiz {

    @Override
    public Observable<List<NodeRunData>> getData(Map<String, String> map) {
        return Observable.create((Observable.OnSubscribe<List<NodeRunData>>) subscriber -> {
            try {
                // Blocks the subscribing thread for 500 ms before the list is built; an interrupt
                // only prints the stack trace and the build continues.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The map must hold "type": a missing key gives null, and switching on a null string
            // throws NullPointerException.
            String type = map.get("type");
            NodeRunData data1, data2, data3, data4, data5, data6, data7, data8, data9, data10;
            List<NodeRunData> list = new ArrayList<>();
            switch (type) {
                // Each case assigns all ten variables, which Java requires before they are added
                // to the list below; the three labelled cases differ only in the first constructor
                // argument.
                case "报警":
                    data1 = new NodeRunData("报警", "00000001", "一楼大厅", 10);
                    data2 = new NodeRunData("报警", "00000002", "一楼大厅", 10);
                    data3 = new NodeRunData("报警", "00000003", "一楼大厅", 10);
                    data4 = new NodeRunData("报警", "00000004", "一楼大厅", 10);
                    data5 = new NodeRunData("报警", "00000005", "一楼大厅", 10);
                    data6 = new NodeRunData("报警", "00000006", "一楼大厅", 10);
                    data7 = new NodeRunData("报警", "00000007", "一楼大厅", 10);
                    data8 = new NodeRunData("报警", "00000008", "一楼大厅", 10);
                    data9 = new NodeRunData("报警", "00000009", "一楼大厅", 10);
                    data10 = new NodeRunData("报警", "00000010", "一楼大厅", 10);
                    break;
                case "故障":
                    data1 = new NodeRunData("故障", "00000001", "一楼大厅", 10);
                    data2 = new NodeRunData("故障", "00000002", "一楼大厅", 10);
                    data3 = new NodeRunData("故障", "00000003", "一楼大厅", 10);
                    data4 = new NodeRunData("故障", "00000004", "一楼大厅", 10);
                    data5 = new NodeRunData("故障", "00000005", "一楼大厅", 10);
                    data6 = new NodeRunData("故障", "00000006", "一楼大厅", 10);
                    data7 = new NodeRunData("故障", "00000007", "一楼大厅", 10);
                    data8 = new NodeRunData("故障", "00000008", "一楼大厅", 10);
                    data9 = new NodeRunData("故障", "00000009", "一楼大厅", 10);
                    data10 = new NodeRunData("故障", "00000010", "一楼大厅", 10);
                    break;
                case "误报":
                    data1 = new NodeRunData("误报", "00000001", "一楼大厅", 10);
                    data2 = new NodeRunData("误报", "00000002", "一楼大厅", 10);
                    data3 = new NodeRunData("误报", "00000003", "一楼大厅", 10);
                    data4 = new NodeRunData("误报", "00000004", "一楼大厅", 10);
                    data5 = new NodeRunData("误报", "00000005", "一楼大厅", 10);
                    data6 = new NodeRunData("误报", "00000006", "一楼大厅", 10);
                    data7 = new NodeRunData("误报", "00000007", "一楼大厅", 10);
                    data8 = new NodeRunData("误报", "00000008", "一楼大厅", 10);
                    data9 = new NodeRunData("误报", "00000009", "一楼大厅", 10);
                    data10 = new NodeRunData("误报", "00000010", "一楼大厅", 10);
                    break;
                // Unrecognised types still produce ten entries, so the emitted list always has
                // size 10.
                default:
                    data1 = new NodeRunData();
                    data2 = new NodeRunData();
                    data3 = new NodeRunData();
                    data4 = new NodeRunData();
                    data5 = new NodeRunData();
                    data6 = new NodeRunData();
                    data7 = new NodeRunData();
                    data8 = new NodeRunData();
                    data9 = new NodeRunData();
                    data10 = new NodeRunData();
                    break;
            }
            list.add(data1);
            list.add(data2);
            list.add(data3);
            list.add(data4);
            list.add(data5);
            list.add(data6);
            list.add(data7);
            list.add(data8);
            list.add(data9);
            list.add(data10);

            // onNext is the only signal sent here, so subscribers receive one list and no
            // completion call from this code.
            subscriber.onNext(list);
        });
    }
}
