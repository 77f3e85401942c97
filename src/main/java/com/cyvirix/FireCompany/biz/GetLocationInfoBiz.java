/*
 * Builds the home-screen model for a street from one area-summary request and returns a fixed
 * six-item list. The items are a summary card (type 0), a networked-info title (type 1), a grid of
 * six unit-category counts (type 3), a bare type 2 item, a common-functions title (type 1) and a
 * grid of five shortcuts with icons and counts (type 3). When the fetch fails or returns no data,
 * the same layout is built from default text and zero counts. On success it also stores several
 * unit counts in ShareData. It never calls onError.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.FireCompany;
import com.cyvirix.FireCompany.entity.FireCompanyData;
import com.cyvirix.FireCompany.entity.FireCompanyMode;
import com.cyvirix.FireCompany.entity.FireCompanyTitle;
import com.cyvirix.FireCompany.entity.LocationInfo;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationInfoBiz implements IGetLocationInfoBiz {
    @Override
    public Observable<List<FireCompanyData>> getData(Map<String, String> params) {
        return Observable.create((Observable.OnSubscribe<List<FireCompanyData>>) e -> {

            String street = "";
            String unit_count = "";

            if (params.containsKey("street"))
                street = params.get("street");

            if (params.containsKey("unit_count"))
                unit_count = params.get("unit_count");

            String response = new Service_Fire_Company().getLocationInfo(street);

            // These defaults stand for the "empty" and "location_error" responses: a no-unit-data
            // placeholder and "0" for every count.
            String location = "当前辖区无单位数据";
            String firealarm_unit = "0";
            String tmp_unit = "0";
            String false_unit = "0";
            String unit_num = "0";
            String high_risk = "0";

            String high_floor_unit = "0";

            String important_unti = "0";

            String big_unit = "0";

            String cultural_unit = "0";


            // The alarm counts are kept as ints because the summary card takes numeric setters.
            int fire = 0;
            int tmp = 0;
            int false_alarm = 0;
            int message_num = 0;

            switch (response) {
                case "":
                    // An empty response changes only the location text to a reload prompt, and the
                    // counts stay at their defaults.
                    location = "数据异常,请重新加载";
                    break;
                case "empty":
                case "location_error":
                    break;
                default:
                    // The whole response is decoded as one object, not as an array like the other
                    // queries.
                    LocationInfo info = new Gson().fromJson(response, LocationInfo.class);
                    location = info.getLocation();
                    unit_num = "" + info.getUnit_num();
                    high_risk = "" + info.getHighRisk();
                    high_floor_unit = "" + info.getHighLevel();
                    important_unti = "" + info.getKeyUnit();
                    big_unit = "" + info.getLargeComplex();
                    cultural_unit = "" + info.getCultural();
                    fire = info.getFire();
                    tmp = info.getTmp();
                    false_alarm = info.getFalse_alarm();
                    // The message count is the sum of the three alarm kinds, for example 2 fire +
                    // 1 tmp + 4 false = 7.
                    message_num = false_alarm + fire + tmp;
                    tmp_unit = "" + info.getTmp_unit();
                    false_unit = "" + info.getFalse_unit();
                    firealarm_unit = "" + info.getFire_unit();
                    // These values are written only on success, so after a failed fetch ShareData
                    // keeps whatever was stored before; alarm_unit is stored though it is not
                    // shown here.
                    ShareData.setShareIntData("alarm_unit", info.getAlarm_unit());
                    ShareData.setShareIntData("unit_num", info.getUnit_num());
                    ShareData.setShareIntData("fire_unit", info.getFire_unit());
                    ShareData.setShareIntData("tmp_unit", info.getTmp_unit());
                    ShareData.setShareIntData("false_unit", info.getFalse_unit());
                    break;
            }
            // The order in which items are added is the list order, and each itemViewType selects
            // that row's kind.
            FireCompany temp_fire_company = new FireCompany();
            temp_fire_company.setItemViewType(0);
            temp_fire_company.setLocation(location);
            temp_fire_company.setMessage_num(message_num);
            temp_fire_company.setFalse_num(false_alarm);
            temp_fire_company.setFire(fire);
            temp_fire_company.setTmp(tmp);
            List<FireCompanyData> list = new ArrayList<>();
            list.add(temp_fire_company);
            FireCompanyTitle temp_data = new FireCompanyTitle();
            temp_data.setTitle("联网信息");
            temp_data.setItemViewType(1);
            list.add(temp_data);
            FireCompanyMode temp_data3 = new FireCompanyMode();
            // Labels and values are parallel lists matched by index, so adding or reordering an
            // entry means changing both.
            List<String> labels = new ArrayList<>();
            labels.add("联网单位");
            labels.add("高危单位");
            labels.add("高层建筑");
            labels.add("重点单位");
            labels.add("大型综合体");
            labels.add("文物建筑");
            List<String> values = new ArrayList<>();
            values.add(unit_num);
            values.add(high_risk);
            values.add(high_floor_unit);
            values.add(important_unti);
            values.add(big_unit);
            values.add(cultural_unit);
            temp_data3.setValues(values);
            temp_data3.setLabels(labels);
            temp_data3.setType("unit");
            temp_data3.setItemViewType(3);
            list.add(temp_data3);
            // This item carries no data of its own, only view type 2.
            FireCompanyData temp_data2 = new FireCompanyData();
            temp_data2.setItemViewType(2);
            list.add(temp_data2);
            FireCompanyTitle temp_data1 = new FireCompanyTitle();
            temp_data1.setTitle("常用功能");
            temp_data1.setItemViewType(1);
            list.add(temp_data1);
            FireCompanyMode temp_data4 = new FireCompanyMode();
            // The five labels, five drawables and five values line up by index; the second
            // shortcut shows the tmp_unit count, the fourth is fixed at "0" and the fifth is the
            // caller's unit_count.
            List<String> labels1 = new ArrayList<>();
            labels1.add("真实火警");
            labels1.add("报警单位");
            labels1.add("误报单位");
            labels1.add("误报分析");
            labels1.add("关注单位");
            List<Integer> drawables = new ArrayList<>();
            drawables.add(R.drawable.jjb_homepage_true_firealarlm);
            drawables.add(R.drawable.jjb_homepage_alarm_unit);
            drawables.add(R.drawable.jjb_homepage_false_unit);
            drawables.add(R.drawable.jjb_homepage_false_stastic);
            drawables.add(R.drawable.jjb_guanzhu);
            List<String> values1 = new ArrayList<>();
            values1.add(firealarm_unit);
            values1.add(tmp_unit);
            values1.add(false_unit);
            values1.add("0");
            values1.add(unit_count);
            temp_data4.setDrawables(drawables);
            temp_data4.setLabels(labels1);
            temp_data4.setValues(values1);
            // The type string tells apart the two grids that share FireCompanyMode: "unit" has no
            // drawables, while "mode" has one icon per label.
            temp_data4.setType("mode");
            temp_data4.setItemViewType(3);
            list.add(temp_data4);
            e.onNext(list);
        });
    }
}
