package com.torvato.bigdata;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BigDataFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private DetailsActivity open(String data) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/bigdata/" + data).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "大数据分析");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        return activity;
    }

    @Test
    public void theBigDataMenuEntryListsTheBaseFiguresByDistrict() throws Exception {
        DetailsActivity activity = open("bigdata");
        ListView lv = activity.findViewById(R.id.lv_big_data);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        int[] ids = {R.id.tv_xiaqu, R.id.tv_dtxxdw, R.id.tv_dw, R.id.tv_bjzj, R.id.tv_cszz, R.id.tv_gw, R.id.tv_zd};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        assertEquals("东城区 12 30 8 5 2 7", shown.toString().trim());
    }

    @Test
    public void anEmptyReplySaysThereIsNoData() throws Exception {
        DetailsActivity activity = open("bigdata-empty");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(((ListView) activity.findViewById(R.id.lv_big_data)).getAdapter());
        assertEquals("无数据", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
