package com.cyvirix.main.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElectricNodeActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStateTileListsItsDevicesAndARowOpensItsHistory() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/electricnodes").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("S2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricMonitorActivity.class).putExtra("info", info);
        ElectricMonitorActivity monitor = Robolectric.buildActivity(ElectricMonitorActivity.class, intent).setup().get();
        GridView gv = monitor.findViewById(R.id.gv);
        waitFor(() -> gv.getAdapter() != null);
        gv.performItemClick(null, 2, 2);
        Intent opened = shadowOf(monitor).getNextStartedActivity();
        assertEquals(ElectricNodeActivity.class.getName(), opened.getComponent().getClassName());

        ElectricNodeActivity nodes = Robolectric.buildActivity(ElectricNodeActivity.class, opened).setup().get();
        ListView lv = nodes.findViewById(R.id.lv);
        assertEquals("在线设备", ((TextView) nodes.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("四层温度", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_name)).getText().toString());
        lv.performItemClick(null, 1, 1);
        Intent history = shadowOf(nodes).getNextStartedActivity();
        assertEquals(HisDataActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("4", ((Water_ChannelInfo) history.getSerializableExtra("node")).getChannelid());
    }
}
