/*
 * Fetches a company's contact list from the notes service, derives an uppercase pinyin spelling
 * and an index letter from each person's user name, and emits the list sorted by that letter.
 * getContacts chains getJson, which makes the blocking request with the address and login from the
 * shared app singleton, into getData through flatMap, which parses and sorts. Both stages use
 * Observable.create, so nothing runs until subscription and each subscription repeats the request;
 * each ends with onNext or onError, never onCompleted.
 */
package com.torvato.notice.biz;

import com.torvato.datahandling.analyse.analyseOfficeWB;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WriteNoteClass;
import com.util.ChineseToPinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetContactsBiz implements IGetContactsBiz {

    /**
     * Address and credentials are read from this singleton when a subscriber runs, not when this
     * object is built.
     */
    private Cfs119Class app;
    public GetContactsBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<WriteNoteClass>> getContacts(final Map<String, String> data) {
        return getJson(data)
                .flatMap(new Func1<String, Observable<List<WriteNoteClass>>>() {
                    @Override
                    public Observable<List<WriteNoteClass>> call(String s) {
                        return getData(s);
                    }
                });
    }

    private Observable<String> getJson(final Map<String, String> data){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String str = new service_zytz(app.getComm_ip())
                        .getNotesList(app.getUi_userAccount(),
                                app.getUi_userPwd(),
                                data.get("companycode"),
                                data.get("type"));
                // A null or empty reply is reported as an error here, so getData only ever
                // receives non-empty text.
                if (str!=null&&!str.equals("")){
                    subscriber.onNext(str);
                }else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }

    private Observable<List<WriteNoteClass>> getData(final String json){
        return Observable.create(new Observable.OnSubscribe<List<WriteNoteClass>>() {
            @Override
            public void call(Subscriber<? super List<WriteNoteClass>> subscriber) {
                try {
                    List<WriteNoteClass> xml = new analyseOfficeWB().read_getNotesList_XML(json);
                    List<WriteNoteClass> datas = new ArrayList<>();
                    // An empty parse result becomes an error rather than an empty list, so
                    // subscribers never receive zero contacts.
                    if (xml.size()>0){
                        for(WriteNoteClass data : xml){
                            String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(data.getUserName()).toUpperCase();
                            data.setPinyin(pinyin);
                            // An empty pinyin string makes substring throw, which falls into the
                            // catch below and fails the whole list.
                            String firstLetter = pinyin.substring(0,1);
                            // Only A to Z become an index letter; pinyin starting with a digit or
                            // symbol, such as "1A", is filed under "#".
                            if (firstLetter.matches("[A-Z]")){
                                data.setFirstLetter(firstLetter);
                            }else {
                                data.setFirstLetter("#");
                            }

                            datas.add(data);
                        }
                        // 按首字母排序，"#" 排在最后
                        Collections.sort(datas, (lhs, rhs) -> {
                            // Collections.sort is stable, so people sharing a letter keep the
                            // parser's order; e.g. letters B, #, A, B sort to A, B, B, #.
                            if (lhs.getFirstLetter().contains("#")) {
                                return rhs.getFirstLetter().contains("#") ? 0 : 1;
                            } else if (rhs.getFirstLetter().contains("#")) {
                                return -1;
                            } else {
                                return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
                            }
                        });
                        subscriber.onNext(datas);
                    }else {
                        subscriber.onError(new Throwable("无联系人"));
                    }
                }catch (Exception ignored){
                    // Any exception from parsing, pinyin conversion or sorting is replaced by one
                    // generic error, dropping its cause.
                    subscriber.onError(new Throwable("网络错误1"));
                }
            }
        });
    }
}
