package com.cyvirix.dev_analysis;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.dev_analysis.activity.DeviceStateStatisticsActivity;
import com.cyvirix.fire_device.activity.FireDeviceTypeActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceAnalysisScreensTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private void session(String companyCode) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/dev_analysis/analysis").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Cfs119Class.getInstance().setCi_companyCode(companyCode);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceStateStatisticsListsEachSystemWithItsCounts() throws Exception {
        session("C1");
        DeviceStateStatisticsActivity activity = Robolectric.buildActivity(DeviceStateStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceStateStatisticsActivity.class)).setup().get();
        ListView names = activity.findViewById(R.id.lv_dev_state_title);
        waitFor(() -> names.getAdapter() != null);

        assertEquals(2, names.getAdapter().getCount());
        assertEquals("电气火灾", text(names.getAdapter().getView(1, null, names), R.id.tv_1));
        ListView values = activity.findViewById(R.id.lv_dev_state_value);
        View row = values.getAdapter().getView(0, null, values);
        assertEquals("12", text(row, R.id.tv_2));
        assertEquals("2", text(row, R.id.tv_4));
        assertTrue(server.calls().get(0).contains("companyCode=C1"));
    }

    @Test
    public void deviceStateStatisticsWithAFailedCallShowsNoList() throws Exception {
        session("C2");
        DeviceStateStatisticsActivity activity = Robolectric.buildActivity(DeviceStateStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceStateStatisticsActivity.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(((ListView) activity.findViewById(R.id.lv_dev_state_title)).getAdapter());
    }

    @Test
    public void fireDeviceTypesListEveryFacilityType() throws Exception {
        session("C1");
        FireDeviceTypeActivity activity = Robolectric.buildActivity(FireDeviceTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FireDeviceTypeActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_fire_device);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(20, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("火灾报警", text(row, R.id.tv_name));
        assertEquals("正常:97", text(row, R.id.tv_1));
        assertEquals("消防设施总览", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
