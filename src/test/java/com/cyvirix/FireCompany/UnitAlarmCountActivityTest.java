package com.cyvirix.FireCompany;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.FireCompany.activity.UnitAlarmCountActivity;
import com.cyvirix.FireCompany.activity.UnitAlarmDetailsActivity;
import com.cyvirix.FireCompany.fragment.UnitAlarmCountFragment;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.Finger.pullUp;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitAlarmCountActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View page(UnitAlarmCountActivity activity, String alarmType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnitAlarmCountFragment && alarmType.equals(f.getArguments().getString("alarm_type"))) {
                return f.getView();
            }
        }
        return null;
    }

    // as LocationAlarmInfoFragment opens it from the summary's true-fire count, once its three pages have their replies
    private UnitAlarmCountActivity open() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/FireCompany/unit_alarm_count").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitAlarmCountActivity.class)
                .putExtra("date", "2026-12-05").putExtra("location", "朝阳支队").putExtra("street", "").putExtra("index", 1);
        UnitAlarmCountActivity activity = Robolectric.buildActivity(UnitAlarmCountActivity.class, intent).setup().get();
        waitFor(() -> server.calls().size() == 3 && page(activity, "false") != null
                && "网络异常,请重试".equals(((TextView) page(activity, "false").findViewById(R.id.tv_desc)).getText().toString())
                && "没有相关的数据".equals(((TextView) page(activity, "tmp").findViewById(R.id.tv_desc)).getText().toString())
                && ((RecyclerView) page(activity, "fire").findViewById(R.id.rv)).getAdapter() != null);
        return activity;
    }

    @Test
    public void unitAlarmCountsShowEachTypesUnitsAndTellEmptyFromFailed() throws Exception {
        UnitAlarmCountActivity activity = open();

        assertEquals("真实火警", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String sent = server.calls().stream().filter(c -> c.contains("alarm_type=fire")).findFirst().get();
        assertTrue(sent, sent.startsWith("getAlarmCount") && sent.contains("date=2026-12-05") && sent.contains("location=朝阳支队")
                && sent.contains("curPage=1"));
        RecyclerView rv = page(activity, "fire").findViewById(R.id.rv);
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("示例大厦", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2条", ((TextView) holder.itemView.findViewById(R.id.tv_num)).getText().toString());
        holder.itemView.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitAlarmDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U1", next.getStringExtra("userautoid"));
        assertEquals("fire", next.getStringExtra("alarm_type"));

        assertEquals("没有相关的数据", ((TextView) page(activity, "tmp").findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("网络异常,请重试", ((TextView) page(activity, "false").findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void pullingUpUnderAnEmptyFirstPageFindsNoMore() throws Exception {
        UnitAlarmCountActivity activity = open();

        XRefreshView fresh = page(activity, "tmp").findViewById(R.id.fresh);
        pullUp(fresh);
        waitFor(() -> !fresh.mPullLoading);
        String sent = server.calls().get(3);
        assertTrue(sent, sent.contains("alarm_type=tmp") && sent.contains("curPage=2"));
        // The next page is empty too, so the list is at its end and a further pull asks for nothing.
        pullUp(fresh);
        assertFalse("a further pull loads again", fresh.mPullLoading);
        assertEquals(4, server.calls().size());
    }
}
