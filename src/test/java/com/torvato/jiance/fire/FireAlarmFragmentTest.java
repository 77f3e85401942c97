package com.torvato.jiance.fire;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.jiance.entity.CFS_Alarm;
import com.torvato.jiance.fct.AlarmMapImageView;
import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.fire.item.AlarmDetailsActivity;
import com.torvato.jiance.fire.main.FireAlarmFragment;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.CfsMenuSkip;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FireAlarmFragmentTest {
    private StubServer server;
    private FragmentActivity host;

    @After
    public void tearDown() {
        server.stop();
    }

    private FireAlarmFragment open() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/fire/fire").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FireAlarmFragment fragment = new FireAlarmFragment();
        Bundle args = new Bundle();
        args.putString("MOdeStr", "火警监测");
        fragment.setArguments(args);
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.alarm_recyclerview);
        waitFor(() -> list.getAdapter() != null);
        return fragment;
    }

    private static ListAdapter unwrap(ListView list) {
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    @Test
    public void listsTheMonthsFireAlarmsAndOpensOne() throws Exception {
        View root = open().getView();
        assertEquals("火警实时监测", ((TextView) root.findViewById(R.id.txtfiretitle)).getText().toString());
        ListView list = root.findViewById(R.id.alarm_recyclerview);
        ListAdapter adapter = unwrap(list);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("示例酒店", ((TextView) row.findViewById(R.id.tv_firealarm_unit)).getText().toString());
        assertEquals("烟感火警", ((TextView) row.findViewById(R.id.tv_firealarm_type)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_FAtDailyOneMonthFire userAccount=demo userPwd=demo123") && call.contains("curPage=1"));

        list.getOnItemClickListener().onItemClick(list, row, 2, 2);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AlarmDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M1", ((CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean) next.getSerializableExtra("info")).getMonitorID());

        AlarmDetailsActivity details = Robolectric.buildActivity(AlarmDetailsActivity.class, next).setup().get();
        ListView rows = details.findViewById(R.id.list_alarmdetails);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("示例酒店", ((TextView) details.findViewById(R.id.tv_unit_alarmdetails)).getText().toString());

        // 发送 is offered only once a description has been typed.
        View send = details.findViewById(R.id.iv_btn_send);
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) details.findViewById(R.id.edt_explain_alarmdetails)).setText("已到现场处理");
        assertEquals(View.VISIBLE, send.getVisibility());
    }

    @Test
    public void aDayWithoutADateStillShowsItsCount() throws Exception {
        FireAlarmFragment fragment = open();
        ListView list = fragment.getView().findViewById(R.id.alarm_recyclerview);
        fragment.loadMore();
        waitFor(() -> unwrap(list).getCount() == 4);
        View header = unwrap(list).getView(2, null, list);
        assertEquals("火警1条", ((TextView) header.findViewById(R.id.tv_firealarm_count)).getText().toString());
    }

    @Test
    public void aLoadMoreThatBringsNothingAsksForTheSamePageNextTime() throws Exception {
        FireAlarmFragment fragment = open();
        ListView list = fragment.getView().findViewById(R.id.alarm_recyclerview);
        fragment.loadMore();
        waitFor(() -> unwrap(list).getCount() == 4);
        // The server has no third page yet.
        fragment.loadMore();
        waitFor(() -> ShadowToast.getLatestToast() != null
                && "无更多数据".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        fragment.loadMore();
        waitFor(() -> server.calls().size() == 4);
        String call = server.calls().get(3);
        assertTrue(call, call.contains("curPage=3"));
    }

    private AlarmDetailsActivity openSecondAlarm() throws Exception {
        ListView list = open().getView().findViewById(R.id.alarm_recyclerview);
        list.getOnItemClickListener().onItemClick(list, unwrap(list).getView(1, null, list), 2, 2);
        AlarmDetailsActivity details = Robolectric.buildActivity(AlarmDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView rows = details.findViewById(R.id.list_alarmdetails);
        waitFor(() -> rows.getAdapter() != null);
        return details;
    }

    @Test
    public void cancellingTheTrueFireMarkKeepsTheRow() throws Exception {
        AlarmDetailsActivity details = openSecondAlarm();
        ListView rows = details.findViewById(R.id.list_alarmdetails);
        // The row's swiped-out menu holds the one item, 真实火警.
        ViewGroup row = (ViewGroup) rows.getAdapter().getView(0, null, rows);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, rows.getAdapter().getCount());
    }

    @Test
    public void aDescriptionTheServerNeverGotIsNotReportedAsSent() throws Exception {
        AlarmDetailsActivity details = openSecondAlarm();
        ((EditText) details.findViewById(R.id.edt_explain_alarmdetails)).setText("已到现场处理");
        details.findViewById(R.id.iv_btn_send).performClick();
        // The connection is lost before the description goes out.
        server.stop();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("批量提交描述失败..", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aFloorPlanPinchedSmallerThanTheScreenGrowsBackWhenAFingerLifts() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/fire/fire").toURI()), 0);
        File plan = new File(Environment.getExternalStorageDirectory(), "com.torvato/CFS_Fire/分层图/floor3.png");
        plan.getParentFile().mkdirs();
        Files.copy(Paths.get(getClass().getResource("/com/torvato/jiance/gaojing/alarm/upload/fct/floor3.png").toURI()), plan.toPath());
        CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean info = new CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean();
        info.setMark_X("300");
        info.setMark_Y("300");
        // The intent AlarmDetailsActivity builds when its floor plan is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCTPictrueImage.class)
                .putExtra("modeStr", "0").putExtra("filepath", plan.getPath()).putExtra("infoBean", info).putExtra("type", "火警");
        FCTPictrueImage picture = Robolectric.buildActivity(FCTPictrueImage.class, intent).setup().get();
        AlarmMapImageView map = picture.findViewById(R.id.iv_alarmmap);
        waitFor(() -> map.getDrawable() != null && map.getHeight() > 0);
        int width = map.getWidth();
        int height = map.getHeight();

        map.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 60));
        map.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260));
        map.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 110, 210));
        assertTrue(map.getWidth() + " of " + width, map.getWidth() < width);
        map.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210));
        waitFor(() -> map.getWidth() == width);
        assertEquals(width, map.getWidth());
        assertEquals(height, map.getHeight());
    }

    private static MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 20;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void theTrueFireListOpensTheTappedAlarm() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/fire/fire").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("单位");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = CfsMenuSkip.tzFramage(host, "真实火警");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ListView list = ((PullDownView) fragment.getView().findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getCFS_FAtDailyNew30ByZnjj_trueFire userAccount=demo"));

        // The list has no header row while online: its first position is the first alarm.
        int first = list.getHeaderViewsCount();
        list.getOnItemClickListener().onItemClick(list, null, first, first);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F1", ShareData.getShareStringData("sn"));
        assertEquals("fire", ShareData.getShareStringData("alarm_type"));
    }
}
