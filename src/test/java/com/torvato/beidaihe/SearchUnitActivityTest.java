package com.torvato.beidaihe;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.entity.Cfs119Class;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchUnitActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private SearchUnitActivity search(String keyword) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/search").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        SearchUnitActivity activity = Robolectric.buildActivity(SearchUnitActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.search_rerecording)).setQuery(keyword, true);
        return activity;
    }


    @Test
    public void searchListsTheUnitsAndOpensTheChosenOneForInspection() throws Exception {
        SearchUnitActivity activity = search("海滨");
        ListView list = activity.findViewById(R.id.lv_companyName);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content);
        assertEquals("海滨超市", name.getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_companyInfo") && call.contains("keyword=海滨")
                && call.contains("userAccount=demo") && call.contains("pageSize=15"));

        list.performItemClick(list.getChildAt(0), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FireInspectionActivity.class.getName(), next.getComponent().getClassName());
        CFS_JX_Unit unit = (CFS_JX_Unit) next.getSerializableExtra("unit");
        assertEquals("U002", unit.getCompanyCode());
        assertEquals("九小场所", unit.getCompanyType());
    }

    @Test
    public void anEmptyReplyShowsThatNoUnitWasFound() throws Exception {
        SearchUnitActivity activity = search("无此单位");
        ListView list = activity.findViewById(R.id.lv_companyName);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有找到任何单位", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(list.getAdapter());
    }
}
