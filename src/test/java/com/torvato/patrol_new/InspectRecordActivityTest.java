package com.torvato.patrol_new;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.inspect_record.activity.InspectRecordActivity;
import com.torvato.patrol_new.inspect_record.activity.UserInspectRecordActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectRecordActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/record").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        app.setCi_companyTypeLevel("私营企业");
        app.setUi_userAccount("demo");
        app.setUi_userPwd("pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsPerUserLeadToThatUsersRecords() throws Exception {
        InspectRecordActivity activity = Robolectric.buildActivity(InspectRecordActivity.class, new Intent()).setup().get();
        ListView list = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> list.getAdapter() != null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("getCFS_task_Count userAccount=demo userPwd=pw startDate=" + today + " endDate=" + today, server.calls().get(0));
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("50.0%", ((TextView) activity.findViewById(R.id.tv_ok)).getText().toString());

        list.performItemClick(row, 1, 1);
        assertEquals("张三任务完成统计", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        PieChart pie = activity.findViewById(R.id.piechart);
        Field field = Chart.class.getDeclaredField("mSelectionListener");
        field.setAccessible(true);
        ((OnChartValueSelectedListener) field.get(pie)).onValueSelected(((PieData) pie.getData()).getDataSet().getEntryForIndex(0), null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInspectRecordActivity.class.getName(), next.getComponent().getClassName());

        UserInspectRecordActivity user = Robolectric.buildActivity(UserInspectRecordActivity.class, next).setup().get();
        ListView tasks = user.findViewById(R.id.rlv_inspect);
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 1);
        View taskRow = tasks.getAdapter().getView(1, null, tasks);
        assertEquals("一层设备巡检", ((TextView) taskRow.findViewById(R.id.tv_name)).getText().toString());
        String call = server.calls().stream().filter(c -> c.startsWith("getCFS_F_task ")).findFirst().get();
        assertTrue(call, call.contains("userName=张三") && call.contains("result=已完成") && call.contains("startDate=" + today));
    }
}
