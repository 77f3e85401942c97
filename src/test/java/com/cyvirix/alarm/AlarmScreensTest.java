package com.cyvirix.alarm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.activity.TrueFireActivity;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.main.entity.UserBaseInfo;
import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/alarm/alarm").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
        app.setUi_userName("张三");
        app.setCi_companyTypeLevel("私营企业");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String method) {
        for (String c : server.calls()) {
            if (c.startsWith(method)) {
                return c;
            }
        }
        return null;
    }

    private NewAlarmListActivity openList(String userautoid) {
        UserBaseInfo info = new UserBaseInfo();
        info.setUserautoid(userautoid);
        info.setSubsystype("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAlarmListActivity.class)
                .putExtra("info", info).putExtra("alarm_type", "tmp").putExtra("type", "私营企业")
                .putExtra("date", "2026-12-05");
        return Robolectric.buildActivity(NewAlarmListActivity.class, intent).setup().get();
    }

    @Test
    public void alarmListShowsTheDaysAlarmsAndOpensTheChosenOne() throws Exception {
        NewAlarmListActivity activity = openList("U1");
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && call("getMonthAlarmCensus") != null);

        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("示例酒店", ((TextView) holder.itemView.findViewById(R.id.tv_address)).getText().toString());
        String list = call("getSysTypeAlarmInfo");
        assertTrue(list, list.contains("userautoid=U1") && list.contains("date=2026-12-05") && list.contains("alarm_type=tmp"));
        assertTrue(call("getMonthAlarmCensus").contains("month=2026-12"));

        holder.itemView.findViewById(R.id.rl).performClick();
        assertEquals("SN2", ShareData.getShareStringData("sn"));
        assertEquals("false", ShareData.getShareStringData("alarm_type"));
        assertEquals(NewAlarmInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // a tablet's screen: the month calendar above the list leaves a phone's list room for one row
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void alarmListLaysOutBothAlarmsWithinTheListsHeight() throws Exception {
        NewAlarmListActivity activity = openList("U1");
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        shadowOf(getMainLooper()).idle();

        assertEquals(2, rv.getChildCount());
        assertTrue(rv.getChildAt(0).getBottom() <= rv.getHeight());
        assertTrue(rv.getChildAt(1).getBottom() <= rv.getHeight());
    }

    @Test
    public void alarmListWithNoAlarmsShowsTheEmptyNotice() throws Exception {
        NewAlarmListActivity activity = openList("U2");
        TextView desc = activity.findViewById(R.id.tv_desc);
        waitFor(() -> "您选择的日期内无信息上传".equals(desc.getText().toString()));
        assertEquals("您选择的日期内无信息上传", desc.getText().toString());
    }

    @Test
    public void alarmDetailShowsTheAlarmAndOffersTheEnterpriseActions() throws Exception {
        ShareData.setShareStringData("sn", "SN1");
        ShareData.setShareStringData("alarm_type", "tmp");
        NewAlarmInfoActivity activity = Robolectric.buildActivity(NewAlarmInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAlarmInfoActivity.class)).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);

        assertEquals("示例大厦", name.getText().toString());
        assertEquals("报警信息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("暂无位置信息,警情描述为:3层烟感报警", ((TextView) activity.findViewById(R.id.tv_no_location)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_fire).getVisibility());
        assertTrue(call("getAlarmInfo").contains("sn=SN1"));

        activity.findViewById(R.id.btn_fire).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrueFireActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN1", ((AlarmInfo) next.getSerializableExtra("info")).getAlarm_sn());
    }

    // the alarm has a longitude but no latitude: the detail shows its description in place of the map
    @Test
    public void anAlarmWithoutALatitudeShowsItsDescription() throws Exception {
        ShareData.setShareStringData("sn", "SN4");
        ShareData.setShareStringData("alarm_type", "tmp");
        NewAlarmInfoActivity activity = Robolectric.buildActivity(NewAlarmInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAlarmInfoActivity.class)).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);

        assertEquals("暂无位置信息,警情描述为:3层烟感报警", ((TextView) activity.findViewById(R.id.tv_no_location)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAlarmAlreadyHandledClosesTheDetail() throws Exception {
        ShareData.setShareStringData("sn", "SN9");
        ShareData.setShareStringData("alarm_type", "tmp");
        NewAlarmInfoActivity activity = Robolectric.buildActivity(NewAlarmInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAlarmInfoActivity.class)).setup().get();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("本次报警已被处理", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void confirmingATrueFireSendsTheReport() throws Exception {
        AlarmInfo info = new Gson().fromJson("{\"alarm_sn\":\"SN1\",\"userautoid\":\"U1\",\"shortname\":\"示例大厦\"}", AlarmInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrueFireActivity.class).putExtra("info", info);
        TrueFireActivity activity = Robolectric.buildActivity(TrueFireActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edt_fire_location)).setText("3层厨房");
        ((EditText) activity.findViewById(R.id.edt_fire_trepped_number)).setText("0");
        ((Button) activity.findViewById(R.id.btn_update)).performClick();
        waitFor(activity::isFinishing);

        String sent = call("confirmTrueFire");
        assertTrue(sent, sent.contains("3层厨房") && sent.contains("SN1") && sent.contains("zhangsan"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // a phone's screen: the plan keeps its proportions, and a tap on the tinted rest of the window closes it
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theFloorPlanClosesOnATapOutsideThePlan() throws Exception {
        ShareData.setShareStringData("sn", "SN3");
        ShareData.setShareStringData("alarm_type", "tmp");
        NewAlarmInfoActivity activity = Robolectric.buildActivity(NewAlarmInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAlarmInfoActivity.class)).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_alarm)).getMap();
        waitFor(() -> !map.getOverlays().isEmpty());
        map.performMarkerClick((Marker) map.getOverlays().get(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();

        View root = window.getContentView().getRootView();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() - 10;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        assertFalse(window.isShowing());
    }
}
