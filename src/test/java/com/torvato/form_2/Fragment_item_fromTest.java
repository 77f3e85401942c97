package com.torvato.form_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.form_1.item.XFDanweiItemActivity;
import com.torvato.jiance.gaojing.item.GzxxInfoActivity;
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
public class Fragment_item_fromTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity host;

    private Fragment_item_from openDailyReport() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/form_2/form").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companySName("示例酒店");
        Fragment_item_from fragment = new Fragment_item_from();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        fragment.setArguments(args);
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsTheDailyReportAndOpensItsDetail() throws Exception {
        Fragment_item_from fragment = openDailyReport();
        ListView list = fragment.getView().findViewById(R.id.lv_from);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("示例酒店", ((TextView) row.findViewById(R.id.tv_cxtj_dwmc)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_cxtj_zshj)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("GetCFSTMPTJDailyNewByLwdwnew") && call.contains("companyName=示例酒店")
                && call.contains("type=1") && call.contains("betime=1"));

        list.getOnItemClickListener().onItemClick(list, row, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(XFDanweiItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026-12-15", next.getStringExtra("bgtime"));
        assertEquals("2026-12-16", next.getStringExtra("endtime"));
    }

    @Test
    public void aTappedFaultInTheDetailListOpensThatFault() throws Exception {
        ListView list = openDailyReport().getView().findViewById(R.id.lv_from);
        waitFor(() -> list.getAdapter() != null);
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        XFDanweiItemActivity details = Robolectric.buildActivity(XFDanweiItemActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView faults = details.findViewById(R.id.lv_formdetails);
        waitFor(() -> faults.getAdapter() != null);

        faults.getOnItemClickListener().onItemClick(faults, null, 1, 1);
        GzxxInfoActivity fault = Robolectric.buildActivity(GzxxInfoActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("F1", ((TextView) fault.findViewById(R.id.txt_hjkgj_jqbh)).getText().toString());
    }
}
