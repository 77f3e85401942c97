package com.torvato.summary;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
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
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_summaryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/summary/summary").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("防火监督");
        app.setCi_companyType("防火监督");
        app.setLocation("东城");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String row(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.tv1_summary)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv2_summary)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv3_summary)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv4_summary)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv5_summary)).getText();
    }

    @Test
    public void theSummaryMenuEntryListsTheFalseAlarmRateByDistrict() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "统计汇总");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.lv_summary);
        waitFor(() -> !(lv.getAdapter() == null || server.calls().size() < 2));

        assertEquals("统计汇总", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("GETwuBaoLv userAccount=demo userPwd=demo123 betime=")));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("GETfalseLv userAccount=demo userPwd=demo123 betime=")));
        int first = lv.getHeaderViewsCount();
        assertEquals(2, lv.getAdapter().getCount() - first);
        assertEquals("东区 60.46 6 10.0 5.0", row(lv, first));
        assertEquals("西区 39.54 4 0.0 2.5", row(lv, first + 1));
    }

    @Test
    public void aLevelWithoutASummaryClosesTheEntryWithANotice() {
        Cfs119Class.getInstance().setCi_companyTypeLevel("街道");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "统计汇总");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals("建设中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachDistrictsBarStandsAtItsRowAndIsAsHighAsItsShare() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "统计汇总");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        BarChart chart = activity.findViewById(R.id.barchart);
        waitFor(() -> chart.getData() != null);

        StringBuilder bars = new StringBuilder();
        for (Entry e : chart.getData().getDataSetByIndex(0).getValues()) {
            bars.append(e.getX()).append(':').append(e.getY()).append(' ');
        }
        assertEquals("0.0:60.456 1.0:39.544 ", bars.toString());
    }
}
