package com.cyvirix.main.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.github.mikephil.charting.charts.PieChart;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ElectricMonitorActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTodaysElectricAlarmsByKindWithTheirWholeSum() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/electric").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("S1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricMonitorActivity.class).putExtra("info", info);
        ElectricMonitorActivity activity = Robolectric.buildActivity(ElectricMonitorActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("电气火灾系统", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("15条", ((PieChart) activity.findViewById(R.id.pie)).getCenterText().toString());
        assertTrue(server.calls().toString(), server.calls().contains("getElectricMonitorData companyCode=C01"));
    }
}
