package com.torvato.patrol_new;

import android.support.v4.app.FragmentActivity;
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
        server = StubServer.start(Paths.get(getClass().getResource("/m5/equip").toURI()), 0);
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
}
