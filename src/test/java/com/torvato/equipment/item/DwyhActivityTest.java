package com.torvato.equipment.item;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.CFS_firecompanyDBManager;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DwyhActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static CFSFireCompany district(String name, String corder) {
        CFSFireCompany district = new CFSFireCompany();
        district.setDistrictionName(name);
        district.setCorder(corder);
        return district;
    }

    private static String firstUnit(ListView list) {
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.tv_danweimingcheng)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDistrictCheckedInTheFilterReloadsTheListWithIt() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/dwyh").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
        // The equipment grid caches the user's districts and hands them on as "alist".
        List<CFSFireCompany> alist = new ArrayList<>();
        alist.add(district("东城分局", "1"));
        alist.add(district("西城分局", "2"));
        new CFS_firecompanyDBManager(RuntimeEnvironment.getApplication()).add(alist, "演示用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dwyhActivity.class).putExtra("alist", (Serializable) alist);
        dwyhActivity activity = Robolectric.buildActivity(dwyhActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_dwyh);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals("示例酒店", firstUnit(list));

        Finger.tap(activity.findViewById(R.id.tx_share_1));
        shadowOf(getMainLooper()).idle();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView districts = window.findViewById(R.id.lv_dwyh_window);
        assertEquals(2, districts.getChildCount());
        View west = districts.getChildAt(1);
        assertEquals("西城分局", ((TextView) west.findViewById(R.id.tv_dwyh_window)).getText().toString());
        for (int i = 0; i < districts.getChildCount(); i++) {
            assertNull("a district row holds a 确定", districts.getChildAt(i).findViewById(R.id.btn_ok_window));
        }
        Finger.tap(west.findViewById(R.id.cb_dwyh_windowckBox));
        Finger.tap(window.findViewById(R.id.btn_ok_window));

        waitFor(() -> "西城示例商场".equals(firstUnit(list)));
        assertEquals("西城示例商场", firstUnit(list));
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("getBreakNetUserNew userAccount=demo userPwd=demo123 areaName=西城分局 curPage=1 "));
    }
}
