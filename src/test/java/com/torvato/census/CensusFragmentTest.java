package com.torvato.census;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.census.activity.BuildingInfoActivity;
import com.torvato.jiance.fire.item.BaseInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CensusFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private CensusFragment fragment;
    private FragmentActivity host;

    private ListView open() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/census/units").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("防火监督");
        app.setLocation("示例街道");
        fragment = new CensusFragment();
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.rlv_census);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void listsUnitsAndShowsTheBuildingsOfOne() throws Exception {
        ListView list = open();
        assertTrue(server.calls().toString(), server.calls().contains(
                "getCompanyInfo userAccount=demo userPwd=demo123 keyword= zd= fhjd= curPage=1 pageSize=15"));
        int first = list.getHeaderViewsCount();
        assertEquals("示例工厂", ((TextView) list.getAdapter().getView(first + 1, null, list).findViewById(R.id.tv_name)).getText().toString());

        list.performItemClick(null, first + 1, first + 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C2", next.getStringExtra("companyCode"));
        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class, next).setup().get();
        info.findViewById(R.id.iv_qr_code).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("建筑资料", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));

        Intent buildings = shadowOf(info).getNextStartedActivity();
        assertEquals(BuildingInfoActivity.class.getName(), buildings.getComponent().getClassName());
        BuildingInfoActivity screen = Robolectric.buildActivity(BuildingInfoActivity.class, buildings).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_build);
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.tv1) != null);
        assertTrue(server.calls().toString(), server.calls().contains("getBuildingInfo userid=C2"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("一号厂房", ((TextView) pager.findViewById(R.id.tv1)).getText().toString());
        assertEquals("丙类厂房", ((TextView) pager.findViewById(R.id.tv3)).getText().toString());
    }

    @Test
    public void aSearchAfterLoadingMoreStartsAgainFromTheFirstPage() throws Exception {
        ListView list = open();
        fragment.loadMore();
        waitFor(() -> rows(list) == 3);
        assertTrue(server.calls().toString(), server.calls().contains(
                "getCompanyInfo userAccount=demo userPwd=demo123 keyword= zd= fhjd= curPage=2 pageSize=15"));

        ((SearchView) fragment.getView().findViewById(R.id.search_census)).setQuery("工厂", true);
        waitFor(() -> rows(list) == 1);
        assertTrue(server.calls().toString(), server.calls().contains(
                "getCompanyInfo userAccount=demo userPwd=demo123 keyword=工厂 zd= fhjd= curPage=1 pageSize=15"));
        assertEquals(1, rows(list));
    }

    @Test
    public void anEmptyFirstPageHidesTheListAndAFailedNextPageKeepsTheRows() throws Exception {
        ListView list = open();
        SearchView search = fragment.getView().findViewById(R.id.search_census);
        search.setQuery("无", true);
        waitFor(() -> logged("无数据"));
        assertEquals(View.GONE, list.getVisibility());

        search.setQuery("", false);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(list));

        server.stop();
        fragment.loadMore();
        waitFor(() -> logged("当前网络不可用..请检查网络连接"));
        assertTrue(logged("当前网络不可用..请检查网络连接"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, rows(list));
    }

    @Test
    public void aUnitWithoutBuildingsOrAFailedCallGetsNoPages() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/census/units").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent none = new Intent(RuntimeEnvironment.getApplication(), BuildingInfoActivity.class).putExtra("userid", "C1");
        ViewPager pager = Robolectric.buildActivity(BuildingInfoActivity.class, none).setup().get().findViewById(R.id.vp_build);
        waitFor(() -> logged("无数据"));
        assertTrue(logged("无数据"));
        assertEquals(null, pager.getAdapter());

        server.stop();
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), BuildingInfoActivity.class).putExtra("userid", "C2");
        ViewPager empty = Robolectric.buildActivity(BuildingInfoActivity.class, failed).setup().get().findViewById(R.id.vp_build);
        waitFor(() -> logged("当前网络不稳定..请调整网络环境后重试"));
        assertTrue(logged("当前网络不稳定..请调整网络环境后重试"));
        assertEquals(null, empty.getAdapter());
    }
}
