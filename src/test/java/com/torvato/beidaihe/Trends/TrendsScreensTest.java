package com.torvato.beidaihe.Trends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.beidaihe.Trends.activity.AddCFS_JX_dynamicActivity;
import com.torvato.beidaihe.Trends.activity.AddChargingStationActivity;
import com.torvato.beidaihe.Trends.activity.AuditingActivity;
import com.torvato.beidaihe.Trends.activity.TrendsDetailActivity;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendsScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/Trends/trends").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("chief");
        app.setUi_userName("王队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void oneReviewedPostIsApprovedFromItsDetail() throws Exception {
        CFS_JX_dynamic post = new CFS_JX_dynamic();
        post.setUid("D2");
        post.setCjd_title("待审核动态");
        post.setCjd_name("li");
        post.setCjd_date("2026-12-02 10:00:00");
        post.setCjd_content("新报的动态");
        post.setCjd_status("0");
        ArrayList<CFS_JX_dynamic> list = new ArrayList<>();
        list.add(post);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AuditingActivity.class).putExtra("list", list);
        AuditingActivity auditing = Robolectric.buildActivity(AuditingActivity.class, start).setup().get();
        ListView pending = auditing.findViewById(R.id.lv_auditing);
        pending.performItemClick(pending.getAdapter().getView(0, null, pending), 0, 0);
        Intent intent = shadowOf(auditing).getNextStartedActivity();
        assertEquals(TrendsDetailActivity.class.getName(), intent.getComponent().getClassName());

        TrendsDetailActivity detail = Robolectric.buildActivity(TrendsDetailActivity.class, intent).setup().get();
        assertEquals("新闻审核", ((TextView) detail.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals("作者: li", ((TextView) detail.findViewById(R.id.tv_person)).getText().toString());
        assertEquals("上传日期: 2026-12-02", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        detail.findViewById(R.id.btn_sh_ok).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("operateCFS_JX_dynamic operateType=update dynamicJson=[")
                && sent.contains("\"uid\":\"D2\"") && sent.contains("\"cjd_status\":\"1\"")
                && sent.contains("\"cjd_reviewer\":\"王队\""));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aNewPostNeedsTitleTextAndAPhotoBeforeAnythingIsSent() throws Exception {
        Cfs119Class.getInstance().setUi_userLevel("01");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TrendsFragment()).commitNow();
        host.findViewById(R.id.iv_auditing).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AddCFS_JX_dynamicActivity.class.getName(), intent.getComponent().getClassName());
        AddCFS_JX_dynamicActivity add = Robolectric.buildActivity(AddCFS_JX_dynamicActivity.class, intent).setup().get();

        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入动态标题", toast());
        // the button takes one click until the main looper runs again
        shadowOf(getMainLooper()).idle();
        ((TextView) add.findViewById(R.id.tv_title)).setText("夏季消防演练");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入动态内容", toast());
        shadowOf(getMainLooper()).idle();
        ((TextView) add.findViewById(R.id.edt_content)).setText("组织宾馆员工演练");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请上传至少一张照片", toast());
        assertTrue(server.calls().stream().noneMatch(c -> c.startsWith("operateCFS_JX_dynamic ")));
    }

    @Test
    public void aChargingStationNoteNeedsTextAndIsPublished() throws Exception {
        Cfs119Class.getInstance().setUi_userLevel("02");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChargingStationFragment()).commitNow();
        host.findViewById(R.id.tx_share_1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AddChargingStationActivity.class.getName(), intent.getComponent().getClassName());
        AddChargingStationActivity add = Robolectric.buildActivity(AddChargingStationActivity.class, intent).setup().get();
        TextView publish = add.findViewById(R.id.tx_share_1);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        assertEquals("请输入动态内容", toast());
        assertTrue(server.calls().stream().noneMatch(c -> c.startsWith("operateCFS_JX_dynamic ")));

        ((TextView) add.findViewById(R.id.edt_content)).setText("东区新增充电桩两处");
        publish.performClick();
        waitFor(add::isFinishing);
        assertEquals("发布成功!", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        String sent = server.calls().stream().filter(c -> c.startsWith("operateCFS_JX_dynamic ")).findFirst().get();
        assertTrue(sent, sent.startsWith("operateCFS_JX_dynamic operateType=add dynamicJson={")
                && sent.contains("\"cjd_content\":\"东区新增充电桩两处\"") && sent.contains("\"cjd_type\":\"充电站\"")
                && sent.contains("\"cjd_name\":\"chief\""));
    }

    @Test
    public void aChargingStationNoteThatFailedIsPublishedAgainAsNew() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddChargingStationActivity.class);
        AddChargingStationActivity add = Robolectric.buildActivity(AddChargingStationActivity.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.edt_content)).setText("东区新增充电桩两处");
        server.stop();
        add.findViewById(R.id.tx_share_1).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传失败,请检查网络连接", toast());

        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/Trends/trends").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        add.findViewById(R.id.tx_share_1).performClick();
        waitFor(add::isFinishing);
        String sent = server.calls().stream().filter(c -> c.startsWith("operateCFS_JX_dynamic ")).findFirst().get();
        assertTrue(sent, sent.startsWith("operateCFS_JX_dynamic operateType=add dynamicJson={")
                && sent.contains("\"cjd_content\":\"东区新增充电桩两处\""));
    }

    @Test
    public void aPickedImageWithoutAFilePathLeavesThePostAsItWas() throws Exception {
        AddCFS_JX_dynamicActivity add = Robolectric.buildActivity(AddCFS_JX_dynamicActivity.class).setup().get();
        GridView grid = add.findViewById(R.id.gv_photo);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.ll_photo_window).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.photos/1")));
        assertEquals(1, grid.getAdapter().getCount());
    }
}
