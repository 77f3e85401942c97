package com.torvato.mession;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
public class MessionFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDangerTasksWithTheirProgress() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/mession/mession").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        MessionFragment fragment = new MessionFragment();
        Bundle args = new Bundle();
        args.putString("clickStr", "隐患处置");
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListView list = fragment.getView().findViewById(R.id.rlv_mession);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("RW-0100", text(row, R.id.tv_code));
        assertEquals("示例酒店", text(row, R.id.tv_value_1));
        assertEquals("联网单位处理中", text(row, R.id.tv_value_3));
        row = adapter.getView(1, null, list);
        assertEquals("待社区,街道督办(正常上报)", text(row, R.id.tv_value_3));
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getdm_task_list") && call.contains("userAccount=demo")
                && call.contains("taskType=FIRE_DANGER") && call.contains("is_his=0"));
    }
}
