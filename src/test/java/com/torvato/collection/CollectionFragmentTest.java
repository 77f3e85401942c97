package com.torvato.collection;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.activity.CollectionDataActivity;
import com.torvato.main.entity.Cfs119Class;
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
public class CollectionFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countsConnectedCollectorsAndListsTheirHistoryByDay() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/collection/collection").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionFragment()).commitNow();

        waitFor(() -> activity.findViewById(R.id.lv_collection) != null
                && ((ListView) activity.findViewById(R.id.lv_collection)).getAdapter() != null
                && text(activity.getWindow().getDecorView(), R.id.tv_num).equals("3"));
        View root = activity.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.tv_num));
        assertEquals("1", text(root, R.id.tv_num_cut));
        assertEquals("2", text(root, R.id.tv_num_run));

        assertEquals("12-16", text(root, R.id.tv_date2));
        ListView history = root.findViewById(R.id.lv_collection);
        assertEquals(1, history.getAdapter().getCount());
        root.findViewById(R.id.tv_date2).performClick();
        assertEquals(2, history.getAdapter().getCount());
        View row = history.getAdapter().getView(1, null, history);
        assertEquals("二号采集器", text(row, R.id.item_tv));
        assertEquals("断开时长:2小时", text(row, R.id.tv_cut));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCollectionData") && c.contains("userAccount=demo")));
    }

    @Test
    public void noHistoryLeavesTheDayTabsEmpty() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/collection/collection").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("nobody");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionFragment()).commitNow();

        waitFor(() -> activity.findViewById(R.id.lv_collection) != null
                && ((ListView) activity.findViewById(R.id.lv_collection)).getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        ListView history = root.findViewById(R.id.lv_collection);
        assertEquals(0, history.getAdapter().getCount());
        root.findViewById(R.id.tv_date2).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void theHistoryScreenListsTheFirstDaysCollectors() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/collection/collection").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        ListView history = Robolectric.setupActivity(CollectionDataActivity.class).findViewById(R.id.lv_his_date);

        waitFor(() -> history.getAdapter() != null);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("一号采集器", text(row, R.id.item_tv));
        assertEquals("连接时长:24小时", text(row, R.id.tv_run));
    }
}
