package com.cyvirix.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvirix.setting.activity.SystemConfigActivity;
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

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/setting/system").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
        app.setCi_companyOrgCode("530000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void systemSettingsShowANewerVersionAndOfferTheUpdate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemConfigActivity.class);
        SystemConfigActivity activity = Robolectric.buildActivity(SystemConfigActivity.class, intent).setup().get();
        TextView version = activity.findViewById(R.id.tv_version);
        waitFor(() -> version.getText().length() != 0);
        assertEquals("当前版本:1.0", ((TextView) activity.findViewById(R.id.tv_soft_version)).getText().toString());
        assertEquals("最新版本:2.0", version.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_new_version).getVisibility());
        assertTrue(server.calls().toString(), server.calls().get(0).contains("zhangsan"));

        activity.findViewById(R.id.rl_sys).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("tag"));
    }
}
