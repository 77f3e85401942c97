package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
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
public class MainTainCompanyActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCompanyHomeListsTheUnitsFaultsAndOpensItsJobs() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/company_home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        MainTainCompanyActivity activity = Robolectric.setupActivity(MainTainCompanyActivity.class);
        // The unit list the activity binds: the chart pages above it hold a list of the same id.
        ListView lv = activity.lv;
        waitFor(() -> lv.getAdapter() != null);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getUnitFaultNum") && c.contains("demo")));
        assertEquals(1, lv.getAdapter().getCount());
        android.view.View unit = lv.getAdapter().getView(0, null, lv);
        assertEquals("示例大厦", ((TextView) unit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("故障:4", ((TextView) unit.findViewById(R.id.tv_content)).getText().toString());

        lv.performItemClick(unit, 0, 0);
        Intent alarms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WbUnitAlarmInfoActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("U9", ((Wb_UnitInfo) alarms.getSerializableExtra("info")).getUserautoid());

        // The grid's tiles open the task lists, the sign-in and the projects.
        GridView gv = activity.findViewById(R.id.gv);
        gv.performItemClick(null, 0, 0);
        assertEquals(MaintenanceTaskListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        gv.performItemClick(null, 1, 1);
        assertEquals(WbTaskListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        gv.performItemClick(null, 2, 2);
        assertEquals(MaintenanceSignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        gv.performItemClick(null, 4, 4);
        assertEquals(WbProjectListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
