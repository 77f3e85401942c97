package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.Statistics.item.CustomStaticInfoActivity;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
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

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomStaticInfoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/Statistics/custom").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        // the inspection columns BeiDaiHeFragment stores from the server at start
        CFS_JX_tableDBManager rows = new CFS_JX_tableDBManager(RuntimeEnvironment.getApplication());
        rows.add(new CFS_JX_table("", "", "A1", "村居", "5", "东村,西村"));
        rows.add(new CFS_JX_table("", "", "A2", "派出所", "5", "海滨派出所"));
        for (String column : new String[]{"A3", "A4", "A5", "A6", "A7", "A8", "A9", "A10", "A11", "A12", "A14",
                "A15", "A16", "A21", "A22", "A23", "A24"}) {
            rows.add(new CFS_JX_table("", "", column, "项目" + column, "4", ""));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ListView) popup.getContentView().findViewById(R.id.lv_popup);
    }

    // as the 自定义 button of the small-venue tab opens it
    private static CustomStaticInfoActivity openCustom() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        StaticInfoItemFragment tab = new StaticInfoItemFragment();
        Bundle args = new Bundle();
        args.putString("unitType", "九小场所");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        host.findViewById(R.id.btn_zdy).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomStaticInfoActivity.class.getName(), intent.getComponent().getClassName());
        CustomStaticInfoActivity custom = Robolectric.buildActivity(CustomStaticInfoActivity.class, intent).setup().get();
        return custom;
    }

    @Test
    public void aVillageListsItsSmallVenuesWhichOpenTheirInspection() throws Exception {
        CustomStaticInfoActivity custom = openCustom();

        custom.findViewById(R.id.rl_3).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.btn_submit).performClick();
        assertEquals("未选择任何条件", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        window.dismiss();

        custom.findViewById(R.id.rl_1).performClick();
        ListView villages = popupList();
        villages.performItemClick(villages.getAdapter().getView(1, null, villages), 1, 1);
        ListView units = custom.findViewById(R.id.lv_custom);
        waitFor(() -> units.getAdapter() != null);
        assertTrue(server.calls().toString(),
                server.calls().contains("getUnitStaticInfo unitType=九小场所 police= village=东村 queryJson=[]"));
        assertEquals("1", ((TextView) custom.findViewById(R.id.tv_num)).getText().toString());
        View row = units.getAdapter().getView(0, null, units);
        assertEquals("单位名称: 东村小超市", ((TextView) row.findViewById(R.id.tv_unitname)).getText().toString());
        units.performItemClick(row, 0, 0);
        Intent open = shadowOf(custom).getNextStartedActivity();
        assertEquals(FireInspectionActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void afterAResetAVillagePickSendsNoCustomConditions() throws Exception {
        CFS_JX_table choice = new CFS_JX_table("", "", "A8", "有无消防器材", "1", "是,否");
        choice.setIdx(1);
        new CFS_JX_tableDBManager(RuntimeEnvironment.getApplication()).add(choice);
        CustomStaticInfoActivity custom = openCustom();

        custom.findViewById(R.id.rl_3).performClick();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView conditions = window.findViewById(R.id.lv_custom);
        conditions.getAdapter().getView(0, null, conditions).findViewById(R.id.ll_yes).performClick();
        window.findViewById(R.id.btn_submit).performClick();
        ListView units = custom.findViewById(R.id.lv_custom);
        waitFor(() -> units.getVisibility() == View.GONE);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c ->
                c.startsWith("getUnitStaticInfo ") && c.contains("\"column_value\":\"是\"")));

        custom.findViewById(R.id.rl_3).performClick();
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.btn_reset).performClick();
        window.findViewById(R.id.btn_cannel).performClick();
        custom.findViewById(R.id.rl_1).performClick();
        ListView villages = popupList();
        villages.performItemClick(villages.getAdapter().getView(1, null, villages), 1, 1);
        waitFor(() -> units.getAdapter() != null);

        assertEquals("getUnitStaticInfo unitType=九小场所 police= village=东村 queryJson=[]",
                server.calls().get(server.calls().size() - 1));
        assertEquals("1", ((TextView) custom.findViewById(R.id.tv_num)).getText().toString());
    }
}
