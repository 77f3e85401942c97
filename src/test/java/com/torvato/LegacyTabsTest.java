package com.torvato;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.beidaihe.FireInspection.activity.UnitAddressActivity;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.slidingmenu.SlidMenuActivity;
import com.quavazo.main.R;
import com.util.bluetooth.BlueToothUtil;
import com.util.service.BlueTeethService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LegacyTabsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/legacy").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("C01");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    @After
    public void tearDown() {
        server.stop();
        BlueToothUtil.getInstance().disConnect();
    }

    private DetailsActivity open(String clickstr) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", clickstr);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static ListView waitForList(DetailsActivity activity, int pullDownId) throws InterruptedException {
        ListView lv = ((PullDownView) activity.findViewById(pullDownId)).getListView();
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theOverviewTabShowsTheUnitAndTheModuleCountsAndOpensAModule() throws Exception {
        DetailsActivity activity = open("综合信息");
        ListView lv = waitForList(activity, R.id.zhjc_info_listview);

        assertTrue(server.calls().get(0).startsWith("gethistorylist userAccount=demo userPwd=demo123 companycode=C01 datetime="));
        assertEquals("北京路1号", text(activity.getWindow().getDecorView(), R.id.txt_addr_content));
        assertEquals("张三", text(activity.getWindow().getDecorView(), R.id.txt_ab_content));
        int first = lv.getHeaderViewsCount();
        assertEquals(6, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        View fire = lv.getAdapter().getView(first, null, lv);
        assertEquals("火警信息监测  / 3", text(fire, R.id.zhjc_item_king) + text(fire, R.id.zhjc_item_mun));

        lv.performItemClick(null, first + 1, 0);
        assertEquals("该条目下没有数据", ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, first + 4, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("故障维修", next.getStringExtra("clickstr"));

        activity.findViewById(R.id.tx_share_1).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitAddressActivity.class.getName(), map.getComponent().getClassName());
        UnitAddressActivity unit = Robolectric.buildActivity(UnitAddressActivity.class, map).setup().get();
        LatLng target = ((MapView) unit.findViewById(R.id.map_addr)).getMap().getMapStatus().target;
        assertEquals("39.9 116.4", target.latitude + " " + target.longitude);
    }

    @Test
    public void thePatrolTabListsTheRoundsOfTheLastDay() throws Exception {
        DetailsActivity activity = open("巡更记录");
        ListView lv = waitForList(activity, R.id.fw_main_listview);

        assertTrue(server.calls().get(0).startsWith("getCFS_RFID_xjjl userAccount=demo userPwd=demo123 curPage=1 pageSize=30 bgtime="));
        assertEquals("巡更记录", text(activity.getWindow().getDecorView(), R.id.txtfiretitle));
        int first = lv.getHeaderViewsCount();
        assertEquals(2, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        View row = lv.getAdapter().getView(first + 1, null, lv);
        assertEquals("R002 二楼西侧 王五 2024-05-01 10:00:00 2", text(row, R.id.item_title) + " " + text(row, R.id.item_data1)
                + " " + text(row, R.id.item_data2) + " " + text(row, R.id.item_data3) + " " + text(row, R.id.item_data4));
    }

    @Test
    public void thePatrolTabAsksUpToNowAndShowsThatEndTime() throws Exception {
        DetailsActivity activity = open("巡更记录");
        waitForList(activity, R.id.fw_main_listview);

        String end = text(activity.getWindow().getDecorView(), R.id.tv_endtime);
        assertTrue(end, end.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(server.calls().get(0), server.calls().get(0).endsWith(" endtime=" + end));
    }

    @Test
    public void thePatrolFilterSendsTheDefaultDatesUntilOthersArePicked() throws Exception {
        DetailsActivity activity = open("巡更记录");
        waitForList(activity, R.id.fw_main_listview);

        activity.findViewById(R.id.btn_qd).performClick();
        waitFor(() -> server.calls().size() >= 2);
        assertEquals(server.calls().get(0), server.calls().get(1));
    }

    @Test
    public void theAboutTabListsTheLinksOpensOneAndOffersToShareIt() {
        DetailsActivity activity = open("关于CFS");
        GridView grid = activity.findViewById(R.id.cxzbwid);

        assertEquals("CFS-119消防物联网", text(activity.getWindow().getDecorView(), R.id.txtfiretitle));
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.company.example", web.getDataString());

        View item = grid.getAdapter().getView(3, null, grid);
        grid.getOnItemLongClickListener().onItemLongClick(grid, item, 3, 3);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("北京消防物联网信息管理平台\nhttp://www.company.example/bjxf/", shadowOf(share).getMessage().toString());
    }

    @Test
    public void withAFailedCallTheOverviewShowsEveryModuleAtZeroAndNoPlaceOnTheMap() throws Exception {
        server.stop();
        DetailsActivity activity = open("综合信息");
        ListView lv = waitForList(activity, R.id.zhjc_info_listview);

        int first = lv.getHeaderViewsCount();
        assertEquals(6, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        for (int i = 0; i < 6; i++) {
            assertEquals("0", text(lv.getAdapter().getView(first + i, null, lv), R.id.zhjc_item_mun));
        }
        lv.performItemClick(null, first, 0);
        assertEquals("该条目下没有数据", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tx_share_1).performClick();
        assertEquals("未能获取到坐标数据", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withAnUnreadableReplyTheOverviewShowsEveryModuleAtZero() throws Exception {
        server.stop();
        File dir = folder.newFolder();
        Files.write(new File(dir, "gethistorylist.txt").toPath(), "用户名或密码错误".getBytes("UTF-8"));
        server = StubServer.start(dir.toPath(), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        DetailsActivity activity = open("综合信息");
        ListView lv = waitForList(activity, R.id.zhjc_info_listview);

        int first = lv.getHeaderViewsCount();
        assertEquals(6, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        assertEquals("0", text(lv.getAdapter().getView(first, null, lv), R.id.zhjc_item_mun));
    }

    // a phone without NFC is asked to connect the card reader: 读卡 stays hidden until the bonded reader has connected
    @Test
    public void theFirePatrolOffersReadingACardOnlyOnceTheReaderHasConnected() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice reader = bluetooth.getRemoteDevice("0C:1A:2B:3C:4D:10");
        shadowOf(reader).setName("BLE_NFC-01");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Collections.singletonList(reader)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        DetailsActivity activity = open("消防巡查");
        View read = activity.findViewById(R.id.btn_read);
        assertEquals(View.GONE, read.getVisibility());

        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof android.support.v7.app.AlertDialog).findFirst().get();
        assertEquals("是否连接蓝牙读卡器?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robolectric.buildService(BlueTeethService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> read.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, read.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertTrue(read.getHeight() > 0);
    }

    // the reader hands over a card whose text lacks the facility number: the same refusal as a tag read over NFC
    @Test
    public void aFacilityCardWithoutItsNumberFromTheReaderIsRefused() throws Exception {
        DetailsActivity activity = open("消防巡查");

        BlueToothUtil.getInstance().getHandler().obtainMessage(3, "消防设施").sendToTarget();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() instanceof TextView && "标签读取错误,请重试".contentEquals(((TextView) toast.getView()).getText())));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // an account whose level has no default menu and that was given no modules gets an empty sliding menu
    @Test
    public void theSlidingMenuOpensEmptyForALevelWithNoDefaultModules() {
        Cfs119Class.getInstance().setCi_companyTypeLevel("大队");
        Cfs119Class.getInstance().setUi_moduleCode("");
        SlidMenuActivity activity = Robolectric.buildActivity(SlidMenuActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        ExpandableListView menu = activity.findViewById(R.id.fragment_left_demo);
        assertEquals(0, menu.getCount());
    }
}
