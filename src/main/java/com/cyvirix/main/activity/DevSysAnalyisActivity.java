/*
 * Shows one subsystem's device counts as a bar chart. The UserBaseInfo passed in the "info" intent
 * extra is read in initNew, and initView and initData both use it, so a missing extra fails there.
 * Three parallel lists drive the bars: labels, counts and colors, in the order normal, fault,
 * alarm.
 */
package com.cyvirix.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.util.ChartUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class DevSysAnalyisActivity extends MyBaseActivity {
    List<TextView> titles;
    LinearLayout ll_back;
    BarChart bar;
    LineChart line;
    List<Button> btnlist;
    
    private UserBaseInfo info;

    /**
     * Color resource ids, not colors; initData resolves them. Their order matches the bars:
     * normal, fault, alarm.
     */
    private Integer[] colors = {R.color.actionbar, R.color.orange,
            R.color.hd_yellow};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_sys_analyis;
    }

    @Override
    protected void initNew() {
        // The extra must hold a UserBaseInfo, or the cast throws.
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        // Labels line up by index with datay and cols: 正常, 故障, 告警.
        List<String> datax = new ArrayList();
        datax.add("正常");
        datax.add("故障");
        datax.add("告警");

        List<Float> datay = new ArrayList();
        // The getter's value is turned into text and parsed, e.g. 5 becomes "5" and then 5.0f; a
        // value whose text is not a number makes parseFloat throw.
        datay.add(Float.parseFloat(""+info.getNormal_dev_num()));
        datay.add(Float.parseFloat(""+info.getFault_dev_num()));
        datay.add(Float.parseFloat(""+info.getAlarm_dev_num()));

        Integer[] cols = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Resolves each resource id to an ARGB int, which the chart expects.
            cols[i] = getResources().getColor(colors[i]);
        }
        ChartUtil.setBarChartData(datax, datay, cols, bar);
    }

    @Override
    protected void initView() {
        ChartUtil.initBarChart(bar, true);
        // The line chart is only configured here; no data is set on it in this class.
        ChartUtil.initLineChart(line, "");

        // The header shows the subsystem type name, and the second header text is hidden.
        titles.get(0).setText(info.getSubsystypename());
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

}
