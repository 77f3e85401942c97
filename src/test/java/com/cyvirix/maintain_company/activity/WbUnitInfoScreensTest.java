package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.fragment.WbUnitInfoItemFragment;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WbUnitInfoScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/wb_unit_info").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("wb1");
        app.setCi_companyTypeLevel("维保公司");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // as MainTainCompanyActivity opens it from the "实时监控" tile
    @Test
    public void unitInfoShowsTodaysFaultsPerUnitAndOpensTheUnitsAlarms() throws Exception {
        WbUnitInfoActivity activity = Robolectric.buildActivity(WbUnitInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WbUnitInfoActivity.class)).setup().get();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        WbUnitInfoItemFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WbUnitInfoItemFragment && today.equals(((WbUnitInfoItemFragment) f).getDate())) {
                page = (WbUnitInfoItemFragment) f;
            }
        }
        ListView lv = page.getView().findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("维保单位", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(today, ((TextView) page.getView().findViewById(R.id.tv_date)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getUnitFaultNum")
                && c.contains("userAccount=wb1") && c.contains("startDate=" + today + " 00:00:00") && c.contains("endDate=" + today + " 23:59:59")));
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("示例大厦", text(row(lv, 0), R.id.tv_title));
        assertEquals("故障:2", text(row(lv, 0), R.id.tv_content));

        lv.performItemClick(row(lv, 0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WbUnitAlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U9", ((Wb_UnitInfo) next.getSerializableExtra("info")).getUserautoid());
        assertEquals(today, next.getStringExtra("date"));
    }

    @Test
    public void unitInfoWithAFailedCallTellsTheNetworkError() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("nobody");
        Robolectric.buildActivity(WbUnitInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WbUnitInfoActivity.class)).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private WbAlarmInfoActivity openAlarms(String monitorid) {
        // as WbUnitAlarmInfoItemFragment opens it for a tapped fault row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WbAlarmInfoActivity.class)
                .putExtra("type", "fault").putExtra("monitorid", monitorid).putExtra("node_num", "N7")
                .putExtra("startDate", "2026-12-04 08:00:00").putExtra("endDate", "2026-12-05 08:00:00");
        return Robolectric.buildActivity(WbAlarmInfoActivity.class, intent).setup().get();
    }

    @Test
    public void alarmInfoListsTheNodesFaultsOfTheLastDay() throws Exception {
        WbAlarmInfoActivity activity = openAlarms("M1");
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("24小时内故障信息", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getWbAlarmInfo") && sent.contains("type=fault") && sent.contains("node_num=N7")
                && sent.contains("startDate=2026-12-04 08:00:00"));
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("三楼烟感故障", text(row(lv, 0), R.id.tv_title));
        assertEquals("2026-12-05 08:10:00", text(row(lv, 0), R.id.tv_time));

        WbAlarmInfoActivity empty = openAlarms("M2");
        ListView lv2 = empty.findViewById(R.id.lv);
        waitFor(() -> lv2.getAdapter() != null);
        assertEquals(0, lv2.getAdapter().getCount());
    }
}
