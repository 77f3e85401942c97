package com.torvato.patrol_new;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.activity.AddEquipDangerActivity;
import com.torvato.patrol_new.firedanger.activity.FireDangerActivity;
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

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FireDangerActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/firedanger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        app.setUi_userAccount("lisi");
        app.setUi_userPwd("pw");
        app.setUi_userName("李四");
        app.setUi_userLevel("02");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent openDanger() throws Exception {
        FireDangerActivity list = Robolectric.buildActivity(FireDangerActivity.class, new Intent()).setup().get();
        ListView lv = list.findViewById(R.id.rlv_hd);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        ListAdapter adapter = lv.getAdapter();
        View row = adapter.getView(1, null, lv);
        assertEquals("消火栓箱门损坏", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("整改中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().toString().contains("getCFS_F_fd userAccount=lisi"));
        waitFor(() -> server.calls().toString().contains("getDDContact"));
        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddEquipDangerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private String toast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void listsDangersAndUploadsTheOpenedOne() throws Exception {
        AddEquipDangerActivity danger = Robolectric.buildActivity(AddEquipDangerActivity.class, openDanger()).setup().get();
        assertEquals("2026-12-10", ((TextView) danger.findViewById(R.id.tv_zg_date)).getText().toString());
        ShadowToast.reset();
        danger.findViewById(R.id.btn_update).performClick();
        assertEquals("隐患信息已上传", toast());
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("operateCFS_F_fd operateType=update") && call.contains("\"uid\":\"FD1\"")
                && call.contains("\"fd_status\":\"整改中\"") && call.contains("userAccount=lisi"));
        assertTrue(danger.isFinishing());
    }

    @Test
    public void aDangerWithoutDeadlineIsNotUploaded() throws Exception {
        Intent intent = openDanger();
        ((CFS_F_fd) intent.getSerializableExtra("fd")).setFd_zg_qx_time("");
        AddEquipDangerActivity danger = Robolectric.buildActivity(AddEquipDangerActivity.class, intent).setup().get();
        int calls = server.calls().size();
        ShadowToast.reset();
        danger.findViewById(R.id.btn_update).performClick();
        assertEquals("请指定整改期限", toast());
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void anUnreachableServerIsReportedAndListsNothing() throws Exception {
        server.stop();
        FireDangerActivity list = Robolectric.buildActivity(FireDangerActivity.class, new Intent()).setup().get();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> "网络错误!".equals(((TextView) t.getView()).getText().toString())));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> "网络错误!".equals(((TextView) t.getView()).getText().toString())));
        assertEquals(null, ((ListView) list.findViewById(R.id.rlv_hd)).getAdapter());
    }
}
