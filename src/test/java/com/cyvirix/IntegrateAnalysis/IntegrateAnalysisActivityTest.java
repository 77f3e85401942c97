package com.cyvirix.IntegrateAnalysis;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.cyvirix.IntegrateAnalysis.activity.IntegrateAnalysisActivity;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntegrateAnalysisActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/IntegrateAnalysis/integrate").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setLocation("朝阳支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static IntegrateAnalysisActivity open() {
        return Robolectric.buildActivity(IntegrateAnalysisActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), IntegrateAnalysisActivity.class)).setup().get();
    }

    private static MapStatus status(View page) {
        return ((MapView) page.findViewById(R.id.map)).getMap().getMapStatus();
    }

    @Test
    public void mapTabsCentreOnTheUnitsOfTheLocation() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("支队");
        IntegrateAnalysisActivity activity = open();
        ViewPager vp = activity.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        assertTrue(server.calls().get(0).contains("location=朝阳支队"));
        assertEquals("隐患分布", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tab = activity.findViewById(R.id.tab);
        assertEquals(4, tab.getTabCount());
        assertEquals("隐患热点图", tab.getTabAt(1).getText().toString());

        Fragment first = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        waitFor(() -> first.getView() != null && status(first.getView()).target.latitude == 31.0);
        assertEquals(31.0, status(first.getView()).target.latitude, 1e-9);
        assertEquals(121.0, status(first.getView()).target.longitude, 1e-9);
        assertEquals(14.0f, status(first.getView()).zoom, 0f);

        View old = first.getView();
        vp.setCurrentItem(3, false);
        waitFor(() -> first.getView() == null);
        vp.setCurrentItem(0, false);
        waitFor(() -> first.getView() != null && first.getView() != old
                && status(first.getView()).target.latitude == 31.0);
        assertTrue(first.getView() != old);
        assertEquals(31.0, status(first.getView()).target.latitude, 1e-9);
        assertEquals(121.0, status(first.getView()).target.longitude, 1e-9);
    }

    @Test
    public void provinceLevelAsksForAllUnitsAndAFailedCallShowsNoTabs() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("总队");
        IntegrateAnalysisActivity activity = open();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().get(0), server.calls().get(0).matches("getNetWrokingUnit location=\\s*"));
        assertNull(((ViewPager) activity.findViewById(R.id.vp)).getAdapter());
    }
}
