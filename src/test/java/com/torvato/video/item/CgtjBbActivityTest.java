package com.torvato.video.item;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CgtjBbActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/video/item/video").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String row(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.tv_cxtj_dwmc)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_cxtj_zshj)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_cxtj_wbhj)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_cxtj_gzxx)).getText();
    }

    @Test
    public void theCheckReportListsEachUnitAndATotalRow() throws Exception {
        CgtjBbActivity activity = Robolectric.buildActivity(CgtjBbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CgtjBbActivity.class)).setup().get();
        ListView lv = ((PullDownView) activity.findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> lv.getAdapter() != null);

        assertTrue(server.calls().get(0).startsWith("GetCFScgtj userAccount=demo userPwd=demo123"));
        ListAdapter adapter = lv.getAdapter();
        assertEquals(3, adapter.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        int first = lv.getHeaderViewsCount();
        assertEquals("一号楼 3 4 7", row(lv, first));
        assertEquals("二号楼 1 2 3", row(lv, first + 1));
        assertEquals("合计 4 6 10", row(lv, first + 2));
    }
}
