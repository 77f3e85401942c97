package com.torvato.patrol_new;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EquipPatrolFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersInspectionTasksOfThisWeek() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/equip").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setCi_companyCode("C001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EquipPatrolFragment fragment = new EquipPatrolFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListView list = fragment.getView().findViewById(R.id.lv_mession);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("一层设备巡检", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("检查时间:2026-12-14 08:00至2099-12-31 18:00", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_F_task ")
                && c.contains("userAccount=demo") && c.contains("userName=张三")));
    }

    @Test
    public void aHazardSavedOfflineShowsTheBannerThatOffersItsUpload() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/equip").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userName("张三");
        app.setCi_companyCode("C001");
        CFS_F_fd fd = new CFS_F_fd();
        fd.setUid("FD1");
        fd.setFd_content("灭火器缺失");
        fd.setFd_photos("/sdcard/fd1.jpg");
        new CFS_F_fdDBManager(RuntimeEnvironment.application).add(fd);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EquipPatrolFragment fragment = new EquipPatrolFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Finger.tap(fragment.getView().findViewById(R.id.rl_offline));
        TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您有部分巡检信息未上传,是否现在上传?", ask.getText().toString());
    }
}
