package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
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
public class WbProjectTest {
    private StubServer server;
    private WbProjectInfoActivity info;

    @Before
    public void openTheProject() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/wb_project").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The maintenance company's home opens the project list; a project opens its details.
        WbProjectListActivity list = Robolectric.setupActivity(WbProjectListActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getWbProjectData") && server.calls().get(0).contains("userAccount=demo"));
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        info = Robolectric.buildActivity(WbProjectInfoActivity.class, next).setup().get();
        assertEquals("示例大厦消防工程", ((TextView) info.findViewById(R.id.tv1)).getText().toString());
        assertEquals("示例路1号", ((TextView) info.findViewById(R.id.tv2)).getText().toString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDesignConstructionAndDebugUnitsAreShownEachInItsRow() {
        assertEquals("示例设计院", ((TextView) info.findViewById(R.id.tv9)).getText().toString());
        assertEquals("示例建设公司", ((TextView) info.findViewById(R.id.tv10)).getText().toString());
        assertEquals("示例调试公司", ((TextView) info.findViewById(R.id.tv11)).getText().toString());
    }

    @Test
    public void theContractOfTheProjectIsShown() throws Exception {
        info.findViewById(R.id.btn_ht).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        WbContractActivity contract = Robolectric.buildActivity(WbContractActivity.class, next).setup().get();
        TextView num = contract.findViewById(R.id.tv1);
        waitFor(() -> "HT-001".contentEquals(num.getText()));
        assertTrue(server.calls().get(1), server.calls().get(1).startsWith("getWbContract") && server.calls().get(1).contains("project_id=P1"));
        assertEquals("HT-001", num.getText().toString());
        assertEquals("示例大厦维保合同", ((TextView) contract.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void theFacilitiesGetOneTabPerSystem() throws Exception {
        info.findViewById(R.id.btn_sb).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        WbProjectFacilitiesActivity facilities = Robolectric.buildActivity(WbProjectFacilitiesActivity.class, next).setup().get();
        TabLayout tab = facilities.findViewById(R.id.tab);
        waitFor(() -> tab.getTabCount() == 2);
        assertTrue(server.calls().get(1), server.calls().get(1).startsWith("getWbProjectFacilities") && server.calls().get(1).contains("project_id=P1"));
        assertEquals(2, tab.getTabCount());
        assertEquals("火灾自动报警系统", tab.getTabAt(0).getText().toString());
        assertEquals("消火栓系统", tab.getTabAt(1).getText().toString());
    }
}
