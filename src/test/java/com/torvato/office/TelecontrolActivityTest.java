package com.torvato.office;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.TelecontrolActivity;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TelecontrolActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheControllableChannelsOfTheCompany() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/telecontrol").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("C001");
        TelecontrolActivity activity = Robolectric.setupActivity(TelecontrolActivity.class);
        ListView list = activity.findViewById(R.id.swmlistview);
        waitFor(() -> list.getAdapter() != null);

        ListAdapter adapter = list.getAdapter();
        ListAdapter rows = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        assertEquals(2, rows.getCount());
        View row = rows.getView(1, null, list);
        assertEquals("排烟风机", ((TextView) row.findViewById(R.id.tv_name_swipe)).getText().toString());
        assertEquals("一号楼屋顶", ((TextView) row.findViewById(R.id.tv_content_swpie)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getList_ControllerEquip") && call.contains("userAccount=demo")
                && call.contains("UserID=C001") && call.contains("curPage=1"));
    }
}
