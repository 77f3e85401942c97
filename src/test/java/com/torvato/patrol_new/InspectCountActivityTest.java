package com.torvato.patrol_new;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.inspect_count.activity.InspectCountActivity;
import com.torvato.patrol_new.nfc_connection.activity.EquipListActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectCountActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachCountWithTheUncountedRestAndOpensTheEquipmentOfAnItem() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/count").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        InspectCountActivity activity = Robolectric.buildActivity(InspectCountActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.lv_count);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("消防栓", text(row, R.id.tv_name));
        ListView items = row.findViewById(R.id.lv_statistics);
        ListAdapter itemAdapter = items.getAdapter();
        assertEquals(2, itemAdapter.getCount());
        assertEquals("7(70.0%)", text(itemAdapter.getView(0, null, items), R.id.tv_value));
        View rest = itemAdapter.getView(1, null, items);
        assertEquals("未统计:", text(rest, R.id.tv_key));
        assertEquals("3(30.0%)", text(rest, R.id.tv_value));
        assertEquals("getCFS_equip_Count companyCode=C001", server.calls().get(0));

        items.performItemClick(rest, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EquipListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("消防栓", next.getStringExtra("key"));
        assertEquals("未统计", next.getStringExtra("value"));
        assertEquals("巡查点", next.getStringExtra("type"));
    }
}
