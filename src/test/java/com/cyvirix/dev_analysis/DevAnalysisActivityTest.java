package com.cyvirix.dev_analysis;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.cyvirix.dev_analysis.activity.DevAnalysisActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DevAnalysisActivityTest {

    // as NewMainFragment opens it from the "任务管理" entry
    @Test
    public void overviewShowsTheTabsAndTheAlarmShareOfEachSystem() throws Exception {
        DevAnalysisActivity activity = Robolectric.buildActivity(DevAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevAnalysisActivity.class)).setup().get();
        TextView barTitle = activity.findViewById(R.id.tv_bar_title);
        LineChart line = activity.findViewById(R.id.line);
        PieChart pie = activity.findViewById(R.id.pie_dev_state);
        waitFor(() -> barTitle.getText().length() > 0 && line.getData() != null && pie.getData() != null);

        assertEquals("消防状态总览", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_dev);
        assertEquals(5, tabs.getTabCount());
        assertEquals("设备在线信息", tabs.getTabAt(2).getText().toString());
        assertEquals("报警设备数量", barTitle.getText().toString());
        assertEquals("报警设备占比", ((TextView) activity.findViewById(R.id.tv_pie_title)).getText().toString());
        assertEquals(3, line.getData().getDataSetCount());
        assertEquals(10, line.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3, pie.getData().getDataSet().getEntryCount());
    }
}
