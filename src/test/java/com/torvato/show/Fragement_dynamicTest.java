package com.torvato.show;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.dynamic.entity.newsClass;
import com.torvato.show.dynamic.item.Xwzx_news_infoActivity;
import com.torvato.show.dynamic.mian.Fragement_dynamic;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_dynamicTest {
    private StubServer server;
    private FragmentActivity activity;
    private Fragement_dynamic fragment;

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView open(String replies) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = new Fragement_dynamic();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = ((PullDownView) fragment.getView().findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> !server.calls().isEmpty() && list.getAdapter() != null);
        return list;
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void listsTheNewsPageAndOpensTheTappedItem() throws Exception {
        ListView list = open("/com/torvato/show/news");

        assertEquals(2, rows(list).getCount());
        View row = rows(list).getView(1, null, list);
        assertEquals("冬季防火提示", ((TextView) row.findViewById(R.id.xwzx_topic_news_item_name)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getNewsbyPageRecords") && call.contains("userAccount=demo")
                && call.contains("curPage=1") && call.contains("pageSize=15"));

        list.performItemClick(row, 1 + list.getHeaderViewsCount(), 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Xwzx_news_infoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        ArrayList<newsClass> sent = next.getParcelableArrayListExtra("list");
        assertEquals("冬季用电防火提示", sent.get(1).getFullTitle());
    }

    @Test
    public void aRefreshDoesNotRepeatTheNews() throws Exception {
        ListView list = open("/com/torvato/show/news");
        ListAdapter shown = list.getAdapter();

        fragment.onRefresh();
        waitFor(() -> list.getAdapter() != shown);
        assertEquals(2, server.calls().size());
        assertEquals(2, rows(list).getCount());
    }

    @Test
    public void emptyReplyWithNothingCachedLeavesTheListEmpty() throws Exception {
        ListView list = open("/com/torvato/show/news_empty");
        assertEquals(0, rows(list).getCount());
    }
}
