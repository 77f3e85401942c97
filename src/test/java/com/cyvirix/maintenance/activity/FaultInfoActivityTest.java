package com.cyvirix.maintenance.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.FaultRepairActivity;
import com.cyvirix.maintenance.entity.FaultUnit;
import com.google.gson.Gson;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaultInfoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFaultUnitListsItsNodesAndANodeItsEventsUpToTheRepair() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/activity/fault").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("私营企业");
        // The maintenance home's fault list opens a unit by the unit itself.
        FaultUnit unit = new Gson().fromJson("{\"userautoid\":\"U9\",\"shortname\":\"示例大厦\"}", FaultUnit.class);
        Intent intent = new Intent(RuntimeEnvironment.application, FaultInfoActivity.class).putExtra("unit", unit);
        FaultInfoActivity info = Robolectric.buildActivity(FaultInfoActivity.class, intent).setup().get();
        RecyclerView rv = info.findViewById(R.id.rv_fault);
        waitFor(() -> rv.getAdapter() != null);
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getFaultNotificationData") && server.calls().get(0).contains("userautoid=U9"));
        View node = row(rv, 0);
        assertEquals("1号烟感(三楼)发生2条故障", ((TextView) node.findViewById(R.id.tv_equip_desc)).getText().toString());
        node.findViewById(R.id.rl_bg).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals("N7", next.getStringExtra("node_id"));

        NodeFaultInfoActivity nodeInfo = Robolectric.buildActivity(NodeFaultInfoActivity.class, next).setup().get();
        RecyclerView events = nodeInfo.findViewById(R.id.rv_fault);
        waitFor(() -> events.getAdapter() != null);
        assertTrue(server.calls().get(1), server.calls().get(1).startsWith("getNodeFaultData") && server.calls().get(1).contains("M1") && server.calls().get(1).contains("N7"));
        View fault = row(events, 1);
        assertEquals("故障", ((TextView) fault.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("7日14时3分", ((TextView) fault.findViewById(R.id.tv_time)).getText().toString());

        // A private company reports the node's fault for repair.
        nodeInfo.findViewById(R.id.tv_title).performClick();
        Intent repair = shadowOf(nodeInfo).getNextStartedActivity();
        assertEquals(FaultRepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("S9", repair.getStringExtra("alarm_sn"));
    }

    @Test
    public void aFaultUnitWithCoordinatesOpensAndListsItsNodes() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/activity/fault").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The unit's coordinates come with it, as the fault unit list's reply gives them.
        FaultUnit unit = new Gson().fromJson("{\"userautoid\":\"U9\",\"shortname\":\"示例大厦\",\"jd\":\"114.3\",\"wd\":\"30.5\"}", FaultUnit.class);
        Intent intent = new Intent(RuntimeEnvironment.application, FaultInfoActivity.class).putExtra("unit", unit);
        FaultInfoActivity info = Robolectric.buildActivity(FaultInfoActivity.class, intent).setup().get();
        RecyclerView rv = info.findViewById(R.id.rv_fault);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("1号烟感(三楼)发生2条故障", ((TextView) row(rv, 0).findViewById(R.id.tv_equip_desc)).getText().toString());
    }
}
