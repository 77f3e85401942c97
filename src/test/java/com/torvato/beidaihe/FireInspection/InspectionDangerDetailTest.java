package com.torvato.beidaihe.FireInspection;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.InspectionDangerDetailActivity;
import com.torvato.beidaihe.FireInspection.activity.SocialUnitFdDetailActivity;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectionDangerDetailTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static CFS_JX_fd danger(String uid) {
        CFS_JX_fd danger = new CFS_JX_fd();
        danger.setUid(uid);
        danger.setFd_cj_userName("王五");
        danger.setFd_cj_dwnam("北戴河派出所");
        danger.setFd_level("一般隐患");
        danger.setFd_status("未通过");
        danger.setFd_type("1");
        danger.setFd_zg_qx_time("2026-12-20");
        danger.setFd_photos("");
        danger.setFd_new_photos("");
        danger.setFd_userid("U002");
        return danger;
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/FireInspection/recheck").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyCode("D01");
    }

    @Test
    public void aMendedDangerIsRecheckedAndPassed() throws Exception {
        CFS_JX_fd danger = danger("FD1");
        CFS_JX_Unit unit = new CFS_JX_Unit();
        unit.setCompanyCode("U002");
        // the extras ItemHDFragment puts when a danger row is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionDangerDetailActivity.class)
                .putExtra("danger", danger).putExtra("unit", unit);
        InspectionDangerDetailActivity detail = Robolectric.buildActivity(InspectionDangerDetailActivity.class, intent).setup().get();
        assertEquals("王五", ((TextView) detail.findViewById(R.id.tv_person)).getText().toString());
        assertEquals("一般隐患", ((TextView) detail.findViewById(R.id.tv_level)).getText().toString());
        ListView items = detail.findViewById(R.id.lv_content);
        waitFor(() -> items.getAdapter() != null);
        assertEquals(1, items.getAdapter().getCount());
        assertTrue(server.calls().contains("getCFS_JX_fdinfo fd_uid=FD1"));

        detail.findViewById(R.id.btn_update).performClick();
        waitFor(detail::isFinishing);
        assertEquals("复查结果上传成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        String sent = server.calls().stream().filter(c -> c.startsWith("operateSocialUnitFd ")).findFirst().get();
        assertTrue(sent, sent.startsWith("operateSocialUnitFd userAccount=demo operate=update fd_json={")
                && sent.contains("\"uid\":\"FD1\"") && sent.contains("\"fd_status\":\"已通过\"")
                && sent.contains("\"cfd_content\":\"灭火器过期\""));
    }

    @Test
    public void aSocialUnitDangerStillOpenIsSentAsNotPassed() throws Exception {
        SocialUnit unit = new SocialUnit();
        unit.setA1("海滨宾馆");
        // the extras SocialUnitDangerFragment puts when a danger row is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialUnitFdDetailActivity.class)
                .putExtra("danger", danger("FD2")).putExtra("unit", unit);
        SocialUnitFdDetailActivity detail = Robolectric.buildActivity(SocialUnitFdDetailActivity.class, intent).setup().get();
        ListView items = detail.findViewById(R.id.lv_content);
        waitFor(() -> items.getAdapter() != null);
        assertTrue(server.calls().contains("getCFS_JX_fdinfo fd_uid=FD2"));
        detail.findViewById(R.id.btn_update).performClick();
        waitFor(detail::isFinishing);
        assertEquals("隐患信息修改成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        String sent = server.calls().stream().filter(c -> c.startsWith("operateSocialUnitFd ")).findFirst().get();
        assertTrue(sent, sent.contains("operate=update fd_json={") && sent.contains("\"uid\":\"FD2\"")
                && sent.contains("\"fd_status\":\"未通过\"") && sent.contains("\"cfd_content\":\"疏散通道堵塞\""));
    }

    @Test
    public void aSocialUnitDangerMarkedMendedIsSentWithItsNewLevel() throws Exception {
        SocialUnit unit = new SocialUnit();
        unit.setA1("海滨宾馆");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialUnitFdDetailActivity.class)
                .putExtra("danger", danger("FD2")).putExtra("unit", unit);
        SocialUnitFdDetailActivity detail = Robolectric.buildActivity(SocialUnitFdDetailActivity.class, intent).setup().get();
        ListView items = detail.findViewById(R.id.lv_content);
        waitFor(() -> items.getAdapter() != null);
        items.getAdapter().getView(0, null, items).findViewById(R.id.ll_option1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("无隐患", ((TextView) detail.findViewById(R.id.tv_level)).getText().toString());

        detail.findViewById(R.id.btn_update).performClick();
        waitFor(detail::isFinishing);
        String sent = server.calls().stream().filter(c -> c.startsWith("operateSocialUnitFd ")).findFirst().get();
        assertTrue(sent, sent.contains("\"fd_status\":\"已通过\"") && sent.contains("\"fd_level\":\"无隐患\""));
    }
}
