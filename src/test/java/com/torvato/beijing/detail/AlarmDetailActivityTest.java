package com.torvato.beijing.detail;

import android.content.Intent;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private AlarmDetailActivity open(String alarmSn) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/beijing").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class)
                .putExtra("type", "fire_tmp").putExtra("alarm_sn", alarmSn);
        return Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
    }

    private String text(AlarmDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTopAlarmTheHomeOpened() throws Exception {
        AlarmDetailActivity activity = open("sn1");
        waitFor(() -> text(activity, R.id.tv_shortname).length() > 0);

        assertEquals("getAlarmDetail type=fire_tmp alarm_sn=sn1", server.calls().get(0));
        assertEquals("警情详情", text(activity, R.id.tv_title));
        assertEquals("示例商场", text(activity, R.id.tv_shortname));
        assertEquals("1号楼", text(activity, R.id.tv_building));
        assertEquals("东城中心", text(activity, R.id.tv_centername));
        assertEquals("已处理", text(activity, R.id.tv_miaoshu));
    }

    @Test
    public void anEmptyReplyToastsANetworkError() throws Exception {
        AlarmDetailActivity activity = open("sn9");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络出错!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_shortname));
    }
}
