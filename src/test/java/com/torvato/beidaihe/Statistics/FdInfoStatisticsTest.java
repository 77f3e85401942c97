package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.Statistics.item.FdInfoCustomStatisticsActivity;
import com.torvato.beidaihe.Statistics.item.FdInfoUnitListActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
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
public class FdInfoStatisticsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/Statistics/statistics").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dangerDetailsShowEachCategoryAndOpenItsBreakdown() throws Exception {
        FragmentActivity home = Robolectric.setupActivity(FragmentActivity.class);
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SelectStatisticsModeFragment()).commitNow();
        home.findViewById(R.id.btn_3).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("隐患详情", intent.getStringExtra("clickstr"));

        StatisticsBaseActivity base = Robolectric.buildActivity(StatisticsBaseActivity.class, intent).setup().get();
        waitFor(() -> base.findViewById(R.id.lv_statistics) != null
                && ((ListView) base.findViewById(R.id.lv_statistics)).getAdapter() != null);
        ListView list = base.findViewById(R.id.lv_statistics);
        assertTrue(server.calls().contains("getFdInfoStatisticsData type=九小场所"));
        assertEquals(1, list.getAdapter().getCount());
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("隐患类别", text(card, R.id.tv_name));
        ListView legend = card.findViewById(R.id.lv_statistics);
        assertEquals("疏散通道:2(50.0%)", text(legend.getAdapter().getView(0, null, legend), R.id.tv_key));
        assertEquals("灭火器:1(25.0%)", text(legend.getAdapter().getView(1, null, legend), R.id.tv_key));

        legend.performItemClick(null, 0, 0);
        Intent breakdown = shadowOf(base).getNextStartedActivity();
        assertEquals(FdInfoCustomStatisticsActivity.class.getName(), breakdown.getComponent().getClassName());
        FdInfoCustomStatisticsActivity custom = Robolectric.buildActivity(FdInfoCustomStatisticsActivity.class, breakdown).setup().get();
        TabLayout tabs = custom.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() > 0);
        // 派出所 answered "empty", so only the other two groupings get a page
        assertEquals(2, tabs.getTabCount());
        assertEquals("村居", tabs.getTabAt(0).getText().toString());
        assertEquals("单位类别", tabs.getTabAt(1).getText().toString());
        assertEquals("疏散通道统计", text(custom.getWindow().getDecorView(), R.id.title1));
    }

    @Test
    public void unitListShowsTheUnitsOfOneGroup() throws Exception {
        Intent intent = new Intent(Robolectric.setupActivity(FragmentActivity.class), FdInfoUnitListActivity.class)
                .putExtra("query_value", "东村").putExtra("content", "疏散通道")
                .putExtra("unit_type", "九小场所").putExtra("query_type", "村居");
        FdInfoUnitListActivity activity = Robolectric.buildActivity(FdInfoUnitListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.rlv_unit);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // the list's header takes position 0
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("海滨宾馆", text(row, R.id.tv_unitname));
        assertEquals("东村1号", text(row, R.id.tv_addr));
        assertTrue(server.calls().toString(), server.calls().contains(
                "getFdInfoUnitList unit_type=九小场所 query_type=村居 query_value=东村 content=疏散通道 curPage=1 pageSize=15"));
    }

    @Test
    public void aCategoryWithTwelveEntriesListsThemAll() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FdInfoStatisticsItemFragment tab = new FdInfoStatisticsItemFragment();
        Bundle args = new Bundle();
        args.putString("type", "私营企业");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = host.findViewById(R.id.lv_statistics);
        waitFor(() -> list.getAdapter() != null);
        View card = list.getAdapter().getView(0, null, list);
        ListView legend = card.findViewById(R.id.lv_statistics);
        assertEquals(12, legend.getAdapter().getCount());
        assertEquals("违规住人:1(8.33%)", text(legend.getAdapter().getView(11, null, legend), R.id.tv_key));
    }
}
