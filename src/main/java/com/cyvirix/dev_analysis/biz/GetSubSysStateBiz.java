/*
 * Builds three fixed entries, one per subsystem, for the requested record type and emits them to
 * each subscriber as one list. The type changes only the third label of each entry. The count and
 * percentage are the same for every subsystem and every type.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.dev_analysis.entity.SubSysState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetSubSysStateBiz implements IGetSubSysStateBiz {
    @Override
    public Observable<List<SubSysState>> getData(Map<String, String> map) {
        return Observable.create((Subscriber<? super List<SubSysState>> observable) -> {
            // A missing type key throws NullPointerException when the Observable is subscribed,
            // not when getData is called.
            String type = map.get("type").toString();   //type:报警;误报;故障
            List<SubSysState> list = new ArrayList<>();
            SubSysState state0;
            SubSysState state1;
            SubSysState state2;
            switch (type){
                // Each entry gets the count 10 and the share 33.33f, so the three shares add up to
                // 99.99.
                case "报警":
                    state0 =new SubSysState("1","火灾报警","报警",10,33.33f);
                    state1 =new SubSysState("1","消防水","报警",10,33.33f);
                    state2 =new SubSysState("1","电气火灾","报警",10,33.33f);
                    break;
                case "误报":
                    state0 =new SubSysState("1","火灾报警","误报",10,33.33f);
                    state1 =new SubSysState("1","消防水","误报",10,33.33f);
                    state2 =new SubSysState("1","电气火灾","误报",10,33.33f);
                    break;
                case "故障":
                    state0 =new SubSysState("1","火灾报警","故障",10,33.33f);
                    state1 =new SubSysState("1","消防水","故障",10,33.33f);
                    state2 =new SubSysState("1","电气火灾","故障",10,33.33f);
                    break;
                // An unrecognised type still yields three entries, built with the no-argument
                // constructor, so the list always has three items.
                default:
                    state0 =new SubSysState();
                    state1 =new SubSysState();
                    state2 =new SubSysState();
                    break;
            }
            list.add(state0);
            list.add(state1);
            list.add(state2);
            observable.onNext(list);
        });
    }
}
