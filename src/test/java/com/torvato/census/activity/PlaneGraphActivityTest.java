package com.torvato.census.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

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

@RunWith(RobolectricTestRunner.class)
public class PlaneGraphActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private PlaneGraphActivity open(String userautoid) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/census/activity/census").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaneGraphActivity.class).putExtra("userautoid", userautoid);
        return Robolectric.buildActivity(PlaneGraphActivity.class, intent).setup().get();
    }

    @Test
    public void showsOneTabPerFloorPlanOfTheUnit() throws Exception {
        PlaneGraphActivity activity = open("u1");
        TabLayout tabs = activity.findViewById(R.id.tab_graph);
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("一层", tabs.getTabAt(0).getText().toString());
        assertEquals("二层", tabs.getTabAt(1).getText().toString());
        assertEquals("getG_Pic userautoid=u1", server.calls().get(0));
    }

    @Test
    public void emptyReplyGivesAnEmptyPagerNotAnError() throws Exception {
        PlaneGraphActivity activity = open("u2");
        ViewPager pager = activity.findViewById(R.id.vp_graph);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab_graph)).getTabCount());
    }
}
