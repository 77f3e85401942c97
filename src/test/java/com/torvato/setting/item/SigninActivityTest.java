package com.torvato.setting.item;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.SignHistoryActivity;
import com.util.camear.album.Bimp;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/signin-qr").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setUi_userLevel("01");
        app.setCi_companyCode("C01");
        Bimp.tempSelectBitmap = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t.getView() == null ? "plain:" + ShadowToast.getTextOfLatestToast() : ((TextView) t.getView()).getText().toString();
    }

    private static void takePhoto(SigninActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView photos = activity.findViewById(R.id.edt_xjqd_photo_sign);
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
    }

    private static void waitForReply(SigninActivity activity, String toast) throws InterruptedException {
        waitFor(() -> toast.equals(toastText()));
    }

    @Test
    public void theCheckInScansTheQrCodeOpensTheRecordsAndUploadsThePhotoWithThePosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class).putExtra("ModeStr", "上下班签到");
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("上下班签到", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        activity.findViewById(R.id.icon_top2).performClick();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "接待人:李四;接待人账号:li"));
        assertEquals("扫描成功，当前扫描内容为：接待人:李四;接待人账号:li", toastText());

        activity.findViewById(R.id.icon_top).performClick();
        Intent records = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SignHistoryActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("上下班签到", records.getStringExtra("ModeStr"));

        ((EditText) activity.findViewById(R.id.edt_xjqd_content_sign)).setText("到岗");
        activity.findViewById(R.id.btn_save_sign).performClick();
        assertEquals("必须上传图片，请拍照签到", toastText());

        takePhoto(activity);
        activity.findViewById(R.id.btn_save_sign).performClick();
        waitForReply(activity, "添加成功");

        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getD_SignRecords userAccount=demo userPwd=demo123 userName=张三 SignModu=上下班签到 jd=116.4 wd=39.9 picname="));
        assertTrue(call, call.contains(" pictext=到岗 "));
        assertTrue(call, call.endsWith(" companyCode=C01 gl_usernam="));
        assertEquals("添加成功", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongQrCodeIsRejectedAndARefusedOrFailedUploadKeepsTheScreen() throws Exception {
        Path data = Files.createTempDirectory("m1sign");
        Files.write(data.resolve("getD_SignRecords.txt"), "false".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(data, 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.icon_top2).performClick();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "设备:A01"));
        assertEquals("扫描错误，请重新扫描，当前扫描内容为：设备:A01", toastText());

        ((EditText) activity.findViewById(R.id.edt_xjqd_content_sign)).setText("到岗");
        takePhoto(activity);
        activity.findViewById(R.id.btn_save_sign).performClick();
        waitForReply(activity, "添加失败");
        assertEquals("添加失败", toastText());
        assertTrue(server.calls().get(0).startsWith("getD_SignRecords userAccount=demo "));

        server.stop();
        activity.findViewById(R.id.btn_save_sign).performClick();
        waitForReply(activity, "添加失败，请检查网络");
        assertEquals("添加失败，请检查网络", toastText());
        assertEquals(false, activity.isFinishing());
    }
}
