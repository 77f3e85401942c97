package com.torvato.office;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.Activity_patrol_history;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Activity_patrol_historyTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheWeeksPatrolSignsPerPerson() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/patrol_history").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        Intent intent = new Intent().putExtra("ModeStr", "巡检签到");
        Activity_patrol_history activity = Robolectric.buildActivity(Activity_patrol_history.class, intent).setup().get();
        ListView list = ((PullDownView) activity.findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> list.getAdapter() != null);

        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getList_D_SignRecords userAccount=demo userPwd=demo123")
                && call.contains("signMode=巡检签到 curPage=1 pageSize=30"));
        assertEquals("巡检签到历史记录", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王五", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.item_data1)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.item_data5)).getText().toString());
    }

    @Test
    public void noRecordsOrAFailedCallSayTheUserHasNoSigns() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/patrol_history").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent().putExtra("ModeStr", "维保签到");
        ShadowToast.reset();
        Robolectric.buildActivity(Activity_patrol_history.class, intent).setup();
        assertEquals("当前用户没有维保签到的数据", nextToast());

        server.stop();
        ShadowToast.reset();
        Robolectric.buildActivity(Activity_patrol_history.class, intent).setup();
        assertEquals("当前用户没有维保签到的数据", nextToast());
    }

    private String nextToast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
