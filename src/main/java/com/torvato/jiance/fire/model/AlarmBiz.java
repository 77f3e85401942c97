/*
 * Loads alarm records page by page as RxJava observables. getAlarm chains two steps: a request
 * step that fetches the raw response for the requested page, and a parse step that turns it into
 * CFS_Alarm items. For pages after the first, the parse step appends the new items to the caller's
 * own list and emits that list again. At the page boundary it clears a repeated date header so the
 * same date is not headed twice. The address and account values for each request come from the
 * Cfs119Class instance read in the constructor.
 */
package com.torvato.jiance.fire.model;

import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.main.entity.Cfs119Class;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AlarmBiz implements IAlarmBiz {
    private Cfs119Class app;
    public AlarmBiz() {
        app=Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_Alarm>>getAlarm(final List<CFS_Alarm> list, final Map<String, String> params) {
        // The response string from getJson feeds the parse-and-merge step. Both steps parse params
        // "code" and "page" with Integer.parseInt, so a missing or non-numeric value throws
        // NumberFormatException.
        return getJson(params).flatMap(new Func1<String, Observable<List<CFS_Alarm>>>() {
            @Override
            public Observable<List<CFS_Alarm>> call(String s) {
                return getAlarm(s,params,list);
            }
        });
    }

    private Observable<String> getJson(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // When "code" is anything but 1, no request is made and an empty string is emitted
                // in place of a response. Otherwise the request passes the date 30 days back, the
                // page number and a fixed 50.
                subscriber.onNext(Integer.parseInt(params.get("code"))!=1 ? "" :
                         new service_znjj(app.getComm_ip())
                         .getCFS_FAtDailyOneMonthFire(app.getUi_userAccount(),app.getUi_userPwd(),gettimeString(), Integer.parseInt(params.get("page")), 50));
            }
        });
    }

    private Observable<List<CFS_Alarm>> getAlarm(final String json, final Map<String, String> params, final List<CFS_Alarm> list) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_Alarm>>() {
            @Override
            public void call(Subscriber<? super List<CFS_Alarm>> subscriber)
            {
                List<CFS_Alarm>new_list=new ArrayList<>();

                try {
                    new_list=new analyseZnjjXml().read_cfs_alarm_XML(json);
                    // A page above 1 is appended to the shown list, and page 1 or lower replaces
                    // it. If the shown list is empty on a later page, list.get(-1) throws, and the
                    // catch reports that through onError.
                    if (Integer.parseInt(params.get("page"))>1)
                    {
                        if (new_list.size()>0) {
                            if (list.get(list.size() - 1).getCfsdatename()!= null) {
                                // Equal dates mean the new page continues the last shown day, so
                                // its first header is dropped. For example, if the last shown
                                // header and the first new header are both date D, the new alarm
                                // stays under the existing D header.
                                if (new_list.get(0).getCfsdatename().getCfsdate_date().equals(list.get(list.size() - 1).getCfsdatename().getCfsdate_date())) {
                                    new_list.get(0).setCfsdatename(null);
                                }
                            }
                            else {
                                // When the last shown alarm has no header, the nearest earlier
                                // header gives its date for the same comparison.
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    if (list.get(i).getCfsdatename() != null) {
                                        if (new_list.get(0).getCfsdatename().getCfsdate_date().equals(list.get(i).getCfsdatename().getCfsdate_date())) {
                                            new_list.get(0).setCfsdatename(null);
                                        }
                                        // The search stops at the nearest header whether or not
                                        // its date matched. If no alarm in the list has a header,
                                        // the new header is kept.
                                        break;
                                    }
                                }
                            }
                            for (CFS_Alarm alarm:new_list)
                            {
                                list.add(alarm);
                            }
                            subscriber.onNext(list);
                        }
                        else {
                            // An empty later page ends paging with the end-of-data message that
                            // FireAlarmPresenter checks for.
                            subscriber.onError(new Throwable("无更多数据.."));
                        }
                    }
                    else {
                        subscriber.onNext(new_list);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
    //获取一个月前的时间 输出yyyy-MM-dd
    private String gettimeString() {
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Subtracts 30 days, not a calendar month. With a 28-day February, March 15 gives 02-13.
        cal.add(Calendar.DATE,-30);

        return format.format(cal.getTime());
    }
}
