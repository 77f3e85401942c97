package com.torvato.maintenance;

import android.support.v4.app.FragmentActivity;
import android.view.View;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTenanceFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private MainTenanceFragment open(String companyCode) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/maintenance/jl").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode(companyCode);
        app.setCi_companyTypeLevel("私营企业");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MainTenanceFragment fragment = new MainTenanceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCompanysMaintenanceProjects() throws Exception {
        MainTenanceFragment fragment = open("C001");
        ListView list = fragment.getView().findViewById(R.id.lv_main);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("示例酒店维保", text(row, R.id.tv_value_1));
        assertEquals("单项检查,维护保养", text(row, R.id.tv_value_3));
        assertEquals("2026-12", text(row, R.id.tv_value_4));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_XF_JL ")
                && c.contains("companyCode=C001") && c.contains("userAccount=demo")));
    }

    @Test
    public void emptyReplyHidesTheList() throws Exception {
        MainTenanceFragment fragment = open("C404");
        ListView list = fragment.getView().findViewById(R.id.lv_main);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertNull(list.getAdapter());
    }
}
