package com.cyvirix.report_froms;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.report_froms.activity.ReportFromActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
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
public class ReportFromActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ReportFromActivity open(String level, String companyCode, Intent intent) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/report_froms/report").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel(level);
        app.setCi_companyCode(companyCode);
        app.setCi_companySName("示例单位");
        app.setLocation("一支队");
        return Robolectric.buildActivity(ReportFromActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void divisionReportListsTheUnitsAndSumsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportFromActivity.class)
                .putExtra("location", "一支队").putExtra("level", "支队");
        ReportFromActivity activity = open("支队", "C1", intent);
        ListView names = activity.findViewById(R.id.lv_zhidui_title);
        waitFor(() -> names.getAdapter() != null);

        assertEquals(2, names.getAdapter().getCount());
        assertEquals("示例酒店", text(names.getAdapter().getView(1, null, names), R.id.tv_name));
        ListView values = activity.findViewById(R.id.lv_zhidui_value);
        View row = values.getAdapter().getView(0, null, values);
        assertEquals("主机1", text(row, R.id.tv_1));
        assertEquals("5", text(row, R.id.tv_3));
        assertEquals("设备2台,探测器16个,收到信息8条涉及2家单位", ((TextView) activity.findViewById(R.id.tv_desc1)).getText().toString());
        assertEquals("1.火警7、真实火警1、未处理3、误报3", ((TextView) activity.findViewById(R.id.tv_desc2)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getReportFroms") && call.contains("location=一支队"));
    }

    @Test
    public void enterpriseReportAddsATotalRowAndAnEmptyReplyShowsANotice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportFromActivity.class);
        ReportFromActivity activity = open("私营企业", "U9", intent);
        ListView dates = activity.findViewById(R.id.lv_zhidui_title);
        waitFor(() -> dates.getAdapter() != null);

        assertEquals(3, dates.getAdapter().getCount());
        View total = dates.getAdapter().getView(2, null, dates);
        assertEquals("合计", text(total, R.id.tv_xh));
        assertEquals("6", text(total, R.id.tv_name));
        assertTrue(server.calls().get(0).contains("userid=U9"));
        server.stop();

        activity = open("私营企业", "U8", intent);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无数据", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(((ListView) activity.findViewById(R.id.lv_zhidui_title)).getAdapter());
    }
}
