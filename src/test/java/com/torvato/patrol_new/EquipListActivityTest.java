package com.torvato.patrol_new;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.nfc_connection.activity.EquipListActivity;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EquipListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private EquipListActivity open(String value) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), EquipListActivity.class)
                .putExtra("key", "消防栓").putExtra("value", value).putExtra("type", "巡查点"));
    }

    private EquipListActivity start(Intent intent) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/equiplist").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        return Robolectric.buildActivity(EquipListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCheckPointsOfTheChosenCountItem() throws Exception {
        EquipListActivity activity = open("合格");
        ListView list = activity.findViewById(R.id.rlv_equip);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("消防栓", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("位置:主楼一层东侧", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_F_equip ") && call.contains("queryType=巡查点")
                && call.contains("companyCode=C001") && call.contains("key=消防栓") && call.contains("value=合格"));
    }

    @Test
    public void noDataHidesTheList() throws Exception {
        EquipListActivity activity = open("未统计");
        ListView list = activity.findViewById(R.id.rlv_equip);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theTypeButtonAsksForASubsystemFirst() throws Exception {
        // NfcConnectionActivity's 消防设施 row opens the list this way.
        EquipListActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), EquipListActivity.class)
                .putExtra("type", "消防设施").putExtra("companycode", "C001"));
        ListView list = activity.findViewById(R.id.rlv_equip);
        waitFor(() -> list.getAdapter() != null);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_type).performClick();
        assertEquals("请先选择设备所属子系统", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
