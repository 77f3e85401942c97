package com.cyvirix.main.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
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

@RunWith(RobolectricTestRunner.class)
public class ZongDuiDutyActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCollectionStatusOfTheSignedInUser() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/duty").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        ZongDuiDutyActivity activity = Robolectric.buildActivity(ZongDuiDutyActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("在线监测", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("getCollectionData userAccount=demo userPwd=demo123", server.calls().get(0));
    }
}
