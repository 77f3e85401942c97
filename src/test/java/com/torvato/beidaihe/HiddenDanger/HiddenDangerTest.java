package com.torvato.beidaihe.HiddenDanger;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenDanger.activity.HDangerDetailActivity;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiddenDangerTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn() throws Exception {
        signIn(Paths.get(getClass().getResource("/com/torvato/beidaihe/HiddenDanger/hd").toURI()));
    }

    private void signIn(Path data) throws Exception {
        server = StubServer.start(data, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setCi_companyCode("D01");
    }

    private HDangerDetailActivity openDetail() throws Exception {
        CFS_JX_fd danger = new CFS_JX_fd();
        danger.setUid("FD1");
        danger.setFd_level("较大隐患");
        danger.setFd_status("未复查");
        danger.setFd_cj_userName("王警官");
        danger.setFd_photos("upload/a.jpg");
        danger.setFd_new_photos("");
        danger.setFd_pf_dwnam("D01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HDangerDetailActivity.class)
                .putExtra("danger", danger).putExtra("type", "未派发");
        HDangerDetailActivity activity = Robolectric.buildActivity(HDangerDetailActivity.class, intent).setup().get();
        ListView infos = activity.findViewById(R.id.lv_content);
        waitFor(() -> infos.getAdapter() != null);
        return activity;
    }

    @Test
    public void theListShowsTheDangersAndOpensTheChosenOne() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HiddenDangerFragment()).commitNow();
        ListView list = host.findViewById(R.id.rlv_hd);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("海滨宾馆", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未派发", ((TextView) row.findViewById(R.id.tv_gaowei)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_JX_fd ")
                && c.contains("userLevel=02") && c.contains("curPage=1") && c.contains("pageSize=15")));

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HDangerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FD1", ((CFS_JX_fd) next.getSerializableExtra("danger")).getUid());
        assertEquals("未派发", next.getStringExtra("type"));
    }

    @Test
    public void aDangerIsDispatchedToTheChosenBrigadeMember() throws Exception {
        signIn();
        HDangerDetailActivity activity = openDetail();
        ListView infos = activity.findViewById(R.id.lv_content);
        TextView info = infos.getAdapter().getView(0, null, infos).findViewById(R.id.tv_content);
        assertEquals("1.疏散通道:堵塞(2026-12-01 09:00)", info.getText().toString());
        assertEquals("王警官", ((TextView) activity.findViewById(R.id.tv_person)).getText().toString());

        activity.findViewById(R.id.btn_pf).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("赵六", names.getAdapter().getItem(1));
        names.performItemClick(null, 1, 1);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        String call = server.calls().stream().filter(c -> c.startsWith("operateSocialUnitFd")).findFirst().orElse("");
        assertTrue(call, call.contains("operate=update")
                && call.contains("\"fd_pf_person\":\"zhao\"") && call.contains("\"uid\":\"FD1\""));
    }

    @Test
    public void aFailedReturnKeepsTheScreenOpen() throws Exception {
        signIn();
        HDangerDetailActivity activity = openDetail();
        server.stop();
        activity.findViewById(R.id.btn_th).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDangerDueTodayIsNotYetOverdue() throws Exception {
        Path data = Files.createTempDirectory("hd");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Files.write(data.resolve("getCFS_JX_fd.txt"), ("[{\"uid\":\"FD1\",\"fd_status\":\"未复查\",\"fd_type\":\"0\",\"fd_zg_qx_time\":\""
                + today + "\",\"fd_zg_companySName\":\"海滨宾馆\",\"fd_pf_dwnam\":\"\"}]").getBytes(StandardCharsets.UTF_8));
        signIn(data);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HiddenDangerFragment()).commitNow();
        ListView list = host.findViewById(R.id.rlv_hd);
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("即将到期", ((TextView) row.findViewById(R.id.tv_fc)).getText().toString());
        assertEquals("未复查", ((TextView) row.findViewById(R.id.tv_gaowei)).getText().toString());
    }
}
