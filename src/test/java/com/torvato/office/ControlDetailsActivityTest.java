package com.torvato.office;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.ControlDetailsActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ControlDetailsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/control_records").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView open() throws Exception {
        ControlDetailsActivity activity = Robolectric.setupActivity(ControlDetailsActivity.class);
        ListView list = ((PullDownView) activity.findViewById(R.id.lv_control)).getListView();
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsTheControlCommandsSent() throws Exception {
        ListView list = open();

        assertEquals("getControllerRecord userAccount=demo userPwd=demo123 curPage=1 pageSize=10", server.calls().get(0));
        TextView sent = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_controller_dis);
        assertEquals("启动喷淋泵", sent.getText().toString());
    }

    @Test
    public void aFailedCallShowsAnEmptyList() throws Exception {
        server.stop();
        ListView list = open();

        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
