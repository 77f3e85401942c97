package com.torvato.equipment.item;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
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

import java.io.Serializable;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EquipmentListScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/equipitem").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent withDistricts(String... names) {
        List<CFSFireCompany> alist = new ArrayList<>();
        for (String name : names) {
            CFSFireCompany district = new CFSFireCompany();
            district.setDistrictionName(name);
            alist.add(district);
        }
        return new Intent().putExtra("alist", (Serializable) alist);
    }

    private static TextView row(ListView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        ListAdapter adapter = list.getAdapter();
        return (TextView) adapter.getView(position + list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_danweimingcheng);
    }

    @Test
    public void controllerErrorListsTheFirstDistrictsFaultCounts() throws Exception {
        ControllerErrorActivity activity = Robolectric.buildActivity(ControllerErrorActivity.class, withDistricts("东城分局", "西城分局")).setup().get();
        ListView list = activity.findViewById(R.id.lv_ce);
        assertEquals("示例酒店", row(list, 0).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getMonitorBreakNum_District userAccount=demo userPwd=demo123 areaName=东城分局 unitName=单 位 "));
        assertTrue(call, call.endsWith(" curPage=1 Pagesize=15"));
    }

    @Test
    public void generalInfoAsksForTheFirstCachedUnitsFireAlarms() throws Exception {
        CFSUserCompany unit = new CFSUserCompany();
        unit.setUserID("u1");
        unit.setShortName("示例酒店");
        unit.setLOCATION("东城分局");
        new CFS_usercompanyDBManager(RuntimeEnvironment.application).add(Collections.singletonList(unit), "演示用户");
        GeneralInfoActivity activity = Robolectric.buildActivity(GeneralInfoActivity.class, withDistricts("东城分局")).setup().get();
        ListView list = activity.findViewById(R.id.lv_gi);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        android.view.View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("3层烟感火警", ((TextView) first.findViewById(R.id.tv_alarm_zonghe)).getText().toString());
        assertEquals("示例酒店", ((TextView) first.findViewById(R.id.tv_companyname_zonghe)).getText().toString());
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getAlarm_ZongHe_Info userAccount=demo userPwd=demo123 unitName=示例酒店 alarm_sort=1 "));
    }

    @Test
    public void generalInfoSearchAsksForTheTypedUnit() throws Exception {
        GeneralInfoActivity activity = Robolectric.buildActivity(GeneralInfoActivity.class, withDistricts("东城分局")).setup().get();
        ListView list = activity.findViewById(R.id.lv_gi);
        waitFor(() -> list.getAdapter() != null);
        ((TextView) activity.findViewById(R.id.edt_search_title)).setText("示例商场");
        activity.findViewById(R.id.iv_search).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.contains("unitName=示例商场")));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith(
                "getAlarm_ZongHe_Info userAccount=demo userPwd=demo123 unitName=示例商场 alarm_sort=1 ") && c.contains(" curPage=1 ")));
    }

    @Test
    public void noInfoUnitListsTheDistrictsSilentUnitsAndToastsWhenThereAreNone() throws Exception {
        NIUActivity activity = Robolectric.buildActivity(NIUActivity.class, withDistricts("东城分局")).setup().get();
        ListView list = activity.findViewById(R.id.lv_niu);
        assertEquals("示例酒店", row(list, 0).getText().toString());
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getNoMessageUnit userAccount=demo userPwd=demo123 areaName=东城分局 "));

        Activity other = Robolectric.buildActivity(NIUActivity.class, withDistricts("西城分局")).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有查询到数据", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
