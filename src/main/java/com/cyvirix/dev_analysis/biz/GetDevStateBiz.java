/*
 * Builds a fixed set of ten chart entries whose first label follows the requested statistics
 * period, and hands them to a subscriber as one list. Nothing runs until the returned Observable
 * is subscribed, and each subscription builds a new list. The counts are the same for every
 * period; only the unit label changes between the three cases.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.dev_analysis.entity.DevState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetDevStateBiz implements IGetDevStateBiz {
    @Override
    public Observable<List<DevState>> getData(Map<String, String> map) {
        // The lambda runs at subscription time, so a missing dateType key throws
        // NullPointerException then, not when getData is called.
        return Observable.create((Subscriber<? super List<DevState>> observbale) -> {
            String dateType = map.get("dateType").toString();   //统计类型：年-按年度；月-按月份；其他-按日
            List<DevState> list = new ArrayList<>();
            DevState state0;
            DevState state1;
            DevState state2;
            DevState state3;
            DevState state4;
            DevState state5;
            DevState state6;
            DevState state7;
            DevState state8;
            DevState state9;
            // Any dateType other than 年 or 月, including an empty string, falls to the default
            // case, which labels the entries 时.
            switch (dateType){
                case "年":
                    //按年度
                    state0=new DevState("月","1",10,10,30);
                    state1=new DevState("月","2",20,30,20);
                    state2=new DevState("月","3",30,20,40);
                    state3=new DevState("月","4",20,40,60);
                    state4=new DevState("月","5",40,60,30);
                    state5=new DevState("月","6",50,50,40);
                    state6=new DevState("月","7",30,20,10);
                    state7=new DevState("月","8",60,10,20);
                    state8=new DevState("月","9",20,30,50);
                    state9=new DevState("月","10",30,10,30);
                    break;
                case "月":
                    //按月份
                    state0=new DevState("日","1",10,10,30);
                    state1=new DevState("日","2",20,30,20);
                    state2=new DevState("日","3",30,20,40);
                    state3=new DevState("日","4",20,40,60);
                    state4=new DevState("日","5",40,60,30);
                    state5=new DevState("日","6",50,50,40);
                    state6=new DevState("日","7",30,20,10);
                    state7=new DevState("日","8",60,10,20);
                    state8=new DevState("日","9",20,30,50);
                    state9=new DevState("日","10",30,10,30);
                    break;
               default:
                   //按日
                   state0=new DevState("时","1",10,10,30);
                   state1=new DevState("时","2",20,30,20);
                   state2=new DevState("时","3",30,20,40);
                   state3=new DevState("时","4",20,40,60);
                   state4=new DevState("时","5",40,60,30);
                   state5=new DevState("时","6",50,50,40);
                   state6=new DevState("时","7",30,20,10);
                   state7=new DevState("时","8",60,10,20);
                   state8=new DevState("时","9",20,30,50);
                   state9=new DevState("时","10",30,10,30);
                   break;
            }

            // Every branch assigns all ten locals, which is why they can be added here without a
            // definite-assignment error. The list keeps the entries in position order 1 to 10.
            list.add(state0);
            list.add(state1);
            list.add(state2);
            list.add(state3);
            list.add(state4);
            list.add(state5);
            list.add(state6);
            list.add(state7);
            list.add(state8);
            list.add(state9);

            // The whole list reaches the subscriber in a single onNext call.
            observbale.onNext(list);
        });
    }
}
