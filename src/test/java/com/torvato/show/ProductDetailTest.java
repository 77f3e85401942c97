package com.torvato.show;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.product.item.Zytz_notice_infoActivity;
import com.torvato.show.product.main.Fragement_product;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aClickOnAProductOpensItsDetailFromTheCache() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/product").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragement_product fragment = new Fragement_product();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PullDownView pull = fragment.getView().findViewById(R.id.fw_main_listview);
        ListView list = pull.getListView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();

        list.performItemClick(null, first, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Zytz_notice_infoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("idx"));

        Zytz_notice_infoActivity info = Robolectric.buildActivity(Zytz_notice_infoActivity.class, detail).setup().get();
        assertEquals("无线光电感烟探测器", ((TextView) info.findViewById(R.id.zytz_notice_info_title)).getText().toString());
        assertEquals("适用于小微场所,电池供电,无需布线。",
                ((TextView) info.findViewById(R.id.zytz_notice_info_noticeContent)).getText().toString());
        assertEquals(1, server.calls().size());
    }

    @Test
    public void aProductMissingFromTheCacheIsFetchedAndShown() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/product").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        // the intent Fragement_product's row click builds, for a row the cache no longer holds
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), Zytz_notice_infoActivity.class)
                .putExtra("idx", "4").putExtra("position", 0);
        Zytz_notice_infoActivity info = Robolectric.buildActivity(Zytz_notice_infoActivity.class, detail).setup().get();
        TextView title = info.findViewById(R.id.zytz_notice_info_title);
        waitFor(() -> title.getText().length() > 0);

        assertEquals("getNoticebyIdxRecords userAccount=demo userPwd=demo123 idx=4", server.calls().get(0));
        assertEquals("无线光电感烟探测器", title.getText().toString());
        assertEquals("适用于小微场所,电池供电,无需布线。",
                ((TextView) info.findViewById(R.id.zytz_notice_info_noticeContent)).getText().toString());
    }
}
