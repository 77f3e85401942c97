/*
 * Fetches one page of detail records for a unit and date range from the server and parses them
 * into entity objects, as an RxJava 1 Observable. getDetails chains getJson, which makes the
 * blocking network call, into getData through flatMap, so parsing starts only once a non-empty
 * reply arrives. No scheduler is chosen here, so both steps run on whatever thread subscribes.
 */
package com.torvato.form_1.biz;

import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.main.entity.Cfs119Class;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads one page of detail records. Pages after the first are appended to a copy of the caller's
 * list.
 */
public class GetStatustucsDetailBiz implements IGetStatustucsDetailsBiz{
    private Cfs119Class app;

    public GetStatustucsDetailBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_FAtDailyNew30ByZnjj_ssxxClass>>
        getDetails(final List<CFS_FAtDailyNew30ByZnjj_ssxxClass> cfs, final Map<String, String> para) {
        // An error from getJson goes straight to the subscriber, and getData is never called.
        return getJson(para)
                .flatMap((String data) ->
                        getData(cfs, para, data));
    }

    private Observable<String> getJson(final Map<String,String> para) {
        return Observable.create(
                (Observable.OnSubscribe<String>) (Subscriber<? super String> subscriber) -> {

                    // Reads shortname, bgtime, endtime and curPage from para, and the address and
                    // credentials from the shared app object. The last two arguments are fixed.
                    String result = new service_znjj(app.getComm_ip())
                                .getCFS_FAtDaily_jqxx(
                                    app.getUi_userAccount(),
                                    app.getUi_userPwd(),
                                    para.get("shortname"),
                                    para.get("bgtime"),
                                    para.get("endtime"),
                                    para.get("curPage"),
                                    "15",
                                    ""

                        );
                    // A null or empty reply becomes an error, and nothing is emitted.
                    if(result == null || result.equals("")){
                        subscriber.onError(new Throwable("网络错误..."));
                    } else {
                        subscriber.onNext(result);
                        }
        });
    }

    private Observable<List<CFS_FAtDailyNew30ByZnjj_ssxxClass>>
        getData(final  List<CFS_FAtDailyNew30ByZnjj_ssxxClass> cfs, final Map<String, String> para, String data) {

        return Observable.create((Subscriber<? super List<CFS_FAtDailyNew30ByZnjj_ssxxClass>> subscriber) -> {
            // curPage is parsed outside the try, so a missing or non-numeric value is not turned
            // into the fixed error message below.
            int Page = Integer.parseInt(para.get("curPage"));
                try{
                analyseZnjjXml mAnalyseXml = new analyseZnjjXml();
                List<CFS_FAtDailyNew30ByZnjj_ssxxClass> listData =
                        mAnalyseXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(data);

                // 翻页时追加到已有列表
                if (Page>1)
                {
                    // From page 2 on, rows are added to a copy of cfs and that copy is emitted.
                    // An empty page means there is no more data and is reported as an error.
                    if(listData.size()>0)
                    {
                        // Copying leaves the caller's list unchanged. With 15 rows in cfs and 15
                        // parsed, the emitted copy holds 30.
                        List<CFS_FAtDailyNew30ByZnjj_ssxxClass> merged = new ArrayList<>(cfs);
                        merged.addAll(listData);
                        subscriber.onNext(merged);

                    }else
                        subscriber.onError(new Throwable("没有新数据"));
                }
                else{
                    // Page 1, or any value below it, emits the parsed list alone and ignores cfs,
                    // even when that list is empty.
                    subscriber.onNext(listData);
                }

                } catch(Exception e){
                    // Any parse failure is reported with a fixed message, and the original
                    // exception is dropped.
                    subscriber.onError(new Throwable("发生了一个错误"));
                }


        });
    }
}
