package com.torvato.equipment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.torvato.equipment.item.dwyhActivity;
import com.torvato.equipment.main.Fragement_equipment;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.db.CFS_firecompanyDBManager;
import com.torvato.equipment.entity.CFSFireCompany;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_equipmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadsTheDistrictsAndHandsThemToTheOfflineUnits() throws Exception {
        Fragement_equipment fragment = new Fragement_equipment();
        FragmentActivity host = open(fragment);
        CFS_firecompanyDBManager cache = new CFS_firecompanyDBManager(host);
        for (int i = 0; i < 100 && cache.query("演示用户").size() < 2; i++) {
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(2, server.calls().size());

        GridView grid = fragment.getView().findViewById(R.id.fragment_gridview);
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(dwyhActivity.class.getName(), next.getComponent().getClassName());
        List<CFSFireCompany> districts = (List<CFSFireCompany>) next.getSerializableExtra("alist");
        assertEquals(2, districts.size());
        assertEquals("西城分局", districts.get(1).getDistrictionName());
    }

    @Test
    public void theDistrictsAreCachedWithTheirLongitudeAndSfls() throws Exception {
        FragmentActivity host = open(new Fragement_equipment());
        CFS_firecompanyDBManager cache = new CFS_firecompanyDBManager(host);
        waitFor(() -> cache.query("演示用户").size() == 2);
        CFSFireCompany district = cache.query("演示用户").get(0);
        assertEquals("116.41", district.getJd());
        assertEquals("1", district.getSfls());
    }

    private FragmentActivity open(Fragement_equipment fragment) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/equipment").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
