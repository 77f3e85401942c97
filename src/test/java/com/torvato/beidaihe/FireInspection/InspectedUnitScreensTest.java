package com.torvato.beidaihe.FireInspection;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.activity.PoliceActivity;
import com.torvato.beidaihe.FireInspection.activity.UnitAddressActivity;
import com.torvato.beidaihe.FireInspection.fragment.PoliceFragment;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_F_fdrole;
import com.torvato.db.CFS_F_fdmodeNewDBManager;
import com.torvato.db.CFS_F_fdroleDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectedUnitScreensTest {
    private StubServer server;
    private FireInspectionActivity inspection;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/FireInspection/inspect").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companySName("北戴河派出所");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireInspectionActivity.class)
                .putExtra("nfc", "U002").putExtra("queryType", "单位");
        inspection = Robolectric.buildActivity(FireInspectionActivity.class, intent).setup().get();
        TextView name = inspection.findViewById(R.id.tv_unitname);
        waitFor(() -> name.getText().length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAddressOpensTheUnitOnTheMap() throws Exception {
        inspection.findViewById(R.id.tv_addr).performClick();
        Intent intent = shadowOf(inspection).getNextStartedActivity();
        assertEquals(UnitAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("119.6", intent.getStringExtra("jd"));
        UnitAddressActivity map = Robolectric.buildActivity(UnitAddressActivity.class, intent).setup().get();
        assertEquals("单位位置", ((TextView) map.findViewById(R.id.tv_titles)).getText().toString());
    }

    @Test
    public void aPoliceInspectionNeedsADeadlineAndWithNothingFoundEndsWithoutSending() throws Exception {
        inspection.findViewById(R.id.ibn_action).performClick();
        Intent intent = shadowOf(inspection).getNextStartedActivity();
        assertEquals(PoliceActivity.class.getName(), intent.getComponent().getClassName());
        PoliceActivity police = Robolectric.buildActivity(PoliceActivity.class, intent).setup().get();
        int calls = server.calls().size();
        TabLayout tabs = police.findViewById(R.id.tab_police);
        assertEquals("治安", tabs.getTabAt(0).getText().toString());
        assertEquals("消防", tabs.getTabAt(1).getText().toString());
        police.findViewById(R.id.btn_update).performClick();
        assertEquals("尚未选择整改期限", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(calls, server.calls().size());

        // With a deadline and nothing marked, the check ends with no hidden danger sent.
        police.findViewById(R.id.rl_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        police.findViewById(R.id.btn_update).performClick();
        assertEquals("该单位无隐患,检查完毕", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(police.isFinishing());
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void twoMarkedItemsAndADeadlineAreSentWithTheirLevel() throws Exception {
        Cfs119Class.getInstance().setCi_companyCode("D01");
        // the check items and their right answers BeiDaiHeFragment stores from the server at start
        CFS_F_fdmodeNewDBManager items = new CFS_F_fdmodeNewDBManager(inspection);
        CFS_F_fdroleDBManager roles = new CFS_F_fdroleDBManager(inspection);
        String[][] rows = {{"M1", "灭火器", "灭火器完好,灭火器过期", "1"}, {"M2", "疏散通道", "疏散通道畅通,疏散通道堵塞", "2"},
                {"M3", "应急照明", "应急照明完好,应急照明损坏", "1"}};
        for (String[] row : rows) {
            CFS_F_fdmode mode = new CFS_F_fdmode();
            mode.setUid(row[0]);
            mode.setFdm_content(row[1]);
            mode.setFdm_userid("D01");
            mode.setFdm_option(row[2]);
            mode.setFdm_level(row[3]);
            items.add(mode);
            CFS_F_fdrole role = new CFS_F_fdrole();
            role.setFdm_uid(row[0]);
            role.setFdr_true(row[2].split(",")[0]);
            role.setUserid("D01");
            roles.add(role);
        }
        inspection.findViewById(R.id.ibn_action).performClick();
        Intent intent = shadowOf(inspection).getNextStartedActivity();
        PoliceActivity police = Robolectric.buildActivity(PoliceActivity.class, intent).setup().get();
        View form = null;
        for (Fragment f : police.getSupportFragmentManager().getFragments()) {
            if (f instanceof PoliceFragment) form = f.getView();
        }
        ListView list = form.findViewById(R.id.lv_dangeritem);
        for (int i = 0; i < 2; i++) {
            Finger.tap(list.getChildAt(i).findViewById(R.id.rl_action));
            shadowOf(getMainLooper()).idle();
            ListView options = list.getChildAt(i).findViewById(R.id.lv_content);
            options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
            shadowOf(getMainLooper()).idle();
        }
        TextView level = form.findViewById(R.id.tv_level);
        assertEquals("一般隐患", level.getText().toString());
        Finger.tap(form.findViewById(R.id.rl_date));
        Finger.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Finger.tap(form.findViewById(R.id.btn_update));
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateSocialUnitFd")));
        String sent = server.calls().stream().filter(c -> c.startsWith("operateSocialUnitFd")).findFirst().get();
        assertTrue(sent, sent.contains("operate=add") && sent.contains("\"fd_level\":\"一般隐患\"")
                && sent.contains("\"fd_userid\":\"U002\"") && sent.contains("\"fd_zg_person\":\"李四\"")
                && sent.contains("\"fd_zg_qx_time\":\"" + ((TextView) form.findViewById(R.id.tv_date)).getText() + "\"")
                && sent.contains("\"cfd_content\":\"灭火器过期\"") && sent.contains("\"cfd_rank\":\"1\"")
                && sent.contains("\"cfd_content\":\"疏散通道堵塞\"") && sent.contains("\"cfd_rank\":\"2\""));
        assertFalse(sent, sent.contains("应急照明"));
    }
}
