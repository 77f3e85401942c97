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

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZongDuiDutyActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCollectionStatusOfTheSignedInUser() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m7/duty").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        ZongDuiDutyActivity activity = Robolectric.buildActivity(ZongDuiDutyActivity.class).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        for (int i = 0; i < 100 && lv.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }

        assertEquals("在线监测", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("getCollectionData userAccount=demo userPwd=demo123", server.calls().get(0));
    }
}
