package com.cyvirix.main.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.torvato.current.item.HisDataActivity;
import com.torvato.main.entity.Cfs119Class;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NodeListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUnitsMonitorsThenAMonitorsNodesAndOpensAValuesHistory() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/nodes").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("130000");
        LocationInfo unit = new LocationInfo();
        unit.setUserautoid("U1");
        unit.setLocation("示例酒店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeListActivity.class).putExtra("info", unit);
        NodeListActivity list = Robolectric.buildActivity(NodeListActivity.class, intent).setup().get();
        ListView monitors = list.findViewById(R.id.lv_node);
        waitFor(() -> monitors.getAdapter() != null);

        assertEquals("getMonitorInfo userautoid=U1", server.calls().get(0));
        assertEquals("示例酒店", ((TextView) list.findViewById(R.id.tv_unit_name)).getText().toString());
        assertEquals(2, monitors.getAdapter().getCount());
        monitors.performItemClick(null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MonitorNodeInfoActivity.class.getName(), opened.getComponent().getClassName());

        MonitorNodeInfoActivity nodes = Robolectric.buildActivity(MonitorNodeInfoActivity.class, opened).setup().get();
        ListView lv = nodes.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals("1号楼消火栓监控", ((TextView) nodes.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("getMonitorNodeInfo monitorid=M1", server.calls().get(1));
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("0.35", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_value)).getText().toString());
        lv.performItemClick(null, 1, 1);
        assertNull(shadowOf(nodes).getNextStartedActivity());
        lv.performItemClick(null, 0, 0);
        Intent history = shadowOf(nodes).getNextStartedActivity();
        assertEquals(HisDataActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("3", ((Water_ChannelInfo) history.getSerializableExtra("node")).getChannelid());
    }
}
