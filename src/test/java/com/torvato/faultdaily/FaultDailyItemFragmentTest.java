package com.torvato.faultdaily;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FaultDailyItemFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView open(String type) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/faultdaily/faultdaily").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FaultDailyItemFragment fragment = new FaultDailyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.rlv_faultdaily);
        waitFor(() -> list.getAdapter() != null || list.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void listsTheFaultsOfTheCompany() throws Exception {
        ListView list = open("fault");

        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        View row = rows.getView(1, null, list);
        assertEquals("1-1-003", ((TextView) row.findViewById(R.id.tv_value_1)).getText().toString());
        assertEquals("主电故障", ((TextView) row.findViewById(R.id.tv_value_4)).getText().toString());
        assertEquals("尚未加入任务单", ((TextView) row.findViewById(R.id.tv_value_5)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getFaultDaliy") && call.contains("userautoid=C001")
                && call.contains("type=fault") && call.contains("curPage=1") && call.contains("pageSize=15"));
    }

    @Test
    public void aFaultCheckedBeforeARefreshIsUncheckedByTheNextTapAndLeavesNoSavedRow() throws Exception {
        // FaultDailyFragment keys its tabs' checked rows by this t_uid.
        ShareData.setShareStringData("t_uid", "T1");
        ListView list = open("fault");
        CFS_F_fdDBManager fdb = new CFS_F_fdDBManager(list.getContext());
        ListAdapter first = list.getAdapter();
        list.performItemClick(first.getView(1, null, list), 1, 0);
        assertEquals(1, fdb.queryByT_UID("T1").size());

        // Pull to refresh, then tap the same fault again.
        FaultDailyItemFragment fragment = (FaultDailyItemFragment) ((FragmentActivity) list.getContext())
                .getSupportFragmentManager().getFragments().get(0);
        fragment.onRefresh();
        waitFor(() -> server.calls().size() == 2 && list.getAdapter() != first);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals(0, fdb.queryByT_UID("T1").size());
    }

    @Test
    public void anEmptyReplyHidesTheList() throws Exception {
        ListView list = open("false");
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theUnitPickerAfterAFailedUnitListLoadSaysNoUnitIsLinked() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/faultdaily/faultdaily").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        app.setCi_companyTypeLevel("维保公司");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FaultDailyFragment fragment = new FaultDailyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.equals("当前网络不可用..请检查网络环境后重试")));
        // Both tabs' fault lists are loaded too, so no reply reaches the screen after the test.
        waitFor(() -> fragment.getChildFragmentManager().getFragments().size() == 2
                && fragment.getChildFragmentManager().getFragments().stream().map(f -> (ListView) f.getView().findViewById(R.id.rlv_faultdaily))
                .allMatch(l -> l.getAdapter() != null || l.getVisibility() == View.GONE));

        fragment.getView().findViewById(R.id.tv_unit).performClick();
        assertEquals("未关联任何联网单位", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
