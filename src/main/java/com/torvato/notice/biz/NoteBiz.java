/*
 * Loads a user's notices one page at a time and marks a notice as read. getNotes chains getJson,
 * which requests one page using the login from the shared app singleton, into getEntity through
 * flatMap, which parses the reply and either emits it as the first page or appends it to the
 * caller's list. setReadStatus is a separate single request. Every source uses Observable.create,
 * so it runs on subscription and ends with onNext or onError, never onCompleted.
 */
package com.torvato.notice.biz;

import com.torvato.datahandling.analyse.analyseZytzXml;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NoteBiz implements INoteBiz {

    private Cfs119Class app;

    public NoteBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<NoteClase>> getNotes(final List<NoteClase> oldList, final Map<String, String> data) {
        return getJson(data)
                .flatMap(new Func1<String, Observable<List<NoteClase>>>() {
                    @Override
                    public Observable<List<NoteClase>> call(String s) {
                        // The request map is passed on because getEntity decides from its "page"
                        // entry whether to append.
                        return getEntity(s,oldList,data);
                    }
                });
    }

    @Override
    public Observable<String> setReadStatus(final String code) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Whatever qr returns is emitted as is; unlike the other requests there is no null
                // or empty check.
                subscriber.onNext(new service_zytz(app.getComm_ip())
                        .qr(code));
            }
        });
    }

    private Observable<String> getJson(final Map<String, String> data) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String str = new service_zytz(app.getComm_ip())
                        .getNotes(app.getUi_userAccount(),
                                app.getUi_userPwd(),
                                data.get("page"),
                                "15",
                                data.get("parent_code"),
                                data.get("username"));
                if (str!=null&&!str.equals("")){
                    subscriber.onNext(str);
                }else {
                    subscriber.onError(new Throwable("无数据"));
                }
            }
        });
    }

    private Observable<List<NoteClase>> getEntity(final String json,
                                                  final List<NoteClase> oldList,
                                                  final Map<String, String> data) {
        return Observable.create(new Observable.OnSubscribe<List<NoteClase>>() {
            @Override
            public void call(Subscriber<? super List<NoteClase>> subscriber) {
                try {
                    List<NoteClase> xml = new analyseZytzXml().read_Nodes_XML(json);
                    // "page" must hold an integer; a missing or non-numeric value throws
                    // NumberFormatException, which the catch reports as a parse error.
                    if (Integer.parseInt(data.get("page")) > 1){
                        if (xml.size()>0){
                            // Later pages grow the caller's list in place and emit that same list;
                            // e.g. 15 old items plus a second page of 15 emits one list of 30.
                            oldList.addAll(xml);
                            subscriber.onNext(oldList);
                        }else {
                            // An empty later page signals the end of the data as an error,
                            // distinct from the empty first page below.
                            subscriber.onError(new Throwable("没有更多数据了.."));
                        }
                    }else {
                        if (xml.size()>0){
                            subscriber.onNext(xml);
                        }else {
                            subscriber.onError(new Throwable("没有消防通知记录"));
                        }
                    }
                }catch (Exception ignored){
                    subscriber.onError(new Throwable("解析异常!!"));
                }
            }
        });
    }
}
