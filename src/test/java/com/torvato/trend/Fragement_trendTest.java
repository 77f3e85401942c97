package com.torvato.trend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.torvato.main.DetailsActivity;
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
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Fragement_trendTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/trend/trend").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
        app.setLocation("海淀");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTrendScreenAsksForTheDetachmentsDailyRecordsAndSwitchesMetrics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "趋势分析");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.barview_content);
        waitFor(() -> content.getChildCount() > 0);

        assertEquals("GetCFSTMPTJDailyQS userAccount=demo userPwd=demo123 type=1 betime= endtime= firecompany=海淀",
                server.calls().get(0));
        assertEquals("趋势分析", ((TextView) activity.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals("2024年05月01日至2024年05月02日 [2.0, 3.0]; 2023年05月01日至2023年05月01日 [1.0, 0.0]; ", series(content));
        for (int id : new int[]{R.id.btn_oa_home_zb, R.id.btn_oa_home_yb, R.id.btn_oa_home_jb}) {
            activity.findViewById(id).performClick();
        }
        assertEquals(1, server.calls().size());
        assertEquals(1, content.getChildCount());
        assertEquals("2024年05月01日至2024年05月02日 [1.0, 0.0]; 2023年05月01日至2023年05月01日 [1.0, 0.0]; ", series(content));
        View menu = activity.findViewById(R.id.relativeLayout1);
        int before = menu.getVisibility();
        activity.findViewById(R.id.rl_zt_info).performClick();
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, menu.getVisibility());
    }

    @Test
    public void withAFailedCallTheTrendScreenStaysOpenAndItsTabsStillSwitch() throws Exception {
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "趋势分析");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.barview_content);
        waitFor(() -> content.getChildCount() > 0);

        activity.findViewById(R.id.btn_oa_home_jb).performClick();
        activity.findViewById(R.id.btn_oa_home_rb).performClick();
        assertEquals("至 []; 至 []; ", series(content));
        assertEquals(false, activity.isFinishing());
    }

    private static String series(ViewGroup content) {
        StringBuilder sb = new StringBuilder();
        for (LineDataSet set : ((LineChart) content.getChildAt(0)).getData().getDataSets()) {
            List<Float> ys = new ArrayList<>();
            for (Entry e : set.getValues()) {
                ys.add(e.getY());
            }
            sb.append(set.getLabel()).append(' ').append(ys).append("; ");
        }
        return sb.toString();
    }
}
