package com.torvato.beijing.main;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FireDivision_NewActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headquartersSeesItsDivisionsAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/main/home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("总队");
        app.setCi_companySName("北京总队");
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setLocation("");
        FireDivision_NewActivity activity = Robolectric.buildActivity(FireDivision_NewActivity.class).setup().get();
        ListView divisions = activity.findViewById(R.id.lv_zongdui);
        waitFor(() -> divisions.getAdapter() != null);

        assertEquals(3, divisions.getAdapter().getCount());
        // The 合计 row averages the two divisions: 75.0 is shown whole, 72.625 cut to five characters.
        View total = divisions.getAdapter().getView(2, null, divisions);
        assertEquals("合计", ((TextView) total.findViewById(R.id.tv1)).getText().toString());
        assertEquals("75.0%", ((TextView) total.findViewById(R.id.tv3)).getText().toString());
        assertEquals("72.62%", ((TextView) total.findViewById(R.id.tv5)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_fire_num)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_sb_num)).getText().toString());
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getNetworkingUnit location= "));

        divisions.performItemClick(null, 0, 0);
        Button onDuty = activity.findViewById(R.id.btn_zg);
        waitFor(() -> onDuty.getText().toString().contains("家"));
        assertEquals("在岗1家\n占比50.0%", onDuty.getText().toString());
        assertEquals("北京总队-东城支队", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView top5 = activity.findViewById(R.id.lv_fire_top5);
        waitFor(() -> top5.getAdapter() != null);
        assertEquals(1, top5.getAdapter().getCount());
    }

    @Test
    public void aDivisionWithoutCoordinatesOpensFromItsRowWhenAnotherRowIsLeftOut() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/main/home_gaps").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("总队");
        app.setCi_companySName("北京总队");
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setLocation("");
        FireDivision_NewActivity activity = Robolectric.buildActivity(FireDivision_NewActivity.class).setup().get();
        ListView divisions = activity.findViewById(R.id.lv_zongdui);
        waitFor(() -> divisions.getAdapter() != null);
        // 东城支队 has no online rate and is left out, so the rows are 西城支队 and 合计.
        assertEquals(2, divisions.getAdapter().getCount());

        divisions.performItemClick(null, 0, 0);
        Button onDuty = activity.findViewById(R.id.btn_zg);
        waitFor(() -> onDuty.getText().toString().contains("家"));
        assertEquals("北京总队-西城支队", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
