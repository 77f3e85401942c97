package com.torvato.patrol;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.CheckRecordDetailActivity;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.fragment.CheckRecordFragment;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckRecordFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity open(String folder) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol/" + folder).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CheckRecordFragment()).commitNow();
        return activity;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void todaysCheckRecordsAreGroupedByPlaceAndOpenTheirPoint() throws Exception {
        FragmentActivity activity = open("checkmark");
        ListView list = activity.findViewById(R.id.lv_checkrecord);
        waitFor(() -> list.getAdapter() != null);

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getCheckMark") && sent.contains("dtime=" + today + " 00:00")
                && sent.contains("endtime=" + today + " 23:59"));
        assertEquals(2, list.getAdapter().getCount());
        View hall = null;
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tv_addr)).getText().toString().equals("1F 大厅")) {
                hall = row;
            }
        }
        GridView points = hall.findViewById(R.id.gv_cp);
        assertEquals(2, points.getAdapter().getCount());
        View second = points.getAdapter().getView(1, null, points);
        assertEquals("二号消火栓", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());

        points.performItemClick(second, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CP2", ((CheckPoint) next.getSerializableExtra("cp")).getUid());
    }

    @Test
    public void anEmptyListAndAFailedCallAreToldApart() throws Exception {
        FragmentActivity activity = open("checkmark_empty");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", toast());

        ((SearchView) activity.findViewById(R.id.search_checkrecord)).setQuery("无此点", true);
        waitFor(() -> toast().endsWith("无数据"));
        assertEquals("java.lang.Throwable: 无数据", toast());
        assertTrue(server.calls().get(1), server.calls().get(1).contains("content=无此点"));
    }
}
