package com.torvato.beidaihe.HiddenStatistics;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenStatisticsFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachStationsDangerShareIsShownForTheChosenRow() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/HiddenStatistics/stat").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companySName("北戴河区");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HiddenStatisticsFragment fragment = new HiddenStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("type", "派出所");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = host.findViewById(R.id.lv_statistics);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("50.0%", fragment.tvlist.get(0).getText().toString());

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("北戴河派出所", fragment.tvlist.get(3).getText().toString());
        assertEquals("77.78%", fragment.tvlist.get(0).getText().toString());
        assertEquals("11.11%", fragment.tvlist.get(4).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_F_fdstatistics") && call.contains("location=北戴河区") && call.contains("type=派出所"));
    }

    @Test
    public void withNoStatisticsATapOnACountOpensNothing() throws Exception {
        Path data = Files.createTempDirectory("stat");
        Files.write(data.resolve("getCFS_F_fdstatistics.txt"), "[]".getBytes());
        server = StubServer.start(data, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companySName("北戴河区");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HiddenStatisticsFragment fragment = new HiddenStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("type", "派出所");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无统计数据..", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        fragment.lilist.get(0).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
