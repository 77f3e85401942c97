package com.torvato.jiance.minDev;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.jiance.entity.MinDev;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinDevFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsSmallPremisesAlarmsAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/minDev/mindev").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        MinDevFragment fragment = new MinDevFragment();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListView list = fragment.getView().findViewById(R.id.rlv_mindev);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("示例餐馆烟感", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqbh)).getText().toString());
        assertEquals("2026-12-16 09:05:00", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_bjsj)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_XWCS_fire userAccount=demo userPwd=demo123") && call.contains("curPage=1"));

        list.getOnItemClickListener().onItemClick(list, row, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MinDevDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D2", ((MinDev) next.getSerializableExtra("dev")).getDevID());
    }
}
