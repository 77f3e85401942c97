package com.torvato.beijing.detail;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationUnitInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarlyWarningActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private EarlyWarningActivity open(String location) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/warning").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarlyWarningActivity.class)
                .putExtra("location", location).putExtra("type", "warn");
        return Robolectric.buildActivity(EarlyWarningActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheWarningUnitsOfTheDivisionAndOpensOne() throws Exception {
        EarlyWarningActivity activity = open("东城支队");
        ListView list = activity.findViewById(R.id.lv_warning);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("getWarningUnit location=东城支队 curPage=0", server.calls().get(0));

        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("u2", ((LocationUnitInfo) next.getSerializableExtra("info")).getUserautoid());
        assertEquals("示例酒店", ((LocationUnitInfo) next.getSerializableExtra("info")).getShortname());
    }

    @Test
    public void emptyMeansNoRowsWhileAnEmptyReplyIsANetworkError() throws Exception {
        EarlyWarningActivity activity = open("西城支队");
        ListView list = activity.findViewById(R.id.lv_warning);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        server.stop();

        activity = open("朝阳支队");
        waitFor(() -> ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.contains("网络错误")));
        assertTrue(ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.contains("网络错误")));
        assertNull(((ListView) activity.findViewById(R.id.lv_warning)).getAdapter());
    }
}
