package com.torvato.beijing.detail;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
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
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private AlarmListActivity open(String type, String location) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beijing/detail/beijing").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmListActivity.class)
                .putExtra("type", type).putExtra("location", location);
        return Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTodaysFireAlarmsOfTheDivisionAndOpensAUnit() throws Exception {
        AlarmListActivity activity = open("", "东城支队");
        ListView list = activity.findViewById(R.id.lv_unit);
        waitFor(() -> list.getAdapter() != null);

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("getOperateInfo location=东城支队 alarmType=火警 startDate=" + today + " endDate=" + today, server.calls().get(0));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("火警探测器", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());

        list.performItemClick(null, 1, 1);
        LocationUnitInfo info = (LocationUnitInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("u2", info.getUserautoid());
        assertEquals("示例酒店", info.getShortname());
    }

    @Test
    public void aQueryAfterASearchListsAllUnitsAndOpensTheTappedOne() throws Exception {
        AlarmListActivity activity = open("", "东城支队");
        ListView list = activity.findViewById(R.id.lv_unit);
        waitFor(() -> list.getAdapter() != null);
        ((SearchView) activity.findViewById(R.id.search_alarm)).setQuery("酒店", true);
        assertEquals(1, list.getAdapter().getCount());

        activity.findViewById(R.id.btn_query).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        LocationUnitInfo info = (LocationUnitInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("u1", info.getUserautoid());
    }

    @Test
    public void aUnitUsersFavouritesAreAskedByAccountAndAFailedReplyToasts() throws Exception {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setCi_companyTypeLevel("支队");
        app.setUi_userLevel("01");
        app.setUi_userAccount("demo");
        AlarmListActivity activity = open("收藏", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("getOperateInfo location=userAccount:demo", server.calls().get(0).split(" alarmType")[0]);
        assertEquals("java.lang.Throwable: 网络错误", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) activity.findViewById(R.id.lv_unit)).getAdapter());
    }
}
