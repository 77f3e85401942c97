package com.torvato.patrol;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.DangerDetailActivity;
import com.torvato.patrol.fragment.DangerFragment;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DangerDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDangerOpenedFromTheListIsSentBackForReview() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m5/danger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyCode("C001");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DangerFragment()).commitNow();
        ListView list = host.findViewById(R.id.rlv_danger);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DangerDetailActivity.class.getName(), next.getComponent().getClassName());

        DangerDetailActivity detail = Robolectric.buildActivity(DangerDetailActivity.class, next).setup().get();
        assertEquals("隐患整改", ((TextView) detail.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals("消火栓箱门损坏", ((TextView) detail.findViewById(R.id.tv_dangermsg)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_dangermsg)).setText("已更换箱门");
        detail.findViewById(R.id.btn_action).performClick();
        waitFor(detail::isFinishing);

        List<String> calls = server.calls();
        String sent = calls.get(calls.size() - 1);
        assertTrue(sent, sent.startsWith("updateFireDanger") && sent.contains("\"fd_status\":\"待审核\"")
                && sent.contains("\"fd_zg_message\":\"已更换箱门\"") && sent.contains("\"fd_zg_person\":\"demo\""));
        assertTrue(detail.isFinishing());
    }
}
