package com.torvato.beijing.detail;

import android.content.Intent;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewOnlineActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private NewOnlineActivity open(String state) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/beijing").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOnlineActivity.class)
                .putExtra("state", state).putExtra("location", "东城支队");
        return Robolectric.buildActivity(NewOnlineActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheOnlineUnitsOfTheDivisionAndOpensOne() throws Exception {
        NewOnlineActivity activity = open("online");
        ListView list = activity.findViewById(R.id.lv_online);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("在线单位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("getNetworkingUnit location=东城支队 state=online curPage=1 pageSize=10", server.calls().get(0));
        int first = list.getHeaderViewsCount();
        assertEquals(first + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
        list.performItemClick(null, first, first);
        assertEquals("u1", ((LocationUnitInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("info")).getUserautoid());
    }

    @Test
    public void anEmptyReplyShowsANetworkErrorAndNoList() throws Exception {
        NewOnlineActivity activity = open("offline");
        waitFor(() -> ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.contains("网络错误")));
        assertEquals("离线单位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((ListView) activity.findViewById(R.id.lv_online)).getAdapter());
    }
}
