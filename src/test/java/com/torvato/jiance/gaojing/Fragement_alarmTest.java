package com.torvato.jiance.gaojing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.fct.FctImageView;
import com.torvato.jiance.gaojing.item.GzxxInfoActivity;
import com.torvato.jiance.gaojing.main.Fragement_alarm;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_alarmTest {
    private StubServer server;
    private FragmentActivity host;
    private Fragement_alarm fragment;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/gaojing/alarm").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("单位");
    }

    @After
    public void tearDown() {
        server.stop();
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

    private ListView[] open() throws InterruptedException {
        fragment = new Fragement_alarm();
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.support.v4.view.ViewPager pager = fragment.getView().findViewById(R.id.vPager);
        ListView[] lists = new ListView[2];
        waitFor(() -> {
            for (int i = 0; i < 2 && i < pager.getChildCount(); i++) {
                lists[i] = findList(pager.getChildAt(i));
            }
            return lists[1] != null && lists[0].getAdapter() != null && lists[1].getAdapter() != null;
        });
        return lists;
    }

    private GzxxInfoActivity openDetail(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        list.getOnItemClickListener().onItemClick(list, null, position, position);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GzxxInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GzxxInfoActivity.class, next).setup().get();
    }

    @Test
    public void listsDoorAndGasWarningsAndShowsTheDetailOfOne() throws Exception {
        ListView[] lists = open();
        assertEquals("告警监测", ((TextView) fragment.getView().findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals(1, unwrap(lists[0]).getCount());
        assertEquals(2, unwrap(lists[1]).getCount());
        View row = unwrap(lists[1]).getView(1, null, lists[1]);
        assertEquals("示例食堂", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqbh)).getText().toString());
        assertEquals("探测器故障", ((TextView) row.findViewById(R.id.tv_oa_home_list_title_jqgs)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_fhm_gaojing userAccount=demo userPwd=demo123 userautoid= curPage=1 pageSize=15"));
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_krqt_gaojing userAccount=demo userPwd=demo123 userautoid= curPage=1 pageSize=15"));

        fragment.getView().findViewById(R.id.txt_zwfj).performClick();
        GzxxInfoActivity detail = openDetail(lists[1], 1);
        assertEquals("告警监测-可燃性气体", ((TextView) detail.findViewById(R.id.gj_detail_title)).getText().toString());
        assertEquals("K2", ((TextView) detail.findViewById(R.id.txt_hjkgj_jqbh)).getText().toString());
        assertEquals("示例食堂", ((TextView) detail.findViewById(R.id.txt_hjkgj_yhmc)).getText().toString());
        assertEquals("燃气-探测器故障", ((TextView) detail.findViewById(R.id.txt_hjkgj_jqgs)).getText().toString());
    }

    @Test
    public void theDetailFetchesTheFloorPlanAndATapOpensTheFctPicture() throws Exception {
        ListView[] lists = open();
        GzxxInfoActivity detail = openDetail(lists[0], 0);
        assertEquals("告警监测-防火门", ((TextView) detail.findViewById(R.id.gj_detail_title)).getText().toString());
        FctImageView plan = detail.findViewById(R.id.previewPic);
        waitFor(() -> plan.getDrawable() != null);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_Monitor_newpic mointorid=M7 nodeid=N12 userAccount=demo")));
        assertTrue(server.calls().toString(), server.calls().contains("GET path=/upload/fct/floor3.png"));
        assertTrue(plan.getDrawable() != null);

        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FCTPictrueImage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("filepath").endsWith("/分层图/floor3.png"));
        FCTPictrueImage picture = Robolectric.buildActivity(FCTPictrueImage.class, next).setup().get();
        FctImageView shown = picture.findViewById(R.id.previewPic);
        waitFor(() -> shown.getDrawable() != null);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.iv_alarmmap).getVisibility());
        assertTrue(shown.getDrawable() != null);
    }

    @Test
    public void aSecondVisitDrawsTheSavedPlanAndAnAlarmWithoutOneSaysSo() throws Exception {
        ListView[] lists = open();
        FctImageView plan = openDetail(lists[0], 0).findViewById(R.id.previewPic);
        waitFor(() -> plan.getDrawable() != null);
        FctImageView again = openDetail(lists[0], 0).findViewById(R.id.previewPic);
        waitFor(() -> again.getDrawable() != null);
        assertTrue(again.getDrawable() != null);
        assertEquals(1, server.calls().stream().filter(c -> c.startsWith("getCFS_Monitor_newpic")).count());
        assertEquals(1, server.calls().stream().filter(c -> c.startsWith("GET ")).count());

        fragment.getView().findViewById(R.id.txt_zwfj).performClick();
        GzxxInfoActivity none = openDetail(lists[1], 0);
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("getCFS_Monitor_newpic mointorid=M8")));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        FctImageView blank = none.findViewById(R.id.previewPic);
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("没有分层图，请及时添加楼层的分层图！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void aRefreshOnTheFirstPageLeavesTheSecondPagesCountAlone() throws Exception {
        open();
        fragment.onRefresh();
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("getCFS_fhm_gaojing")).count() == 2);
        fragment.getView().findViewById(R.id.txt_zwfj).performClick();
        fragment.onMore();
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("getCFS_krqt_gaojing")).count() == 2);
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("getCFS_krqt_gaojing") && call.contains("curPage=2"));
    }

    @Test
    public void aFailedCallLeavesBothPagesEmpty() throws Exception {
        server.stop();
        fragment = new Fragement_alarm();
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.support.v4.view.ViewPager pager = fragment.getView().findViewById(R.id.vPager);
        ListView[] lists = new ListView[2];
        waitFor(() -> {
            for (int i = 0; i < 2 && i < pager.getChildCount(); i++) {
                lists[i] = findList(pager.getChildAt(i));
            }
            return lists[1] != null && lists[0].getAdapter() != null && lists[1].getAdapter() != null;
        });
        assertEquals(0, unwrap(lists[0]).getCount());
        assertEquals(0, unwrap(lists[1]).getCount());
    }

    @Test
    public void aChosenUnitsWarningsCanBeSharedNineAtMost() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("东城支队");
        ListView[] lists = open();
        fragment.getView().findViewById(R.id.fbtn_fire).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userautoid", "u10"));
        waitFor(() -> unwrap(lists[0]).getCount() == 10);
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_fhm_gaojing userAccount=demo userPwd=demo123 userautoid=u10 curPage=1 pageSize=15"));

        fragment.getView().findViewById(R.id.tx_share_1).performClick();
        shadowOf(getMainLooper()).idle();
        for (int row = 0; row < 10; row++) {
            int position = row + lists[0].getHeaderViewsCount();
            lists[0].getOnItemClickListener().onItemClick(lists[0], null, position, position);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("分享的数据超过9条了", ShadowToast.getTextOfLatestToast());
        assertEquals("已选定(9)条", ((TextView) fragment.getView().findViewById(R.id.tx_live_share_show)).getText().toString());

        fragment.getView().findViewById(R.id.bt_live_share).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        String shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("第9条\n单位名称：示例中学\n建筑名称：示例中学9号楼"));
        assertTrue(shared, !shared.contains("第10条"));
    }
}
