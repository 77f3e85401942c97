package com.cyvirix.NetWorkingInfo;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.cyvirix.NetWorkingInfo.entity.UserBaseInfo;
import com.cyvirix.main.activity.UnitMapActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class UnitMapActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/NetWorkingInfo/networking").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
        app.setCi_companyTypeLevel("支队");
        app.setLocation("一支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void networkingInfoMarksTheUnitsOfTheLocationThatHaveCoordinates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitMapActivity.class);
        UnitMapActivity activity = Robolectric.buildActivity(UnitMapActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_alarm);
        waitFor(() -> count.getText().length() != 0);

        assertEquals("一支队 联网单位:3", count.getText().toString());
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_main)).getMap();
        assertEquals(2, map.getOverlays().size());
        assertEquals("示例酒店", ((UserBaseInfo) map.getOverlays().get(1).getExtraInfo().getSerializable("info")).getShortName());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getUserBaseInfo") && sent.contains("queryType=unit") && sent.contains("location=一支队"));
    }
}
