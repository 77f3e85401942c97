package com.cyvirix.main.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WaterMonitorActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTankAndPoolLevelsAndListsTheOtherChannels() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/water").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        WaterMonitorActivity activity = Robolectric.buildActivity(WaterMonitorActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("getWaterSystemData companyCode=C01 sys_id=22", server.calls().get(0));
        assertEquals("屋顶水箱:3.5m", ((TextView) activity.findViewById(R.id.tv_top)).getText().toString());
        assertEquals("消防水池:2m\n采集时间:2026-12-01 08:00", ((TextView) activity.findViewById(R.id.tv_buttom)).getText().toString());
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void aTankWithoutACurrentValueStillShowsItsLevel() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/waternovalue").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        WaterMonitorActivity activity = Robolectric.buildActivity(WaterMonitorActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("屋顶水箱:m", ((TextView) activity.findViewById(R.id.tv_top)).getText().toString());
    }
}
