package com.torvato.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/scan/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setCi_companyCode("C01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void theOnSiteHazardIsReportedWithPlaceAndDescriptionAndTheFormIsCleared() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        EditText place = activity.findViewById(R.id.edt_fd);
        EditText content = activity.findViewById(R.id.edt_fd_content);

        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("信息填写不完整,请完善上报信息", toastText());
        assertTrue(server.calls().isEmpty());

        place.setText("二楼楼梯间");
        content.setText("灭火器压力不足");
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> "隐患上传成功!".equals(toastText()));

        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("operateCFS_F_fd operateType=add fdJson={"));
        assertTrue(call, call.contains("\"fd_content\":\"张三于"));
        assertTrue(call, call.contains("在二楼楼梯间发现隐患\""));
        assertTrue(call, call.contains("\"cfd_content\":\"灭火器压力不足\""));
        assertTrue(call, call.endsWith(" userAccount=demo userPwd=demo123"));
        assertEquals("隐患上传成功!", toastText());
        assertEquals("", place.getText().toString());
        assertEquals("", content.getText().toString());
    }

    @Test
    public void aRefusedOrFailedReportKeepsTheFormAndSaysWhy() throws Exception {
        Path data = Files.createTempDirectory("m1scan");
        Files.write(data.resolve("operateCFS_F_fd.txt"), "false".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(data, 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        EditText place = activity.findViewById(R.id.edt_fd);
        place.setText("二楼楼梯间");
        ((EditText) activity.findViewById(R.id.edt_fd_content)).setText("灭火器压力不足");

        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> "上传失败!".equals(toastText()));
        assertEquals("上传失败!", toastText());
        assertEquals("二楼楼梯间", place.getText().toString());

        server.stop();
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> "网络错误!".equals(toastText()));
        assertEquals("网络错误!", toastText());
        assertEquals("二楼楼梯间", place.getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void eachHazardLevelIsOneTextHighAndAPickedLevelShows() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Finger.tap(activity.findViewById(R.id.rl_level));
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView levels = popup.getContentView().findViewById(R.id.lv_popup);
        assertEquals(3, levels.getChildCount());
        for (int i = 0; i < levels.getChildCount(); i++) {
            View option = levels.getChildAt(i);
            View text = option.findViewById(R.id.tv_equip_desc);
            assertEquals(text.getHeight() + option.getPaddingTop() + option.getPaddingBottom(), option.getHeight());
        }

        View larger = levels.getChildAt(1);
        assertEquals("较大隐患", ((TextView) larger.findViewById(R.id.tv_equip_desc)).getText().toString());
        Finger.tap(larger);
        levels.performItemClick(larger, 1, 1);
        assertEquals("较大隐患", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aPickedLevelIsTheLevelReported() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_fd)).setText("二楼楼梯间");
        ((EditText) activity.findViewById(R.id.edt_fd_content)).setText("灭火器压力不足");
        Finger.tap(activity.findViewById(R.id.rl_level));
        shadowOf(getMainLooper()).idle();
        ListView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup);
        levels.performItemClick(levels.getChildAt(2), 2, 2);

        Finger.tap(activity.findViewById(R.id.btn_update));
        waitFor(() -> "隐患上传成功!".equals(toastText()));
        String call = server.calls().get(0);
        assertTrue(call, call.contains("\"fd_level\":\"严重隐患\""));
    }
}
