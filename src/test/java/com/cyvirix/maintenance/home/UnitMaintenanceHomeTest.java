package com.cyvirix.maintenance.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintenance.add_task.activity.AddRepairTaskActivity;
import com.cyvirix.maintenance.home.activity.UnitMaintenanceActivity;
import com.cyvirix.maintenance.home.fragment.UnitMaintenanceFragment;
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
public class UnitMaintenanceHomeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aUnitSeesItsFaultCountsAndReportsARepair() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/home/unit_home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("unit1");
        app.setUi_userPwd("pw");
        app.setCi_companyTypeLevel("私营企业");
        // The unit's home tile "消防维保" opens this screen with a plain intent.
        UnitMaintenanceActivity home = Robolectric.setupActivity(UnitMaintenanceActivity.class);
        UnitMaintenanceFragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnitMaintenanceFragment) {
                page = (UnitMaintenanceFragment) f;
            }
        }
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getUnitHomePageData") && c.contains("userAccount=unit1")));

        // person info, repair counts, notifications, repair tasks, maintenance tasks, end
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        View repair = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("3", ((TextView) repair.findViewById(R.id.tv_fault)).getText().toString());
        assertEquals("1", ((TextView) repair.findViewById(R.id.tv_false)).getText().toString());
        repair.findViewById(R.id.tv_repair).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddRepairTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U9", ((Wb_UnitInfo) next.getSerializableExtra("info")).getUserautoid());
    }
}
