package com.cyvirix.dayCensus;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvirix.dayCensus.activity.DayCensusActivity;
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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayCensusActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dayCensusListsTodaysNewUnitsPerArea() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/dayCensus/census").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        DayCensusActivity activity = Robolectric.buildActivity(DayCensusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DayCensusActivity.class)).setup().get();
        RecyclerView rv = null;
        for (int i = 0; i < 100 && (rv == null || rv.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            rv = activity.findViewById(R.id.rv_location_info);
        }

        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("一支队", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("总数:10", ((TextView) holder.itemView.findViewById(R.id.tv_street)).getText().toString());
        assertTrue(server.calls().get(0).startsWith("getNetworkingDayCensus"));
    }
}
