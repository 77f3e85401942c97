package com.torvato.beidaihe.WorkStatistics;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.HiddenStatistics.activity.UnitListActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkStatisticsScreensTest {
    private StubServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/WorkStatistics/work").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setCi_companyCode("C001");
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WorkStatisticsFragment()).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void punishmentFiguresAreShownAndSentBackInTheirOrder() throws Exception {
        host.findViewById(R.id.tx_share_1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PunishActivity.class.getName(), intent.getComponent().getClassName());
        PunishActivity punish = Robolectric.buildActivity(PunishActivity.class, intent).setup().get();
        EditText money = punish.findViewById(R.id.edt_4);
        waitFor(() -> money.getText().length() > 0);
        assertEquals("2", ((EditText) punish.findViewById(R.id.edt_1)).getText().toString());
        assertEquals("5000", money.getText().toString());
        money.setText("6000");
        punish.findViewById(R.id.btn_update).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("数据上传成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().toString(),
                server.calls().contains("insertChuFaData userAccount=demo chafeng=2 stop=1 chufa=3 money=6000"));
    }

    @Test
    public void anInspectorsRowListsTheUnitsHeChecked() throws Exception {
        ListView list = host.findViewById(R.id.lv_statistics);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnitListActivity.class.getName(), intent.getComponent().getClassName());
        UnitListActivity units = Robolectric.buildActivity(UnitListActivity.class, intent).setup().get();
        ListView rows = units.findViewById(R.id.rlv_unit);
        waitFor(() -> rows.getAdapter() != null);
        String call = server.calls().stream().filter(c -> c.startsWith("getCFS_companyInfo ")).findFirst().get();
        assertTrue(call, call.contains("userAccount=张三 ") && call.contains("jctype=消防检查 curPage=1 pageSize=15"));
        assertEquals("消防检查", ((TextView) units.findViewById(R.id.txtfiretitle)).getText().toString());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("单位名称: 海滨宾馆", ((TextView) row.findViewById(R.id.tv_unitname)).getText().toString());
    }
}
