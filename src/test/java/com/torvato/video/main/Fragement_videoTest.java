package com.torvato.video.main;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Fragement_videoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/video/main/videocheck").toURI()), 0);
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

    private int count(String method) {
        int n = 0;
        for (String call : server.calls()) {
            if (call.startsWith(method + " ")) {
                n++;
            }
        }
        return n;
    }

    private boolean called(String method) {
        return count(method) > 0;
    }

    /** Waits for the check records that the screen's load lists. */
    private static void waitForRecords(DetailsActivity activity) throws InterruptedException {
        ListView lv = ((PullDownView) activity.findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> lv.getAdapter() != null);
    }

    private static void waitForNewToast(int shownBefore) throws InterruptedException {
        waitFor(() -> ShadowToast.shownToastCount() > shownBefore);
    }

    @Test
    public void theCheckScreenListsTheLastChecksAndSendsACheckToTheOnlyDevice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "视频查岗");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitForRecords(activity);
        ListView lv = ((PullDownView) activity.findViewById(R.id.fw_main_listview)).getListView();

        assertTrue(server.calls().contains("getCFS_Monitor_cxzb firecompan=海淀 companyname= userAccount=demo userPwd=demo123"));
        assertTrue(server.calls().contains("getCFS_FAtDailyNew30ByZnjj_zbjg userAccount=demo userPwd=demo123 curPage=1 pageSize=15 mointerid='M1'"));
        int first = lv.getHeaderViewsCount();
        assertEquals(1, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        View row = lv.getAdapter().getView(first, null, lv);
        assertEquals("在岗", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqgs)).getText().toString());
        assertEquals("2024-05-01 09:30:00", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_bjsj)).getText().toString());

        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_cgcg).performClick();
        waitForNewToast(shown);
        assertTrue(server.calls().contains("getCFS_Monitor_zlg mointorid=M1 userAccount=demo userPwd=demo123"));
        assertEquals("指令下发成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private DetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "视频查岗");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void write(Path dir, String name, String text) throws Exception {
        Files.write(dir.resolve(name), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aCheckIsRefusedWithinFiveMinutesOfTheLastOneAndAFailedCommandOrNoDeviceIsReported() throws Exception {
        Path data = Files.createTempDirectory("m1video");
        for (String name : new String[]{"getAutoLinkUserVideo.txt", "getCFS_Monitor_cxzb.txt", "getCFS_Monitor_cxsp.txt"}) {
            Files.copy(Paths.get(getClass().getResource("/com/torvato/video/main/videocheck/" + name).toURI()), data.resolve(name));
        }
        String record = "<NewDataSet><cfsfatdaily><mointorid>M1</mointorid><mointorname>一号楼控制室</mointorname>"
                + "<pollingdate>%s</pollingdate><result>在岗</result></cfsfatdaily></NewDataSet>";
        String twoMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 120000));
        write(data, "getCFS_FAtDailyNew30ByZnjj_zbjg.txt", String.format(record, twoMinutesAgo));
        write(data, "getCFS_Monitor_zlg.txt", "fail");
        server.stop();
        server = StubServer.start(data, 0);
        Cfs119Class.getInstance().setComm_ip(server.address());

        DetailsActivity activity = open();
        waitForRecords(activity);
        activity.findViewById(R.id.btn_cgcg).performClick();
        assertEquals("同一地点5分钟之内不能重复查岗", toastText());
        assertFalse(called("getCFS_Monitor_zlg"));

        write(data, "getCFS_FAtDailyNew30ByZnjj_zbjg.txt", String.format(record, "2024-05-01 09:30:00"));
        activity = open();
        waitForRecords(activity);
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_cgcg).performClick();
        waitForNewToast(shown);
        assertEquals("请检查网络或设备是否在线！！！", toastText());

        write(data, "getCFS_Monitor_cxzb.txt", "<NewDataSet></NewDataSet>");
        activity = open();
        waitForRecords(activity);
        activity.findViewById(R.id.btn_cgcg).performClick();
        assertEquals("没有关联的设备，请先添加设备", toastText());
    }
}
