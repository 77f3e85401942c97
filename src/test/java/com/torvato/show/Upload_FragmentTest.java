package com.torvato.show;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.RfidDetailsActivity;
import com.torvato.show.rfid.activity.FacilitiesActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Upload_FragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersInspectionsAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/rfid_inspect").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userLevel("01");
        app.setUi_userAccount("zhangsan");
        Intent intent = new Intent().putExtra("type", "巡检记录");
        FacilitiesActivity activity = Robolectric.buildActivity(FacilitiesActivity.class, intent).setup().get();
        ListView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            list = activity.findViewById(R.id.rlv_nfc);
        }

        assertEquals("getInspectNFC sbbycode=zhangsan sbunitcode= curPage=1 pageSize=15", server.calls().get(0));
        ListAdapter adapter = list.getAdapter();
        ListAdapter rows = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, list);
        assertEquals("阳光大厦物业 3F", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqgs)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RfidDetailsActivity.class.getName(), opened.getComponent().getClassName());
        RfidDetailsActivity details = Robolectric.buildActivity(RfidDetailsActivity.class, opened).setup().get();
        assertEquals("干粉灭火器", ((TextView) details.findViewById(R.id.tv_sbname_detail)).getText().toString());
        assertEquals("巡检时间:", ((TextView) details.findViewById(R.id.tv_person_type)).getText().toString());
        assertEquals("2026-12-15 10:00:00", ((TextView) details.findViewById(R.id.tv_sbnum_detail)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.rl_sbms).getVisibility());
    }
}
