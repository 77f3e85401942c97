package com.torvato.beidaihe.FireInspection;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.FireInspection.activity.SocialUnitInspectActivity;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitDangerFragment;
import com.torvato.beidaihe.FireInspection.fragment.SocialUnitDetailFragment;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FireInspectionActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private void serve() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/FireInspection/inspect").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyCode("D01");
    }

    private FireInspectionActivity scan(String code) throws Exception {
        serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireInspectionActivity.class)
                .putExtra("nfc", code).putExtra("queryType", "单位");
        return Robolectric.buildActivity(FireInspectionActivity.class, intent).setup().get();
    }

    @Test
    public void aSmallVenueIsInspectedHereTabByTab() throws Exception {
        FireInspectionActivity activity = scan("U002");
        TextView name = activity.findViewById(R.id.tv_unitname);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("海滨超市", name.getText().toString());
        assertEquals("李四(13800000002)", ((TextView) activity.findViewById(R.id.tv_person)).getText().toString());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_check)).getTabCount());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_companyInfo") && call.contains("companyCode=U002") && call.contains("userAccount=demo"));
    }

    @Test
    public void aTagWithNoUnitBehindItLeavesTheContactRowsInert() throws Exception {
        FireInspectionActivity activity = scan("U404");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        activity.findViewById(R.id.tv_person).performClick();
        activity.findViewById(R.id.tv_addr).performClick();
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            assertTrue(i.toString(), i.getComponent() == null && !Intent.ACTION_DIAL.equals(i.getAction()));
        }
    }

    @Test
    public void aSocialUnitGoesToTheSocialUnitInspection() throws Exception {
        FireInspectionActivity activity = scan("U001");
        Intent[] started = new Intent[1];
        // Takes the first started screen that names its class; a plain system intent is passed over.
        waitFor(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && i.getComponent() != null) {
                started[0] = i;
            }
            return started[0] != null;
        });
        Intent next = started[0];
        assertEquals(SocialUnitInspectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U001", next.getStringExtra("code"));

        SocialUnitInspectActivity unit = Robolectric.buildActivity(SocialUnitInspectActivity.class, next).setup().get();
        TabLayout tabs = unit.findViewById(R.id.tab_check);
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(4, tabs.getTabCount());
        assertEquals("建筑信息", tabs.getTabAt(1).getText().toString());
        assertEquals("海滨宾馆", ((TextView) unit.findViewById(R.id.tv_unitname)).getText().toString());
    }

    @Test
    public void theNextPageOfTheDangerTabLeavesOutDangersAssignedToSomeoneElse() throws Exception {
        serve();
        Cfs119Class.getInstance().setUi_userName("李警官");
        // As FireInspectionActivity opens it for a social unit's tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialUnitInspectActivity.class).putExtra("code", "U001");
        SocialUnitInspectActivity unit = Robolectric.buildActivity(SocialUnitInspectActivity.class, intent).setup().get();
        TabLayout tabs = unit.findViewById(R.id.tab_check);
        waitFor(() -> tabs.getTabCount() > 0);
        ((ViewPager) unit.findViewById(R.id.vp_check)).setCurrentItem(2);
        SocialUnitDangerFragment dangers = (SocialUnitDangerFragment) unit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SocialUnitDangerFragment).findFirst().get();
        ListView list = dangers.getView().findViewById(R.id.lv_hd);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        // Page 2 holds one danger assigned to 赵六 and one assigned to the signed-in 李警官.
        dangers.loadMore();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("getCFS_JX_fd") && c.contains("curPage=2"))
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 1);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("FD3", ((CFS_JX_fd) rows.getItem(1)).getUid());
    }

    @Test
    public void theDetailTabOpensItsEditModeFirstAndShowsAPickedBuildingPositionInItsRow() throws Exception {
        serve();
        // As FireInspectionActivity opens it for a social unit's tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialUnitInspectActivity.class).putExtra("code", "U001");
        SocialUnitInspectActivity unit = Robolectric.buildActivity(SocialUnitInspectActivity.class, intent).setup().get();
        TabLayout tabs = unit.findViewById(R.id.tab_check);
        waitFor(() -> tabs.getTabCount() > 0);
        View detail = unit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SocialUnitDetailFragment).findFirst().get().getView();

        detail.findViewById(R.id.btn_operate).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.edt_1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_quxiao).getVisibility());

        detail.findViewById(R.id.tv_20).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        assertEquals("地下", ((TextView) detail.findViewById(R.id.tv_20)).getText().toString());

        // The second tap uploads; it is the only insertSocialUnit sent, so the first one sent none.
        detail.findViewById(R.id.btn_operate).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("insertSocialUnit")));
        List<String> inserts = server.calls().stream().filter(c -> c.startsWith("insertSocialUnit")).collect(Collectors.toList());
        assertEquals(1, inserts.size());
        assertTrue(inserts.get(0), inserts.get(0).contains("\"A20\":\"地下\""));
    }
}
