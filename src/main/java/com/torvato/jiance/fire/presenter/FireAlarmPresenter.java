/*
 * Drives the fire-alarm list screen. It asks AlarmBiz for a page using the list and parameters the
 * view holds, then flattens the resulting alarms into typed rows for display. Rows or errors go
 * back to the view on the main thread. The flattening step also stores the merged alarm list back
 * in the view, so the next page is merged against it.
 */
package com.torvato.jiance.fire.presenter;

import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.jiance.fire.model.AlarmBiz;
import com.torvato.jiance.fire.view.IFireAlarmView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FireAlarmPresenter {
    private IFireAlarmView view;
    private AlarmBiz biz;
    public FireAlarmPresenter(IFireAlarmView view) {
        this.view=view;
        biz=new AlarmBiz();
    }

    public void showData() {
        biz.getAlarm(view.getList(), view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A load-more request skips the progress indicator; any other status shows
                        // it.
                        if (!view.getStatus().equals("more"))
                        {
                            view.showProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<CFS_Alarm>, Observable<List<Map<String, Object>>>>() {
                    @Override
                    public Observable<List<Map<String, Object>>> call(List<CFS_Alarm> cfs_alarms) {
                        return getHashMap(cfs_alarms);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Object>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(List<Map<String, Object>> list) {
                        view.showData(list);
                        view.hideProgress();
                    }
                });
    }

    private void showError(Throwable e) {
        // The end-of-data error shows its own message, any other error its message; both hide
        // the progress indicator.
        if (e.toString().contains("无更多数据"))
        {
            view.showError("无更多数据");
        }
        else
        {
            view.showError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
        view.hideProgress();
    }

    /**
     * Each alarm becomes an optional header row of type "1", followed by one type "2" row per
     * entry. For example, an alarm with a header and two entries, plus one whose header was
     * cleared and has one entry, yields rows 1, 2, 2, 2.
     */
    private Observable<List<Map<String, Object>>> getHashMap(final List<CFS_Alarm> list) {
        return Observable.create(new Observable.OnSubscribe<List<Map<String, Object>>>() {
            @Override
            public void call(Subscriber<? super List<Map<String, Object>>> subscriber) {
                List<Map<String,Object>>list2=new ArrayList<>();
                for (CFS_Alarm alarm : list)
                {
                    if (alarm.getCfsdatename()!=null)
                    {
                        Map<String,Object>map=new HashMap<>();
                        map.put("type","1");
                        map.put("cfsdatename",alarm.getCfsdatename());
                        list2.add(map);
                    }

                    for (CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean bean : alarm.getCfsdatelist().getCfsdatelistinfo())
                    {
                        Map<String,Object> map=new HashMap<>();
                        map.put("type","2");
                        map.put("cfsdatelistinfo",bean);
                        list2.add(map);
                    }
                }
                // Runs on the io thread before the rows reach the view. The list stored here is
                // what AlarmBiz compares the next page's first header against.
                view.setList(list);
                subscriber.onNext(list2);
            }
        });
    }
}
