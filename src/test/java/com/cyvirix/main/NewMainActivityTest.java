package com.cyvirix.main;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.activity.LocationUnitInfoActivity;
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
}
