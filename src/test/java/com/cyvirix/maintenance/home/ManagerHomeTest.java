package com.cyvirix.maintenance.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.home.activity.MaintenanceManagerActivity;
import com.cyvirix.maintenance.home.activity.RepairTaskListActivity;
import com.cyvirix.maintenance.home.fragment.ManagerMaintenanceFragment;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManagerHomeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theManagerHomeListsTheRepairTasksAndOpensThem() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/home/manager_home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("boss");
        app.setUi_userPwd("pw");
        app.setUi_userLevel("02");
        app.setCi_companyTypeLevel("维保公司");
        // The maintenance image opens this home for any level other than "01".
        MaintenanceManagerActivity home = Robolectric.setupActivity(MaintenanceManagerActivity.class);
        ManagerMaintenanceFragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManagerMaintenanceFragment) {
                page = (ManagerMaintenanceFragment) f;
            }
        }
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getManagerHomePageData") && c.contains("userAccount=boss")));

        // info, notifications, repair tasks, maintenance tasks, end
        View repairs = row(rv, 2);
        View task = row(repairs.<RecyclerView>findViewById(R.id.rv_repair_task), 0);
        assertEquals("示例大厦", ((TextView) task.findViewById(R.id.tv_name)).getText().toString());
        task.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("task_id"));
        assertEquals("query", next.getStringExtra("query"));

        repairs.findViewById(R.id.tv_all_task).performClick();
        assertEquals(RepairTaskListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
