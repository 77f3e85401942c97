package com.torvato.beidaihe.MiniFireStation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.torvato.beidaihe.MiniFireStation.activity.Inventory_activity;
import com.torvato.beidaihe.MiniFireStation.activity.Inventory_list_Activity;
import com.torvato.beidaihe.MiniFireStation.activity.MiniFireStationDetailsActivity;
import com.torvato.beidaihe.entity.CFS_Firestation;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.DetailsActivity;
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
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiniFireStationTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private CFS_Firestation station() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/MiniFireStation/station").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        CFS_Firestation station = new CFS_Firestation();
        station.setUid("S1");
        station.setUserid("海滨社区");
        station.setAddress("海滨路3号");
        CFS_Firestation.CFS_Firestation_person person = station.new CFS_Firestation_person();
        person.setUsername("孙八");
        person.setTel("0335-1234567");
        person.setPhone("13700000001");
        List<CFS_Firestation.CFS_Firestation_person> plist = new ArrayList<>();
        plist.add(person);
        station.setPlist(plist);
        return station;
    }

    private MiniFireStationDetailsActivity addPerson(CFS_Firestation station, String name, boolean offline) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniFireStationDetailsActivity.class)
                .putExtra("firestation", station);
        if (offline) {
            server.stop();
        }
        MiniFireStationDetailsActivity activity = Robolectric.buildActivity(MiniFireStationDetailsActivity.class, intent).setup().get();
        assertEquals("海滨路3号", ((TextView) activity.findViewById(R.id.tv_addres)).getText().toString());
        activity.findViewById(R.id.tv_addperson).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.edt_person)).setText(name);
        ((EditText) window.getContentView().findViewById(R.id.edt_tel)).setText("0335-7654321");
        ((EditText) window.getContentView().findViewById(R.id.edt_phone)).setText("13700000002");
        window.getContentView().findViewById(R.id.tv_ok).performClick();
        return activity;
    }

    @Test
    public void aNewMemberIsListedAndSentForTheStation() throws Exception {
        MiniFireStationDetailsActivity activity = addPerson(station(), "周九", false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ListView persons = activity.findViewById(R.id.lv_person);
        assertEquals(2, persons.getAdapter().getCount());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("operateCFS_FireStation") && call.contains("operateType=add")
                && call.contains("\"username\":\"周九\"") && call.contains("\"f_idx\":\"S1\""));
    }

    @Test
    public void aFailedUploadSaysTheNetworkFailed() throws Exception {
        addPerson(station(), "周九", true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void theInventoryListShowsTheStationsRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Inventory_list_Activity.class)
                .putExtra("station", station());
        Inventory_list_Activity activity = Robolectric.buildActivity(Inventory_list_Activity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_inventory);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        TextView content = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content);
        assertEquals("新购灭火器", content.getText().toString());
        assertTrue(server.calls().get(0), server.calls().get(0).contains("f_uid=S1"));
    }

    @Test
    public void theFirstMemberOfAStationWithoutMembersIsListed() throws Exception {
        CFS_Firestation station = station();
        station.setPlist(null);
        MiniFireStationDetailsActivity activity = addPerson(station, "周九", false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_person)).getCount());
    }

    @Test
    public void aStockInRetriedAfterAFailureCountsOnce() throws Exception {
        CFS_Firestation station = station();
        CFS_Firestation.CFS_Firestation_equip equip = station.new CFS_Firestation_equip();
        equip.setFtype("灭火器");
        equip.setFspec("具");
        equip.setFnum("10");
        List<CFS_Firestation.CFS_Firestation_equip> elist = new ArrayList<>();
        elist.add(equip);
        station.setElist(elist);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Inventory_activity.class)
                .putExtra("station", station).putExtra("type", "入库");
        Inventory_activity activity = Robolectric.buildActivity(Inventory_activity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_equip);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_add).performClick();
        row.findViewById(R.id.iv_add).performClick();
        ((EditText) activity.findViewById(R.id.edt_content)).setText("新购灭火器");
        server.stop();
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/MiniFireStation/station").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(activity::isFinishing);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("operateCFS_FireStation") && call.contains("\"fnum\":\"12\""));
    }

    @Test
    public void aUnitsMapShowsTheStations() throws Exception {
        station();
        CFS_JX_Unit unit = new CFS_JX_Unit();
        unit.setJd("119.49");
        unit.setWd("39.835");
        Bundle args = new Bundle();
        args.putSerializable("unit", unit);
        MiniFireStationFragment fragment = new MiniFireStationFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MapView map = host.findViewById(R.id.map_mini);
        waitFor(() -> !map.getMap().getOverlays().isEmpty());
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_Firestation userid="));
        assertEquals(2, map.getMap().getOverlays().size());
    }

    @Test
    public void aStationWithoutCoordinatesLeavesTheOthersOnTheMapAndTheSearch() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/MiniFireStation/unplaced").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyType("支队");
        DetailsActivity stations = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "微型消防站")).setup().get();
        MapView map = stations.findViewById(R.id.map_mini);
        waitFor(() -> !map.getMap().getOverlays().isEmpty() || ShadowToast.getLatestToast() != null);
        assertEquals(2, map.getMap().getOverlays().size());

        SearchView search = stations.findViewById(R.id.search_mini);
        search.setQuery("海滨", false);
        search.setQuery("", false);
        assertEquals(2, map.getMap().getOverlays().size());
    }
}
