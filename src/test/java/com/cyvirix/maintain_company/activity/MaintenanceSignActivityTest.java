package com.cyvirix.maintain_company.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceSignActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUnitsByDistanceAndSignsInOnlyNearOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/sign").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager locations = shadowOf(manager);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The company home's "维保签到" tile opens the screen with a plain intent.
        MaintenanceSignActivity activity = Robolectric.setupActivity(MaintenanceSignActivity.class);
        assertEquals("记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getUnitFaultNum") && call.contains("userAccount=demo"));

        // The nearest unit comes first.
        View near = lv.getAdapter().getView(0, null, lv);
        assertEquals("示例大厦", ((TextView) near.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("故障:4", ((TextView) near.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("111米", ((TextView) near.findViewById(R.id.tv_time)).getText().toString());

        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        assertEquals("距离此单位过远,无法签到", toastText());

        lv.performItemClick(near, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否对示例大厦进行维修签到?(点击是拍摄该单位外景图)", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
