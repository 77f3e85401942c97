package com.torvato.beidaihe.Trends;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.Trends.activity.AuditingActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendsFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FragmentActivity open(String data, String level) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(data).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("chief");
        app.setUi_userLevel(level);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TrendsFragment()).commitNow();
        return activity;
    }

    @Test
    public void listsApprovedPostsAndSendsTheReviewedOnes() throws Exception {
        FragmentActivity activity = open("/com/torvato/beidaihe/Trends/trends", "02");
        ListView list = activity.findViewById(R.id.rlv_trends);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(server.calls().contains("getCFS_JX_dynamic type=执法动态 curPage=1 pageSize=15"));
        // only the approved post is listed; the list's header takes position 0
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("春季防火检查", text(row, R.id.tv_title));
        assertEquals("来自: zhang", text(row, R.id.tv_person));
        assertEquals("2026-12-01", text(row, R.id.tv_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_red).getVisibility());

        activity.findViewById(R.id.iv_auditing).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuditingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((List<?>) intent.getSerializableExtra("list")).size());

        AuditingActivity auditing = Robolectric.buildActivity(AuditingActivity.class, intent).setup().get();
        ListView pending = auditing.findViewById(R.id.lv_auditing);
        assertEquals("待审核动态", text(pending.getAdapter().getView(0, null, pending), R.id.tv_title));
        auditing.findViewById(R.id.iv_all).performClick();
        auditing.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_JX_dynamic ")));
        String sent = server.calls().stream().filter(c -> c.startsWith("operateCFS_JX_dynamic ")).findFirst().get();
        assertTrue(sent, sent.startsWith("operateCFS_JX_dynamic operateType=update dynamicJson=["));
        assertTrue(sent, sent.contains("\"uid\":\"D2\"") && sent.contains("\"cjd_status\":\"1\"")
                && sent.contains("\"cjd_reviewer\":\"chief\""));
    }

    @Test
    public void aFailedLoadSaysSoAndHidesNothingItDidNotShow() throws Exception {
        FragmentActivity activity = open("/com/torvato/beidaihe/SocialUnit/social_unit", "01");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(null, ((ListView) activity.findViewById(R.id.rlv_trends)).getAdapter());
    }
}
