package com.torvato.form_1;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.form_1.item.XFDanweiMainActivity;
import com.torvato.form_1.item.XFXiaquMainActivity;
import com.torvato.form_1.item.XFZhiduiMainActivity;
import com.torvato.form_1.main.Fragement_form_1;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.MainThreadCalls;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_form_1Test {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListAdapter unwrap(ListView list) {
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private FragmentActivity host;
    private View root;

    private ListView open(boolean reachable) throws Exception {
        return open(reachable, "总队", "zd", "");
    }

    private ListView open(boolean reachable, String level, String rptype, String firecompany) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/form_1/form1").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel(level);
        if (!reachable) {
            server.stop();
        }
        Fragement_form_1 fragment = new Fragement_form_1();
        Bundle args = new Bundle();
        args.putString("rptype", rptype);
        args.putString("firecompany", firecompany);
        args.putString("companyname", "");
        fragment.setArguments(args);
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        ListView list = findList(root.findViewById(R.id.fw_main_listview));
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void theCorpsReportTotalsItsDivisionsAndOpensTheReportOfOne() throws Exception {
        ListView list = open(true);
        assertTrue(server.calls().toString(), server.calls().contains(
                "GetCFSTMPTJDailyNewByZdnew userAccount=demo userPwd=demo123 type=1 betime= endtime= firecompany="));
        ListAdapter rows = unwrap(list);
        assertEquals(3, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("东城支队(12)", text(first, R.id.tv_cxtj_dwmc));
        assertEquals("2", text(first, R.id.tv_cxtj_wbhj));
        View total = rows.getView(2, null, list);
        assertEquals("合计(17)", text(total, R.id.tv_cxtj_dwmc));
        assertEquals("3", text(total, R.id.tv_cxtj_zshj));
        assertEquals("5", text(total, R.id.tv_cxtj_gzxx));
        assertEquals("1.真实火警:3条 ;", text(root, R.id.item_scroll_totalsum2));
        assertTrue(text(root, R.id.item_scroll_totalsum1), text(root, R.id.item_scroll_totalsum1).endsWith("共收到信息11条"));

        list.getOnItemClickListener().onItemClick(list, first, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(XFZhiduiMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("东城支队", next.getStringExtra("firecompany"));
        XFZhiduiMainActivity division = Robolectric.buildActivity(XFZhiduiMainActivity.class, next).setup().get();
        ListView divisionList = findList(division.findViewById(R.id.fw_main_listview));
        waitFor(() -> divisionList.getAdapter() != null);
        assertTrue(server.calls().toString(), server.calls().contains(
                "GetCFSTMPTJDailyNewByZdnew userAccount=demo userPwd=demo123 type=1 betime= endtime= firecompany=东城支队"));
        assertEquals(2, unwrap(divisionList).getCount());
        assertEquals("示例街道", text(unwrap(divisionList).getView(0, null, divisionList), R.id.tv_cxtj_dwmc));
    }

    @Test
    public void theCustomRangeAsksForAStartDateAndSendsNothingUntilOneIsPicked() throws Exception {
        open(true);
        int calls = server.calls().size();
        root.findViewById(R.id.btn_qd).performClick();
        assertEquals("请选择开始日期", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(calls, server.calls().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDivisionsCustomRangeAsksForAStartDateAndSendsNothingUntilOneIsPicked() throws Exception {
        ListView list = open(true);
        list.getOnItemClickListener().onItemClick(list, unwrap(list).getView(0, null, list), 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        XFZhiduiMainActivity division = Robolectric.buildActivity(XFZhiduiMainActivity.class, next).setup().get();
        ListView divisionList = findList(division.findViewById(R.id.fw_main_listview));
        waitFor(() -> divisionList.getAdapter() != null);
        Finger.tap(division.findViewById(R.id.btn_qd));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.contains("type=5")));
    }

    @Test
    public void theDateIconAsksForTheReportOfAPickedDay() throws Exception {
        ListView list = open(true);
        ListAdapter before = list.getAdapter();
        Finger.tap(root.findViewById(R.id.iv_qr_code));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter() != before);
        assertTrue(server.calls().toString(), server.calls().contains(
                "GetCFSTMPTJDailyNewByZdnew userAccount=demo userPwd=demo123 type=5 betime=2024-03-05 endtime=2024-03-05 firecompany="));
    }

    @Test
    public void aSecondPickedDayIsAskedForToo() throws Exception {
        ListView list = open(true);
        for (int day : new int[]{5, 6}) {
            ListAdapter before = list.getAdapter();
            Finger.tap(root.findViewById(R.id.iv_qr_code));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, 2, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> list.getAdapter() != before);
        }
        assertTrue(server.calls().toString(), server.calls().contains(
                "GetCFSTMPTJDailyNewByZdnew userAccount=demo userPwd=demo123 type=5 betime=2024-03-06 endtime=2024-03-06 firecompany="));
    }

    @Test
    public void aFailedCallShowsAnEmptyTotalAndItsRowOpensNothing() throws Exception {
        ListView list = open(false);
        ListAdapter rows = unwrap(list);
        assertEquals(1, rows.getCount());
        assertEquals("合计(0)", text(rows.getView(0, null, list), R.id.tv_cxtj_dwmc));
        assertEquals("1.真实火警:0条 ;", text(root, R.id.item_scroll_totalsum2));

        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aDivisionDrillsDownStreetAndCommunityInPlaceThenOpensAUnitsReport() throws Exception {
        ListView list = open(true, "支队", "zhidui", "东城支队");
        assertEquals("示例街道(街道)", text(unwrap(list).getView(0, null, list), R.id.tv_cxtj_dwmc));

        ListAdapter before = list.getAdapter();
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        waitFor(() -> list.getAdapter() != before);
        assertTrue(server.calls().toString(), server.calls().contains("statisticsAlarm companySName=示例街道 type=1 userAccount=demo userPwd=demo123"));
        assertEquals("示例社区(社区)", text(unwrap(list).getView(0, null, list), R.id.tv_cxtj_dwmc));

        ListAdapter streets = list.getAdapter();
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        waitFor(() -> list.getAdapter() != streets);
        assertEquals("示例商场", text(unwrap(list).getView(0, null, list), R.id.tv_cxtj_dwmc));
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(XFDanweiMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lwdw", next.getStringExtra("rptype"));
        assertEquals("示例商场", next.getStringExtra("companyname"));
        XFDanweiMainActivity unit = Robolectric.buildActivity(XFDanweiMainActivity.class, next).setup().get();
        ListView unitList = findList(unit.findViewById(R.id.fw_main_listview));
        waitFor(() -> unitList.getAdapter() != null);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith(
                "GetCFSTMPTJDailyNewByLwdwnew fireCompany=东城支队 companyName=示例商场 userAccount=demo userPwd=demo123 type=1")));
        assertEquals("示例商场", text(unwrap(unitList).getView(0, null, unitList), R.id.tv_cxtj_dwmc));
    }

    @Test
    public void pullingAUnitsReportDownAsksForTheNextPageOffTheMainThreadAndListsIt() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/form_1/form1").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XFDanweiMainActivity.class);
        intent.putExtra("rptype", "lwdw");
        intent.putExtra("firecompany", "东城支队");
        intent.putExtra("companyname", "示例商场");
        XFDanweiMainActivity unit = Robolectric.buildActivity(XFDanweiMainActivity.class, intent).setup().get();
        ListView list = findList(unit.findViewById(R.id.fw_main_listview));
        waitFor(() -> list.getAdapter() != null);
        int shown = list.getCount();

        List<String> mainThreadCalls = MainThreadCalls.during(() -> {
            unit.onRefresh();
            waitFor(() -> list.getCount() == shown + 1);
        });
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith(
                "GetCFSTMPTJDailyNewByLwdwnew fireCompany=东城支队 companyName=示例商场 userAccount=demo userPwd=demo123 type=1 betime=2")));
        assertEquals(Collections.emptyList(), mainThreadCalls);
        assertEquals(shown + 1, list.getCount());
        assertEquals("4", text(unwrap(list).getView(1, null, list), R.id.tv_cxtj_zshj));
    }

    @Test
    public void aUnitAfterADistrictIsAskedForWithTheLevelsType() throws Exception {
        ListView list = open(true, "支队", "zhidui", "南城支队");
        ListAdapter rows = unwrap(list);
        rows.getView(0, null, list).findViewById(R.id.tv_cxtj_dwmc).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("GETUnitName_message")));
        rows.getView(1, null, list).findViewById(R.id.tv_cxtj_dwmc).performClick();
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("GETUnitName_message")).count() == 2);
        assertTrue(server.calls().toString(), server.calls().contains(
                "GETUnitName_message userAccount=demo userPwd=demo123 unitName=南城 unitType=2"));
        assertTrue(server.calls().toString(), server.calls().contains(
                "GETUnitName_message userAccount=demo userPwd=demo123 unitName=南城示例街道 unitType=3"));
    }

    @Test
    public void withAFailedCallTheDivisionReportShowsAnEmptyTotal() throws Exception {
        ListView list = open(true);
        list.getOnItemClickListener().onItemClick(list, unwrap(list).getView(0, null, list), 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        server.stop();
        XFZhiduiMainActivity division = Robolectric.buildActivity(XFZhiduiMainActivity.class, next).setup().get();
        ListView rows = findList(division.findViewById(R.id.fw_main_listview));
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, unwrap(rows).getCount());
        assertEquals("1.真实火警:0条 ;", text(division.getWindow().getDecorView(), R.id.item_scroll_totalsum2));
    }

    @Test
    public void withAFailedCallTheDistrictReportShowsAnEmptyTotal() throws Exception {
        ListView list = open(true, "支队", "zhidui", "西城支队");
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        server.stop();
        XFXiaquMainActivity district = Robolectric.buildActivity(XFXiaquMainActivity.class, next).setup().get();
        ListView rows = findList(district.findViewById(R.id.fw_main_listview));
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, unwrap(rows).getCount());
        assertEquals("1.真实火警:0条 ;", text(district.getWindow().getDecorView(), R.id.item_scroll_totalsum2));
    }

    @Test
    public void aDistrictRowOpensTheDistrictReport() throws Exception {
        ListView list = open(true, "支队", "zhidui", "西城支队");
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(XFXiaquMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("西城", next.getStringExtra("firecompany"));
        XFXiaquMainActivity district = Robolectric.buildActivity(XFXiaquMainActivity.class, next).setup().get();
        ListView rows = findList(district.findViewById(R.id.fw_main_listview));
        waitFor(() -> rows.getAdapter() != null);
        assertTrue(server.calls().toString(), server.calls().contains(
                "GetCFSTMPTJDailyNewByfhjdnew userAccount=demo userPwd=demo123 type=1 betime= endtime= firecompany=西城"));
        assertEquals("西城示例街道", text(unwrap(rows).getView(0, null, rows), R.id.tv_cxtj_dwmc));
    }
}
