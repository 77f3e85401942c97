package com.torvato.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.main.NewMainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    private StubServer server;
    private NewLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/login/signin").toURI()), 0);
        ShareData.setShareStringData("LOGIN_IP", server.address());
        Cfs119Class.getInstance().setComm_ip(null);
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent signIn(String account, String pwd) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_userAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.edt_userPwd)).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void signingInLooksUpTheAddressChecksTheUserAndOpensTheHomeOfTheRole() throws Exception {
        Intent home = signIn("demo", "demo123");

        // The demo account is a 私营企业 account, whose home is NewMainActivity.
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("cfs"));
        assertEquals(Arrays.asList("getCustomerInfoWeb userAccount=demo userPwd=demo123",
                "checkUser userAccount=demo userPwd=demo123"), server.calls());
        assertEquals("demo", ShareData.getShareStringData("XMPP_USERNAME"));
        assertEquals("demo123", ShareData.getShareStringData("XMPP_PASSWORD"));
        assertEquals(server.address(), Cfs119Class.getInstance().getComm_ip());
        assertEquals("演示单位", Cfs119Class.getInstance().getCi_companySName());
    }

    @Test
    public void anEmptyFieldOrARefusedPasswordKeepsTheSignInScreen() throws Exception {
        assertNull(signIn("", "demo123"));
        assertEquals("请输入用户名", toastText());
        ShadowToast.reset();
        assertNull(signIn("demo", ""));
        assertEquals("请输入密码", toastText());
        assertEquals(0, server.calls().size());

        ShadowToast.reset();
        assertNull(signIn("demo", "wrong"));
        assertEquals("登录失败", toastText());
        assertEquals("checkUser userAccount=demo userPwd=wrong", server.calls().get(1));
    }
}
