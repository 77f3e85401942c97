package com.torvato.beidaihe.ThermodynamicChart;

import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Calendar;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThermodynamicFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity open(String account) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/ThermodynamicChart/heat").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount(account);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ThermodynamicFragment()).commitNow();
        return activity;
    }

    @Test
    public void heatMapAsksForThisYearsDangersAndCentresOnBeidaihe() throws Exception {
        FragmentActivity activity = open("demo");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        waitFor(() -> server.calls().contains("getFireDangerData year=" + year));
        assertTrue(server.calls().toString(), server.calls().contains("getFireDangerData year=" + year));

        MapView map = activity.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapStatus() != null && map.getMap().getMapStatus().target != null
                && map.getMap().getMapStatus().target.latitude == 39.837782);
        assertEquals(119.483121, map.getMap().getMapStatus().target.longitude, 1e-6);
    }

    @Test
    public void theDemonstrationAccountLooksAtLastYear() throws Exception {
        open("bdh001");
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        waitFor(() -> server.calls().contains("getFireDangerData year=" + lastYear));
        assertTrue(server.calls().toString(), server.calls().contains("getFireDangerData year=" + lastYear));
    }
}
