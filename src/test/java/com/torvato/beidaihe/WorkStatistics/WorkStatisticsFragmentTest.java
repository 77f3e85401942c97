package com.torvato.beidaihe.WorkStatistics;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Calendar;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkStatisticsFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FragmentActivity open(String companyCode, String level) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/WorkStatistics/work").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel(level);
        app.setCi_companyCode(companyCode);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WorkStatisticsFragment()).commitNow();
        return activity;
    }

    @Test
    public void showsEachInspectorsWorkUnderATotalsRow() throws Exception {
        FragmentActivity activity = open("C001", "02");
        ListView list = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> list.getAdapter() != null);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(server.calls().toString(), server.calls().contains(
                "getWork_Statistics startDate= endDate= companyCode=C001 userAccount= year=" + year));
        assertEquals(3, list.getAdapter().getCount());
        View total = list.getAdapter().getView(0, null, list);
        assertEquals("合计", text(total, R.id.tv_name));
        assertEquals("7", text(total, R.id.tv_num1));
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("5", text(first, R.id.tv_num1));
    }

    @Test
    public void anInspectorSeesOnlyHisOwnWorkAndNoDataIsSaid() throws Exception {
        open("C404", "01");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(server.calls().toString(), server.calls().get(0).contains("companyCode=C404 userAccount=demo "));
        assertEquals("本单位无工作量数据", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
