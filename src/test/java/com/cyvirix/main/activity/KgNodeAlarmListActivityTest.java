package com.cyvirix.main.activity;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.Finger.pullUp;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KgNodeAlarmListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheEventsOfTheSwitchNode() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/firedoor").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KgNodeAlarmListActivity.class)
                .putExtra("monitorid", "K1").putExtra("node_id", "8");
        KgNodeAlarmListActivity activity = Robolectric.buildActivity(KgNodeAlarmListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getKgEvent") && sent.contains("monitorid=K1") && sent.contains("node_id=8")
                && sent.contains("curPage=1") && sent.contains("pageSize=15"));
        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(row, 1);
        assertEquals("防火门故障", ((TextView) row.itemView.findViewById(R.id.tv_summary)).getText().toString());

        // A tap on the event opens its detail, which reads the alarm from ShareData.
        row.itemView.findViewById(R.id.rl).performClick();
        assertEquals("KG2", ShareData.getShareStringData("sn"));
        assertEquals("fault_tmp", ShareData.getShareStringData("alarm_type"));
        assertEquals(NewAlarmInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/kgpages").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KgNodeAlarmListActivity.class)
                .putExtra("monitorid", "K1").putExtra("node_id", "8");
        KgNodeAlarmListActivity activity = Robolectric.buildActivity(KgNodeAlarmListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        View fresh = activity.findViewById(R.id.fresh);
        pullUp(fresh);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        pullUp(fresh);
        waitFor(() -> server.calls().size() > 2);
        String again = server.calls().get(2);
        assertTrue(again, again.contains("curPage=2"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
