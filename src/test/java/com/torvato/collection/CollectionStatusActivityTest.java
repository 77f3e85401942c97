package com.torvato.collection;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.activity.CollectionStatusActivity;
import com.torvato.collection.fragment.CollectionStateFragment;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionStatusActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDisconnectedGroupListsOnlyDisconnectedCollectors() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/collection/collection").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectionStateFragment()).commitNow();
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_num).equals("3"));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_num_cut));

        activity.findViewById(R.id.ll_offline).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectionStatusActivity.class.getName(), next.getComponent().getClassName());
        CollectionStatusActivity status = Robolectric.buildActivity(CollectionStatusActivity.class, next).setup().get();
        View root = status.getWindow().getDecorView();
        assertEquals("客户端当前状态", text(root, R.id.tv_title));
        ListView lv = status.findViewById(R.id.lv_status);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("二号采集器", text(row, R.id.item_tv));
        assertEquals("断开", text(row, R.id.tv_state));
        assertEquals("断开时长:2026-12-16 22:00", text(row, R.id.tv_cut));
    }
}
