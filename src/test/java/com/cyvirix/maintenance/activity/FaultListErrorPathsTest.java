package com.cyvirix.maintenance.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.entity.FaultUnit;
import com.google.gson.Gson;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaultListErrorPathsTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private FaultInfoActivity open(String userautoid) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/fault_errors").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        FaultUnit unit = new Gson().fromJson("{\"userautoid\":\"" + userautoid + "\",\"shortname\":\"示例大厦\"}", FaultUnit.class);
        Intent intent = new Intent(RuntimeEnvironment.application, FaultInfoActivity.class).putExtra("unit", unit);
        return Robolectric.buildActivity(FaultInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aUnitWithoutFaultNodesShowsTheEmptyRow() throws Exception {
        FaultInfoActivity info = open("U9");
        RecyclerView rv = info.findViewById(R.id.rv_fault);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("暂无数据", ((TextView) row(rv, 0).findViewById(R.id.tv_desc)).getText().toString());
        // The placeholder row opens nothing.
        row(rv, 0).findViewById(R.id.rl_bg).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadSaysTheServerIsBusy() throws Exception {
        FaultInfoActivity info = open("U0");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("服务器开小差了..请稍后重试", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(((RecyclerView) info.findViewById(R.id.rv_fault)).getAdapter());
    }
}
