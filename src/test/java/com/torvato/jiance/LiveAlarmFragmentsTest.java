package com.torvato.jiance;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.jiance.electrical.main.Fragement_electrical;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.fct.FctImageView;
import com.torvato.jiance.fire.item.HomeInfoActivity;
import com.torvato.jiance.water.main.Fragement_water;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The electrical and water tabs list their live alarms and open one in HomeInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveAlarmFragmentsTest {
    private StubServer server;
    private FragmentActivity host;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsElectricalAlarmsAndOpensOne() throws Exception {
        Intent next = listAndOpenSecond(new Fragement_electrical(), "/com/torvato/jiance/electrical", "电气实时监测", "漏电流超限",
                "getCFS_FAtDailyNew30ByZnjj_dqhz");
        assertEquals("电气", next.getStringExtra("alarmtype0"));
    }

    @Test
    public void alarmsFloorPlanOpensFullScreenWithItsFile() throws Exception {
        Intent next = listAndOpenSecond(new Fragement_electrical(), "/com/torvato/jiance/electrical", "电气实时监测", "漏电流超限",
                "getCFS_FAtDailyNew30ByZnjj_dqhz");
        Cfs119Class.getInstance().setUi_userLevel("02");
        // The app computes its storage folder once a process; each test here has a storage of its own.
        ComApplicaUtil.ComFILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/";
        HomeInfoActivity activity = Robolectric.buildActivity(HomeInfoActivity.class, next).setup().get();
        FctImageView plan = activity.findViewById(R.id.previewPic);
        waitFor(() -> plan.getDrawable() != null);
        assertTrue(server.calls().toString(), server.calls().contains("GET path=/upload/fct/floor3.png"));

        // The screen is the plan's touch listener: a tap opens the plan full screen.
        activity.onTouch(plan, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.onTouch(plan, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCTPictrueImage.class.getName(), full.getComponent().getClassName());
        File file = new File(full.getStringExtra("filepath"));
        assertEquals("floor3.png", file.getName());
        assertTrue(file.isFile());
    }

    @Test
    public void aTrueFireToPushOffersTheUnitsContacts() throws Exception {
        Intent next = listAndOpenSecond(new Fragement_electrical(), "/com/torvato/jiance/electrical", "电气实时监测", "漏电流超限",
                "getCFS_FAtDailyNew30ByZnjj_dqhz");
        Cfs119Class.getInstance().setUi_userLevel("02");
        Cfs119Class.getInstance().setCi_companyCode("C1");
        HomeInfoActivity activity = Robolectric.buildActivity(HomeInfoActivity.class, next).setup().get();
        waitFor(() -> server.calls().toString().contains("getDDContact companyCode=C1"));

        activity.findViewById(R.id.txt_send_true).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The server answers "push": the alarm is to be pushed to contacts the user picks.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView contacts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, contacts.getCount());
        assertEquals("李四", contacts.getItemAtPosition(0).toString());
    }

    @Test
    public void listsWaterAlarmsAndOpensOne() throws Exception {
        listAndOpenSecond(new Fragement_water(), "/com/torvato/jiance/water", "水情实时监测", "水箱液位低",
                "getCFS_FAtDailyNew30ByZnjj_gaojing");
    }

    @Test
    public void aChosenUnitsAlarmsReplaceTheElectricalRows() throws Exception {
        Fragement_electrical fragment = new Fragement_electrical();
        ListView shown = open(fragment, "/com/torvato/jiance/electrical", "东城支队");
        fragment.getView().findViewById(R.id.fbtn_fire).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userautoid", "u1"));
        waitFor(() -> unwrap(shown).getCount() != 2);
        assertEquals(1, unwrap(shown).getCount());
        View row = unwrap(shown).getView(0, null, shown);
        assertEquals("示例学校", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqbh)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().get(1).contains("userautoid=u1 curPage=1"));
    }

    private ListView open(Fragment fragment, String replies, String level) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel(level);
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView shown = findList(fragment.getView().findViewById(R.id.fw_main_listview));
        waitFor(() -> shown.getAdapter() != null && unwrap(shown).getCount() > 0);
        return shown;
    }

    private Intent listAndOpenSecond(Fragment fragment, String replies, String title, String alarm, String method) throws Exception {
        ListView shown = open(fragment, replies, "单位");
        assertEquals(title, ((TextView) fragment.getView().findViewById(R.id.txtfiretitle)).getText().toString());
        ListAdapter adapter = unwrap(shown);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, shown);
        assertEquals("示例商场", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqbh)).getText().toString());
        assertEquals(alarm, ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqgs)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith(method + " userAccount=demo userPwd=demo123 userautoid= curPage=1"));

        int position = 1 + shown.getHeaderViewsCount();
        shown.getOnItemClickListener().onItemClick(shown, row, position, position);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S2", ((CFS_FAtDailyNew30ByZnjj_ssxxClass) next.getSerializableExtra("alarm")).getAlarm_SN());
        return next;
    }

    private static ListAdapter unwrap(ListView list) {
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
