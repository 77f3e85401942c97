package com.cyvirix.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.activity.LocationUnitInfoActivity;
import com.cyvirix.main.fragment.AlarmChartFragment;
import com.cyvirix.main.fragment.NewMainFragment;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("5300");
        app.setCi_companyOrgCode("530000");
        app.setCi_companySName("示例总队");
        app.setCi_companyTypeLevel("总队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabListsTheLocationsAndOpensTheUnitsOfOne() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        ListView lv = activity.findViewById(R.id.lv_zongdui);
        waitFor(() -> !(lv.getAdapter() == null || lv.getAdapter().getCount() == 0));

        // A total row comes first and last around the locations.
        assertEquals(4, lv.getAdapter().getCount());
        TextView name = lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv1);
        assertEquals("一支队", name.getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getHomePageData") && c.contains("companyCode=5300")));

        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationUnitInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("二支队", next.getStringExtra("location"));
    }

    private static ListView legend(NewMainActivity activity, String type) {
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof NewMainFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof AlarmChartFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                        return f.getView().findViewById(R.id.lv);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void aUnitsHomeChartsTodaysAlarmsOfEachOfItsTwelveSystems() throws Exception {
        server.stop();
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/unit_home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("私营企业");
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        ListView systems = activity.findViewById(R.id.lv_sys);
        waitFor(() -> systems.getAdapter() != null && legend(activity, "报警") != null);

        assertNotNull("the systems list", systems.getAdapter());
        assertEquals(12, systems.getAdapter().getCount());
        ListView alarms = legend(activity, "报警");
        assertEquals(12, alarms.getAdapter().getCount());
        View last = alarms.getAdapter().getView(11, null, alarms);
        assertEquals("消防电梯:", ((TextView) last.findViewById(R.id.tv_shortname_pop)).getText().toString());
        assertEquals(" 1", ((TextView) last.findViewById(R.id.tv_precent)).getText().toString());
    }
}
