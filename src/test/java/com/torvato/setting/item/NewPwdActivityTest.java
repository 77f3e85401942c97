package com.torvato.setting.item;

import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Collections;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewPwdActivityTest {
    private StubServer server;
    private NewPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/setting").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        activity = Robolectric.buildActivity(NewPwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String old, String pwd, String again) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_opwd_changepwd)).setText(old);
        ((EditText) activity.findViewById(R.id.edt_npwd_changepwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.edt_angainpwd_changepwd)).setText(again);
        activity.findViewById(R.id.btn_ok_changepwd).performClick();
        waitFor(() -> !(ShadowToast.getLatestToast() == null && !activity.isFinishing()));
    }

    @Test
    public void theNewPasswordIsSentAndKeptForTheSession() throws Exception {
        submit("demo123", "abc456", "abc456");

        assertEquals(Collections.singletonList("UptUser userAccount=demo userPwd=demo123 newPwd=abc456"), server.calls());
        assertEquals("修改成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("abc456", Cfs119Class.getInstance().getUi_userPwd());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongOldPasswordOrAMismatchSendsNothing() throws Exception {
        int[] fields = {R.id.edt_opwd_changepwd, R.id.edt_angainpwd_changepwd, R.id.edt_npwd_changepwd};
        String[][] entries = {{"wrong", "abc456", "abc456", "原始密码输入错误!"},
                {"demo123", "abc456", "abc457", "两次密码输入不一致!"},
                {"demo123", "demo123", "demo123", "新密码不可与旧密码一致!"}};
        for (int i = 0; i < entries.length; i++) {
            ((EditText) activity.findViewById(R.id.edt_opwd_changepwd)).setText(entries[i][0]);
            ((EditText) activity.findViewById(R.id.edt_npwd_changepwd)).setText(entries[i][1]);
            ((EditText) activity.findViewById(R.id.edt_angainpwd_changepwd)).setText(entries[i][2]);
            activity.findViewById(R.id.btn_ok_changepwd).performClick();
            assertEquals(entries[i][3], ((EditText) activity.findViewById(fields[i])).getError().toString());
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void aRefusedChangeKeepsTheOldPassword() throws Exception {
        submit("demo123", "zzz999", "zzz999");

        assertEquals("修改失败,请检查网络连接!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("demo123", Cfs119Class.getInstance().getUi_userPwd());
    }
}
