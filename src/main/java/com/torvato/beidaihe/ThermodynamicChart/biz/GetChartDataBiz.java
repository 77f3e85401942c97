/*
 * Fetches chart items as an RxJava Observable whose work runs only when it is subscribed: it calls
 * one of two service methods and turns the returned string into a list of ChartItem. The type "电气"
 * selects the electric data call. Any other type selects fire-danger data for a year taken from
 * the clock. A blank response is passed on as an error, the literal "empty" as an empty list, and
 * any other text is parsed as a JSON array.
 */
package com.torvato.beidaihe.ThermodynamicChart.biz;

import com.torvato.beidaihe.ThermodynamicChart.entity.ChartItem;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class GetChartDataBiz implements IGetChartDataBiz {

    private Cfs119Class app;

    public GetChartDataBiz() {

        app = Cfs119Class.getInstance();

    }

    @Override
    public Observable<List<ChartItem>> getData(final String type) {

        return Observable.create((Observable.OnSubscribe<List<ChartItem>>) subscriber -> {
            String ss;

            if (type.equals("电气")) {

                service_cfs_jx ser = new service_cfs_jx(app.getComm_ip());
                ss = ser.getElectricData();

            } else {

                Calendar cal = Calendar.getInstance();
                Date now = new Date(System.currentTimeMillis());
                cal.setTime(now);
                // For account "bdh001" the year is one less, so a clock in year N requests data
                // for year N-1.
                if (app.getUi_userAccount().equals("bdh001")) {
                    cal.add(Calendar.YEAR, -1);
                }

                service_cfs_jx ser = new service_cfs_jx(app.getComm_ip());
                ss = ser.getFireDangerData("" + cal.get(Calendar.YEAR));

            }

            switch (ss) {

                case "":

                    subscriber.onError(new Throwable("网络错误"));

                    break;

                case "empty":

                    subscriber.onNext(new ArrayList<ChartItem>());

                    break;

                default:

                    List<ChartItem> list = new ArrayList<>();

                    // Each array element becomes a ChartItem through Gson field mapping; text that
                    // is not a JSON array throws here.
                    JsonArray array = new JsonParser().parse(ss).getAsJsonArray();
                    for (JsonElement result : array) {

                        ChartItem entity = new Gson().fromJson(result, ChartItem.class);
                        list.add(entity);

                    }

                    subscriber.onNext(list);

                    break;

            }

        });

    }

}
