package com.torvato.show;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.RfidDetailsActivity;
import com.torvato.show.rfid.activity.FacilitiesActivity;
import com.torvato.show.rfid.entity.RfidInfo;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacilitiesActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the company's facilities as the 消防设施 menu entry does, against the rfid replies. */
    private FacilitiesActivity openFacilities() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/rfid").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        Intent intent = new Intent().putExtra("type", "消防设施");
        return Robolectric.buildActivity(FacilitiesActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheFacilitiesOfTheCompany() throws Exception {
        FacilitiesActivity activity = openFacilities();
        ListView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            list = activity.findViewById(R.id.listview_rfid);
        }

        ListAdapter adapter = list.getAdapter();
        ListAdapter rows = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        assertEquals(2, rows.getCount());
        View row = rows.getView(1, null, list);
        assertEquals("室内消火栓箱一号..", ((TextView) row.findViewById(R.id.tv_sbname_rfid)).getText().toString());
        assertEquals("SN65", ((TextView) row.findViewById(R.id.tv_type_rfid)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("userLogin") && call.contains("index=1") && call.contains("sbunitcode=C001"));
    }

    @Test
    public void aTappedRowOfTheSearchResultOpensThatFacility() throws Exception {
        FacilitiesActivity activity = openFacilities();
        ListView list = activity.findViewById(R.id.listview_rfid);
        waitFor(() -> list.getAdapter() != null);

        ((SearchView) activity.findViewById(R.id.search_rfid)).setQuery("消火栓", false);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        list.performItemClick(rows.getView(0, null, list), 1, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RfidDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("室内消火栓箱一号楼东侧", ((RfidInfo.UserBean) opened.getSerializableExtra("rfid")).getSbname());
    }

    @Test
    public void aFailedLoadIsReportedAndStopsTheSpinner() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/rfid").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        server.stop();
        Intent intent = new Intent().putExtra("type", "消防设施");
        FacilitiesActivity activity = Robolectric.buildActivity(FacilitiesActivity.class, intent).setup().get();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络异常", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refresh_rfid)).isRefreshing());
    }
}
