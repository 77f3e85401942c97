package com.torvato.show;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.knowledge.item.XfcsInfo_mainActivity;
import com.torvato.show.knowledge.main.Fragement_knowledge;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTapOnATipOpensItsDetailButAClickWithoutTheTapDoesNot() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/knowledge").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_knowledge fragment = new Fragement_knowledge();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PullDownView pull = fragment.getView().findViewById(R.id.fw_main_listview);
        ListView list = pull.getListView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();

        list.performItemClick(null, first, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        pull.onSingleTapUp(null);
        list.performItemClick(null, first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(XfcsInfo_mainActivity.class.getName(), detail.getComponent().getClassName());

        XfcsInfo_mainActivity info = Robolectric.buildActivity(XfcsInfo_mainActivity.class, detail).setup().get();
        assertEquals("灭火器的使用方法", ((TextView) info.findViewById(R.id.zytz_notice_info_title)).getText().toString());
        assertEquals("提起灭火器,拔下保险销,对准火焰根部喷射。",
                ((TextView) info.findViewById(R.id.zytz_notice_info_noticeContent)).getText().toString());
    }
}
