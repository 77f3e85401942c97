package com.torvato.patrol;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.InspectActivity;
import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.fragment.StartPatrolFragment;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens today's patrol list against the replies in /com/torvato/patrol/{folder}, taps the row at position 1 and returns what it starts. */
    private Intent tapTheListsRowAtPosition1(String folder) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol/" + folder).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("C001");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StartPatrolFragment()).commitNow();
        ListView done = host.findViewById(R.id.rlv_startpatrol);
        waitFor(() -> done.getAdapter() != null);
        done.performItemClick(null, 1, 1);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void aFinishedPatrolTaskOpensAsItsRecord() throws Exception {
        Intent next = tapTheListsRowAtPosition1("inspect");
        assertEquals(InspectActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("type", true));

        InspectActivity inspect = Robolectric.buildActivity(InspectActivity.class, next).setup().get();
        assertEquals("夜间防火巡查", ((TextView) inspect.findViewById(R.id.tv_planname)).getText().toString());
        assertEquals("巡检完成", ((TextView) inspect.findViewById(R.id.tv_status)).getText().toString());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有数据", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_F_taskinfo") && c.contains("T1")));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getCFS_F_fd ") && c.contains("T1")));
    }

    @Test
    public void aTaskWithoutItsTimesIsListedAsNotOpen() throws Exception {
        Intent next = tapTheListsRowAtPosition1("inspect_untimed");
        assertEquals(InspectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T2", ((PatrolData) next.getSerializableExtra("pd")).getUid());
        assertFalse(next.getBooleanExtra("type", true));
    }
}
