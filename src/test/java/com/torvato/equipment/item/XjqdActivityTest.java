package com.torvato.equipment.item;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Collections;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XjqdActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void patrolSignInPicksANearbyUnitAndSendsTheForm() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/xjqd").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
        CFSUserCompany unit = new CFSUserCompany();
        unit.setUserID("u1");
        unit.setShortName("示例酒店");
        unit.setLOCATION("东城分局");
        unit.setJd("116.41");
        unit.setWd("39.91");
        new CFS_usercompanyDBManager(RuntimeEnvironment.getApplication()).add(Collections.singletonList(unit), "演示用户");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.91);
        here.setLongitude(116.41);
        here.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        XjqdActivity activity = Robolectric.buildActivity(XjqdActivity.class, new Intent().putExtra("ModeStr", "巡检签到")).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("巡检签到", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择维修单位", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        activity.findViewById(R.id.iv_arrow).performClick();
        ListView nearby = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_xjqd_window);
        assertEquals(1, nearby.getAdapter().getCount());
        nearby.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals("示例酒店", ((TextView) activity.findViewById(R.id.tv_unit_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_reason_xjqd)).setText("烟感误报");
        ((EditText) activity.findViewById(R.id.edt_method_xjqd)).setText("更换探头");
        ((RadioButton) activity.findViewById(R.id.rbn_fixing)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(() -> !server.calls().isEmpty() && "签到成功!".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getD_PatrolSign userAccount=demo userPwd=demo123 userName=演示用户 unitName=示例酒店 wxReason=烟感误报 sloveMethod=更换探头 isSlove=维修中 SignModu=巡检签到 jd=116.41 wd=39.91 "));
        assertEquals("签到成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
