package com.torvato.office;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.SignHistoryActivity;
import com.util.mycalendar.DateEntity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignHistoryActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void asksForTheSignRecordsOfTheCurrentMonth() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/sign_history").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userLevel("01");
        app.setCi_companyTypeLevel("单位");
        SignHistoryActivity activity = Robolectric.setupActivity(SignHistoryActivity.class);
        GridView days = activity.findViewById(R.id.calendar_gridview);
        waitFor(() -> days.getAdapter() != null);

        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(now.getTime());
        String last = month + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getList_D_SignRecords") && call.contains("userAccount=demo")
                && call.contains("betime=" + month + "01") && call.contains("endtime=" + last)
                && call.contains("signMode=巡检签到,维保签到") && call.contains("curPage=1"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noRecordsOrAFailedCallSayThereAreNoSignsThisMonth() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/sign_history_none").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("单位");
        Robolectric.setupActivity(SignHistoryActivity.class);
        assertEquals("当前月您没有签到记录", nextToast());

        server.stop();
        ShadowToast.reset();
        Robolectric.setupActivity(SignHistoryActivity.class);
        assertEquals("当前月您没有签到记录", nextToast());
    }

    /** Opens the screen for a 单位 account against the replies in folder, once the month's days are in. */
    private SignHistoryActivity open(String folder) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(folder).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("单位");
        SignHistoryActivity activity = Robolectric.setupActivity(SignHistoryActivity.class);
        GridView days = activity.findViewById(R.id.calendar_gridview);
        waitFor(() -> days.getAdapter() != null);
        return activity;
    }

    @Test
    public void everyDayOfTheMonthWithSignsIsMarked() throws Exception {
        GridView days = open("/com/torvato/office/sign_history_month").findViewById(R.id.calendar_gridview);

        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            View cell = days.getAdapter().getView(i, null, days);
            if (((ColorDrawable) cell.getBackground()).getColor() == Color.parseColor("#43A047")) {
                marked.add(((DateEntity) cell.getTag()).day);
            }
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), marked);
    }

    @Test
    public void aDaysListStaysAfterComingBackFromARecord() throws Exception {
        SignHistoryActivity activity = open("/com/torvato/office/sign_history_day");
        GridView days = activity.findViewById(R.id.calendar_gridview);
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            DateEntity day = (DateEntity) days.getAdapter().getItem(i);
            if (day.isSelfMonthDate && day.day == 5) {
                days.performItemClick(days.getAdapter().getView(i, null, days), i, i);
            }
        }
        ListView records = activity.findViewById(R.id.fw_main_listview);
        waitFor(() -> records.getAdapter() != null);
        Object record = records.getAdapter().getItem(0);
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);

        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor(() -> records.getAdapter().getCount() != 1 || records.getAdapter().getItem(0) != record);
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("W005", ((Map<?, ?>) records.getAdapter().getItem(0)).get("userAccount"));
    }

    private static String nextToast() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
