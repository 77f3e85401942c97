/*
 * Fetches one page of MinDev records from a remote service and merges it into a list the caller
 * already holds. getData chains getjson with getList. getjson calls the service synchronously
 * inside Observable.create, using the stored account, password and address. getList parses the
 * returned XML. The request runs on whichever thread subscribes, so the caller chooses the
 * scheduler.
 */
package com.torvato.jiance.biz;

import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.entity.MinDev;
import com.torvato.main.entity.Cfs119Class;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import rx.Observable;

public class GetMinDevBiz implements IGetMinDevBiz {
    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    public Observable<List<MinDev>> getData(Map<String, String> map, List<MinDev> dataList) {
        return getjson(map)
                .map(s -> getList(s,dataList));
    }

    private Observable<String>getjson(Map<String, String> map){
        return Observable.create(sub->{
            String json= new service_znjj(Cfs119Class.getInstance().getComm_ip())
                    .getCFS_XWCS_fire(app.getUi_userAccount(),
                            app.getUi_userPwd(), Integer.parseInt(map.get("curPage")),15);
            // A null or empty reply is sent to the subscriber as an error instead of being parsed.
            if (json!=null&&!"".equals(json)){
                sub.onNext(json);
            }else {
                sub.onError(new Throwable("网络错误,无法取得数据"));
            }
        });
    }

    private List<MinDev> getList(String json,List<MinDev> dataList) {
        try {
            List<MinDev> getDataList = new analyseZnjjXml().read_MinDev_XML(json);
            // A non-empty dataList is appended to in place and returned; an empty one is left as
            // is and the parsed page is returned instead. On a parse error an error is emitted.
            if (dataList.size()  > 0) {
                if (getDataList.size() > 0) {
                    dataList.addAll(getDataList);
                }
                return dataList;
            }
            return getDataList;
        }catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
            // The exception is rethrown unchecked because the map function cannot throw the
            // checked parse exceptions.
            throw new RuntimeException(e);
        }
    }
}
