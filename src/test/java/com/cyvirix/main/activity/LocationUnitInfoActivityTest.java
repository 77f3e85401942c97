package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocationUnitInfoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private LocationUnitInfoActivity open(String replies, String location) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationUnitInfoActivity.class)
                .putExtra("location", location);
        return Robolectric.buildActivity(LocationUnitInfoActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheUnitsTheServerReturnsForTheLocation() throws Exception {
        LocationUnitInfoActivity activity = open("/com/cyvirix/main/activity/units", "一支队");
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("示例酒店", ((TextView) holder.itemView.findViewById(R.id.tv_shortname_pop)).getText().toString());
        assertEquals("示例路2号", ((TextView) holder.itemView.findViewById(R.id.tv_address_pop)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getLocationUnitInfo") && call.contains("location=一支队") && call.contains("curPage=1"));
    }

    @Test
    public void emptyReplyAndFailedCallShowTheirMessages() throws Exception {
        LocationUnitInfoActivity activity = open("/com/cyvirix/main/activity/units", "三支队");
        TextView desc = activity.findViewById(R.id.tv_desc);
        waitFor(() -> desc.getText().toString().startsWith("三支队"));
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        assertEquals("三支队无联网单位数据", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        server.stop();

        activity = open("/com/cyvirix/main/home", "一支队");
        TextView failed = activity.findViewById(R.id.tv_desc);
        waitFor(() -> failed.getText().toString().startsWith("当前"));
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        assertEquals("当前网络不可用", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
    }
}
