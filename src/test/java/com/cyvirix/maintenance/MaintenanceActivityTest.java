package com.cyvirix.maintenance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvirix.maintain_company.activity.WbTaskListActivity;
import com.quavazo.main.Finger;
import com.quavazo.main.R;
import com.torvato.main.entity.Cfs119Class;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent tapRepair(String userLevel) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/fault_errors").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userLevel(userLevel);
        app.setCi_companyTypeLevel("维保公司");
        MaintenanceActivity activity = Robolectric.setupActivity(MaintenanceActivity.class);
        RecyclerView faults = activity.findViewById(R.id.rv_fault);
        waitFor(() -> faults.getAdapter() != null);

        Finger.tap(activity.findViewById(R.id.rl_repair));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aMaintenancePersonsRepairEntryOpensTheRepairTasks() throws Exception {
        Intent next = tapRepair("01");
        assertEquals(WbTaskListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOtherLevelsRepairEntryOpensTheRepairTasks() throws Exception {
        Intent next = tapRepair("02");
        assertEquals(WbTaskListActivity.class.getName(), next.getComponent().getClassName());
    }
}
