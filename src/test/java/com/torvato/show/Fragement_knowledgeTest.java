package com.torvato.show;

import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.knowledge.main.Fragement_knowledge;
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
public class Fragement_knowledgeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Each load sets a new adapter, so this waits for one other than the adapter shown before. */
    private static ListAdapter rowsAfterLoad(ListView list, ListAdapter before) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void listsTheFireSafetyTipsAndARefreshDoesNotRepeatThem() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/knowledge").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_knowledge fragment = new Fragement_knowledge();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PullDownView pull = fragment.getView().findViewById(R.id.fw_main_listview);
        ListView list = pull.getListView();

        ListAdapter rows = rowsAfterLoad(list, null);
        assertEquals("getfiresafetyPageRecords userAccount=demo userPwd=demo123 curPage=1 pageSize=15", server.calls().get(0));
        assertEquals(1, rows.getCount());
        assertEquals("灭火器的使用方法", ((TextView) rows.getView(0, null, list).findViewById(R.id.xfcs_item_textv)).getText().toString());

        ListAdapter shown = list.getAdapter();
        fragment.onRefresh();
        rows = rowsAfterLoad(list, shown);
        assertEquals(2, server.calls().size());
        assertEquals(1, rows.getCount());
    }
}
