package com.torvato.show;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.product.main.Fragement_product;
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

@RunWith(RobolectricTestRunner.class)
public class Fragement_productTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheProducts() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/product").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_product fragment = new Fragement_product();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = ((PullDownView) fragment.getView().findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> list.getAdapter() != null);

        assertEquals("getNoticebyPageRecords userAccount=demo userPwd=demo123 curPage=1 pageSize=10", server.calls().get(0));
        ListAdapter adapter = list.getAdapter();
        ListAdapter rows = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        assertEquals(1, rows.getCount());
        assertEquals("无线光电感烟探测器",
                ((TextView) rows.getView(0, null, list).findViewById(R.id.zytz_notice_item_name)).getText().toString());
    }
}
