package com.torvato.fault;

import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_faultTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheFaultsOfTheFirstTab() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/fault/fault").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("单位");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_fault fragment = new Fragement_fault();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView first = null;
        for (int i = 0; i < 200 && first == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            first = findFilledList(fragment.getView());
        }

        ListAdapter adapter = first.getAdapter();
        ListAdapter rows = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, first);
        assertEquals("阳光大厦", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqbh)).getText().toString());
        assertEquals("烟感故障", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqgs)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_FAtDailyNew30ByZnjj_hjjkq")
                && c.contains("userAccount=demo") && c.contains("curPage=1")));
    }

    private static ListView findFilledList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findFilledList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
