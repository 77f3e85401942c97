package com.torvato.maintenance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.activity.JLListActivity;
import com.torvato.maintenance.activity.MainTenanceSignActivity;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.util.camear.MediaStoreRows;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTenanceSignActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMonthlyCheckShowsItsItemTypesAndSignsInOnSite() throws Exception {
        startAt(Paths.get(getClass().getResource("/com/torvato/maintenance/jlsign").toURI()), 30.5, 114.3);
        Cfs119Class.getInstance().setCi_companyTypeLevel("维保公司");

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainTenanceFragment()).commitNow();
        ListView list = host.findViewById(R.id.lv_main);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 0, 0);
        Intent toRecord = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(JLListActivity.class.getName(), toRecord.getComponent().getClassName());

        JLListActivity record = Robolectric.buildActivity(JLListActivity.class, toRecord).setup().get();
        TabLayout tabs = record.findViewById(R.id.tab_jllist);
        assertEquals(2, tabs.getTabCount());
        assertEquals("火灾探测器", tabs.getTabAt(0).getText().toString());
        assertEquals("手动报警按钮", tabs.getTabAt(1).getText().toString());
        TextView push = record.findViewById(R.id.tv_push);
        assertEquals("签到", push.getText().toString());
        push.performClick();
        Intent toSign = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(MainTenanceSignActivity.class.getName(), toSign.getComponent().getClassName());

        MainTenanceSignActivity sign = Robolectric.buildActivity(MainTenanceSignActivity.class, toSign).setup().get();
        assertEquals("月检签到", ((TextView) sign.findViewById(R.id.txt_title)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sign.findViewById(R.id.btn_save).performClick();
        waitFor(sign::isFinishing);

        String sent = server.calls().get(server.calls().size() - 1);
        assertTrue(sent, sent.startsWith("getD_PatrolSign") && sent.contains("SignModu=月检签到 jd=114.3 wd=30.5 ")
                && sent.contains("gl_computerCode=D001") && sent.contains("对维保项目示例酒店维保进行签到"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void aPhotoTakenWhileTheRecordIsRebuiltGoesToItsItem() throws Exception {
        startAt(Paths.get(getClass().getResource("/com/torvato/maintenance/jlsign").toURI()), 30.5, 114.3);
        Cfs119Class.getInstance().setCi_companyTypeLevel("维保公司");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainTenanceFragment()).commitNow();
        ListView records = host.findViewById(R.id.lv_main);
        waitFor(() -> records.getAdapter() != null);
        records.performItemClick(null, 0, 0);
        ActivityController<JLListActivity> record = Robolectric.buildActivity(JLListActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        record.get().findViewById(R.id.tv_push).performClick();
        shadowOf(record.get()).receiveResult(shadowOf(record.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Turned after signing in, the items show their add-photo tile.
        record.recreate();
        shadowOf(getMainLooper()).idle();

        GridView photos = ((ListView) record.get().findViewById(R.id.lv_item)).getChildAt(0).findViewById(R.id.gv_photo);
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(record.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The record is rebuilt while the camera is in front.
        record.recreate();
        File photo = new File(Environment.getExternalStorageDirectory(), "l1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getPath());
        shadowOf(record.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK,
                new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        shadowOf(getMainLooper()).idle();

        String stored = new CFS_F_fdDBManager(RuntimeEnvironment.getApplication()).queryByCk_Uid("L1").get(0).getFd_photos();
        assertTrue(stored, stored != null && stored.endsWith(".jpg"));
        photos = ((ListView) record.get().findViewById(R.id.lv_item)).getChildAt(0).findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
    }

    @Test
    public void updatingTheLocationSignsInWithTheNewFix() throws Exception {
        Path replies = Paths.get(getClass().getResource("/com/torvato/maintenance/jlsign").toURI());
        ShadowLocationManager locations = startAt(replies, 30.5, 114.3);
        String json = new String(Files.readAllBytes(replies.resolve("getCFS_XF_JL.txt")), "UTF-8");
        CFS_XF_JL jl = new Gson().fromJson(json, CFS_XF_JL[].class)[0];
        MainTenanceSignActivity sign = Robolectric.buildActivity(MainTenanceSignActivity.class, new Intent().putExtra("jl", jl)).setup().get();
        shadowOf(getMainLooper()).idle();

        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.501, 114.301));
        sign.findViewById(R.id.tv_Updatelocal).performClick();
        // The client reports again after its 10 s scan span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        sign.findViewById(R.id.btn_save).performClick();
        waitFor(sign::isFinishing);

        String sent = server.calls().get(server.calls().size() - 1);
        assertTrue(sent, sent.startsWith("getD_PatrolSign") && sent.contains("jd=114.301 wd=30.501 "));
    }

    // Starts the stand-in server for the signed-in maintenance account, with GPS on at the given fix.
    private ShadowLocationManager startAt(Path replies, double latitude, double longitude) throws Exception {
        server = StubServer.start(replies, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setCi_companyCode("C001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, longitude));
        return locations;
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
