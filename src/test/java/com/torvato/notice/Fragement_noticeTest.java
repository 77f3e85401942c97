package com.torvato.notice;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.main.Fragement_notice;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragement_noticeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theNoticePageListsReceivedNoticesWithTheirSender() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/notices").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_notice fragment = new Fragement_notice();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.vp_notice);
        shadowOf(getMainLooper()).idle();
        ListView list = pager.getChildAt(0).findViewById(R.id.rl_notelist);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("通知", pager.getAdapter().getPageTitle(0));
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, list);
        assertEquals("来自李四(示例大队)", ((TextView) row.findViewById(R.id.tv_username_notice)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_read_notice).getVisibility());
        assertTrue(server.calls().toString(), server.calls().contains(
                "getNotesNew userAccount=demo userPwd=demo123 curPage=1 pageSize=15 parent_code= xtmc="));
    }
}
