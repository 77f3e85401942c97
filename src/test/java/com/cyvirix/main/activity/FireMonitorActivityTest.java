package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.RadioButton;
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

@RunWith(RobolectricTestRunner.class)
public class FireMonitorActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheFireHostsFiltersThemAndReloadsInTheChosenOrder() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/fire").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireMonitorActivity.class).putExtra("info", new UserBaseInfo());
        FireMonitorActivity activity = Robolectric.buildActivity(FireMonitorActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv_fire_sys);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("getFireSysData companyCode=C01 order=state", server.calls().get(0));

        ((SearchView) activity.findViewById(R.id.search)).setQuery("二号", false);
        assertEquals(1, lv.getAdapter().getCount());

        ((RadioButton) activity.findViewById(R.id.rbn_alarm)).setChecked(true);
        waitFor(() -> server.calls().size() > 1);
        assertEquals("getFireSysData companyCode=C01 order=alarm", server.calls().get(1));
    }

    @Test
    public void aFailedLoadIsToldAndSearchingThenFindsNothing() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireMonitorActivity.class).putExtra("info", new UserBaseInfo());
        FireMonitorActivity activity = Robolectric.buildActivity(FireMonitorActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        ((SearchView) activity.findViewById(R.id.search)).setQuery("二号", false);
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_fire_sys)).getAdapter().getCount());
    }
}
