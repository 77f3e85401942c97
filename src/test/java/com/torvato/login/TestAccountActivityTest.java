package com.torvato.login;

import android.content.Intent;

import com.torvato.main.MainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestAccountActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/login/testaccount").toURI()), 0);
        ShareData.setShareStringData("LOGIN_IP", server.address());
        Cfs119Class.getInstance().setComm_ip(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTestEntryOfTheSignInScreenSignsInWithTheChosenRolesAccount() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_test).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(TestAccountActivity.class.getName(), open.getComponent().getClassName());

        TestAccountActivity activity = Robolectric.buildActivity(TestAccountActivity.class, open).setup().get();
        activity.findViewById(R.id.rlv_role1).performClick();
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            home = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(Arrays.asList("getCustomerInfoWeb userAccount=demo_unit userPwd=TEST_PASSWORD_1",
                "checkUser userAccount=demo_unit userPwd=TEST_PASSWORD_1"), server.calls());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("演示单位", Cfs119Class.getInstance().getCi_companySName());
        assertEquals("否", ShareData.getShareStringData("异常退出"));
    }
}
