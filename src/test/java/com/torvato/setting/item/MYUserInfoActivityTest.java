package com.torvato.setting.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MYUserInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/userinfo").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(MYUserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileFromTheServerFillsTheScreen() throws Exception {
        MYUserInfoActivity activity = Robolectric.buildActivity(MYUserInfoActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(activity, R.id.tv_username_userinfo)));

        assertEquals("getPersonalProfile userAccount=demo userPwd=demo123", server.calls().get(0));
        assertEquals("张三", text(activity, R.id.tv_username_userinfo));
        assertEquals("北京路1号", text(activity, R.id.tv_ads_userinfo));
        assertEquals("13800000000", text(activity, R.id.tv_phonenum_userinfo));
        assertEquals("一号楼", text(activity, R.id.tv_unit_userinfo));
        assertEquals("中心一", text(activity, R.id.tv_center_userinfo));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        MYUserInfoActivity activity = Robolectric.buildActivity(MYUserInfoActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(activity, R.id.tv_username_userinfo)));
        activity.findViewById(R.id.iv_logo_userinfo).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_camer_window).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("uploadPersonalPhoto userAccount=demo")));
        assertEquals("修改成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
