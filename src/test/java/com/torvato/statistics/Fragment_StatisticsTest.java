package com.torvato.statistics;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Calendar;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment_StatisticsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/statistics/statistics").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "统计汇总");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> !(ShadowToast.getLatestToast() == null || !text.equals(toastText())));
    }

    private static String row(ListView lv, int position, int columns) {
        View row = lv.getAdapter().getView(position, null, lv);
        int[] ids = {R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns; i++) {
            sb.append(((TextView) row.findViewById(ids[i])).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void theDetachmentSeesEachUnitsFaultsAndDrillsIntoOneUnitsNodes() throws Exception {
        DetailsActivity activity = open();
        ListView lv = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> lv.getAdapter() != null);

        assertTrue(server.calls().get(0).startsWith("alarmStatistics userAccount=demo userPwd=demo123 companyCode= startDate="));
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("一号楼 海淀 3 1", row(lv, 0, 4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_zd).getVisibility());

        ListAdapter units = lv.getAdapter();
        lv.performItemClick(null, 0, 0);
        waitFor(() -> lv.getAdapter() != units);
        assertTrue(server.calls().get(1).contains(" companyCode=U7 "));
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("N-01 2 1", row(lv, 0, 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_dw).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dwtj).getVisibility());
    }

    @Test
    public void aNoticeToASwipedUnitCarriesItsCountsAndReportsTheReplyOrAFailedCall() throws Exception {
        Cfs119Class.getInstance().setCi_companySName("海淀支队");
        DetailsActivity activity = open();
        ListView lv = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> lv.getAdapter() != null);
        ViewGroup row = (ViewGroup) lv.getAdapter().getView(0, null, lv);

        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String notice = ((EditText) window.getContentView().findViewById(R.id.edt_content)).getText().toString();
        assertTrue(notice, notice.startsWith("一号楼于") && notice.endsWith("产生故障3条,误报1条,请查明原因"));
        window.getContentView().findViewById(R.id.tv_ok).performClick();
        waitForToast("该联网单位没有手机APP账号,发送失败");
        String call = server.calls().get(1);
        assertTrue(call, call.startsWith("sendNoticationToUnit json={"));
        assertTrue(call, call.contains("\"companyCode\":\"U7\""));
        assertTrue(call, call.contains("\"companyName\":\"海淀支队\""));
        assertEquals("该联网单位没有手机APP账号,发送失败", toastText());

        server.stop();
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        waitForToast("发送失败,请检查网络连接");
        assertEquals("发送失败,请检查网络连接", toastText());
    }

    @Test
    public void theLoadingDialogSaysWhatTheScreenWaitsFor() throws Exception {
        DetailsActivity activity = open();
        ListView lv = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> lv.getAdapter() != null);

        ViewGroup hud = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("正在加载..", ((TextView) hud.getChildAt(1)).getText().toString());
    }

    @Test
    public void aMonthPickedInThePopupAsksForThatMonth() throws Exception {
        DetailsActivity activity = open();
        ListView lv = activity.findViewById(R.id.lv_statistics);
        waitFor(() -> lv.getAdapter() != null);
        activity.findViewById(R.id.rbn_mouth).performClick();
        waitFor(() -> server.calls().size() > 1);

        activity.findViewById(R.id.tv_date).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView months = window.getContentView().findViewById(R.id.gv_month);
        months.performItemClick(null, 0, 0);
        waitFor(() -> server.calls().size() > 2);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(3, server.calls().size());
        String call = server.calls().get(2);
        assertTrue(call, call.endsWith(" startDate=" + year + "-01-01 00:00:00 endDate=" + year + "-01-31 23:59:59"));
        assertEquals(year + "年1月", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void anEmptyStatisticsReplyShowsNoDataAndHidesTheChartAndList() throws Exception {
        server.stop();
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/statistics/statistics-empty").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        DetailsActivity activity = open();
        waitForToast("当前无任何统计数据");

        assertEquals("当前无任何统计数据", toastText());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_statistics).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bar_statistics).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_zd).getVisibility());
    }
}
