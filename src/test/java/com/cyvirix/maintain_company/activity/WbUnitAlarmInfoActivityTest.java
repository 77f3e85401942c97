package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.google.gson.Gson;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WbUnitAlarmInfoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheUnitsFaultsOfTheLastDay() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        WbUnitAlarmInfoActivity activity = open(today);
        waitFor(() -> server.calls().stream().anyMatch(c -> c.contains("type=fault"))
                && ((ListView) activity.findViewById(R.id.lv)).getAdapter() != null);
        assertTrue(server.calls().toString(), server.calls().stream().allMatch(c -> c.startsWith("getUnitWbAlarmInfo") && c.contains("userautoid=U9")));
        assertEquals(today, ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        // The first list is the faults' one.
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        View item = lv.getAdapter().getView(0, null, lv);
        assertEquals("三楼烟感", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3次", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void leftArrowShowsTheDayBefore() throws Exception {
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        WbUnitAlarmInfoActivity activity = open(today);
        waitFor(() -> ((ListView) activity.findViewById(R.id.lv)).getAdapter() != null);

        activity.findViewById(R.id.iv_left).performClick();
        ViewPager vp = activity.findViewById(R.id.vp);
        waitFor(() -> yesterday.equals(shownDate(vp)) && server.calls().stream().anyMatch(call -> call.contains("startDate=" + yesterday + " 00:00:00")));
        assertEquals(yesterday, shownDate(vp));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(call -> call.contains("type=fault")
                && call.contains("startDate=" + yesterday + " 00:00:00") && call.contains("endDate=" + yesterday + " 23:59:59")));
    }

    @Test
    public void aDetectorNumberThatMatchesNoRowEmptiesTheList() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        WbUnitAlarmInfoActivity activity = open(today);
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());

        // The faults' search box, typed into as a user does; N8 is no detector in the list.
        ((SearchView) activity.findViewById(R.id.search)).setQuery("N8", false);
        assertEquals(0, lv.getAdapter().getCount());
    }

    private WbUnitAlarmInfoActivity open(String today) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/unit_alarm").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The company home opens a unit's alarms with the unit and the day.
        Wb_UnitInfo unit = new Gson().fromJson("{\"userautoid\":\"U9\",\"shortname\":\"示例大厦\"}", Wb_UnitInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.application, WbUnitAlarmInfoActivity.class).putExtra("info", unit).putExtra("date", today);
        return Robolectric.buildActivity(WbUnitAlarmInfoActivity.class, intent).setup().get();
    }

    private static String shownDate(ViewPager vp) {
        View page = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        return page == null ? null : ((TextView) page.findViewById(R.id.tv_date)).getText().toString();
    }
}
