package com.cyvirix.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DevSysAnalyisActivityTest {

    // as ElectricMonitorActivity opens it from its title's second text
    @Test
    public void systemAnalysisShowsTheDeviceCountsAsColouredBars() {
        UserBaseInfo info = new UserBaseInfo("U1", "示例大厦", "3", "电气火灾", "电气", 15, 12, 2, 1, 4, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevSysAnalyisActivity.class).putExtra("info", info);
        DevSysAnalyisActivity activity = Robolectric.buildActivity(DevSysAnalyisActivity.class, intent).setup().get();

        assertEquals("电气火灾", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save).getVisibility());
        BarData data = ((BarChart) activity.findViewById(R.id.bar)).getData();
        assertEquals(3, data.getDataSetCount());
        assertEquals("故障", data.getDataSetByIndex(1).getLabel());
        assertEquals(12f, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, data.getDataSetByIndex(2).getEntryForIndex(0).getY(), 0f);
        assertEquals(activity.getResources().getColor(R.color.orange), (int) data.getDataSetByIndex(1).getColors().get(0));
    }
}
