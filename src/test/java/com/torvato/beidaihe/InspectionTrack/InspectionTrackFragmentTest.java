package com.torvato.beidaihe.InspectionTrack;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectionTrackFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity open(String account) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/InspectionTrack/track").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount(account);
        app.setUi_userLevel("01");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InspectionTrackFragment()).commitNow();
        return host;
    }

    @Test
    public void todaysChecksAreMarkedAndAMarkerOpensItsUnit() throws Exception {
        FragmentActivity host = open("demo");
        BaiduMap map = ((MapView) host.findViewById(R.id.map_it)).getMap();
        waitFor(() -> map.getOverlays().size() == 2);
        assertEquals(2, map.getOverlays().size());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_JXcheck_List") && call.contains("userAccount=demo")
                && call.contains("date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        map.performMarkerClick((Marker) map.getOverlays().get(1));
        View window = map.getInfoWindow().getView();
        assertEquals("单位:海滨超市", ((TextView) window.findViewById(R.id.tv_unitname)).getText().toString());
        assertEquals("时间:10:45", ((TextView) window.findViewById(R.id.tv_time)).getText().toString());
        window.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FireInspectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U002", next.getStringExtra("nfc"));
    }

    @Test
    public void aDayWithOneCheckIsZoomedInOnWhenTheMapLoadsAfterIt() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/InspectionTrack/track").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("single");
        app.setUi_userLevel("01");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InspectionTrackFragment()).commitNow();
        controller.start();
        BaiduMap map = ((MapView) controller.get().findViewById(R.id.map_it)).getMap();
        waitFor(() -> map.getOverlays().size() == 1);
        controller.resume().visible();
        waitFor(() -> map.getMapStatus().zoom != 8);
        assertEquals(19f, map.getMapStatus().zoom, 0f);
    }

    @Test
    public void aDayWithoutChecksSaysSo() throws Exception {
        open("nobody");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有找到检查记录", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
