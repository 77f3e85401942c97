package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.torvato.main.entity.Cfs119Class;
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

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MonitorChannelActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSystemsChannelsAndSearchesThemByName() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/water").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("S7");
        info.setSysshortname("水系统");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorChannelActivity.class).putExtra("info", info);
        MonitorChannelActivity activity = Robolectric.buildActivity(MonitorChannelActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        assertEquals("水系统", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("getWaterSystemData companyCode=C01 sys_id=S7", server.calls().get(0));
        assertEquals(3, rv.getAdapter().getItemCount());
        ((SearchView) activity.findViewById(R.id.search)).setQuery("水池", true);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchingAndClearingAfterAFailedLoadKeepTheScreen() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/home").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("S7");
        info.setSysshortname("水系统");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorChannelActivity.class).putExtra("info", info);
        MonitorChannelActivity activity = Robolectric.buildActivity(MonitorChannelActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        SearchView search = activity.findViewById(R.id.search);
        search.setQuery("水池", true);
        search.setQuery("", false);
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
    }
}
