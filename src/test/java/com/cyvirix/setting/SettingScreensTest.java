package com.cyvirix.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvirix.setting.activity.ChangePwdActivity;
import com.cyvirix.setting.activity.OperateUnitInfoActivity;
import com.cyvirix.setting.activity.PersonalInfoActivity;
import com.cyvirix.setting.activity.PushConfigActivity;
import com.cyvirix.setting.activity.UnitInfoactivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/setting/setting").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
        app.setCi_companyCode("U100");
        app.setCi_companyTypeLevel("私营企业");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String method) {
        for (String c : server.calls()) {
            if (c.startsWith(method)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void personalInfoShowsTheProfileAndSavesTheEditedFields() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.edt_username);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.edt_tel)).getText().toString());
        assertEquals("2030-12-31", ((TextView) activity.findViewById(R.id.tv_enddate)).getText().toString());
        assertTrue(call("getUserInfo").contains("userAccount=zhangsan"));

        name.setText("李四");
        ((Button) activity.findViewById(R.id.btn_update)).performClick();
        waitFor(activity::isFinishing);
        String sent = call("operateUserInfo");
        assertTrue(sent, sent.contains("李四") && sent.contains("zhangsan") && sent.contains("示例路1号"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // the profile call fails: the screen logs it and stays open
    @Test
    public void aFailedProfileCallLeavesTheFormOpen() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("lisi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("GetUserInfoPresenter").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("GetUserInfoPresenter").size());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_username)).getText().toString());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void unitInfoShowsTheUnitAndSendsTheEditedInfo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateUnitInfoActivity.class);
        OperateUnitInfoActivity activity = Robolectric.buildActivity(OperateUnitInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例大厦", name.getText().toString());
        assertEquals("13700000000", ((TextView) activity.findViewById(R.id.tv_chief_tel)).getText().toString());
        assertTrue(call("getUserBaseInfo").contains("userautoid=U100"));

        Button update = activity.findViewById(R.id.btn_update);
        update.performClick();
        assertEquals("保存", update.getText().toString());
        ((EditText) activity.findViewById(R.id.edt_fire_chief)).setText("孙七");
        update.performClick();
        waitFor(() -> call("updateUserBaseInfo") != null);
        String sent = call("updateUserBaseInfo");
        assertTrue(sent, sent.contains("孙七") && sent.contains("U100"));
    }

    @Test
    public void changePasswordSendsTheNewPasswordOnlyWhenTheOldOneMatches() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class);
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        EditText old = activity.findViewById(R.id.edt_pwd_old);
        EditText pwd = activity.findViewById(R.id.edt_pwd_new);
        EditText again = activity.findViewById(R.id.edt_pwd_confirm);
        Button update = activity.findViewById(R.id.btn_update);

        old.setText("654321");
        pwd.setText("abc123");
        again.setText("abc123");
        update.performClick();
        assertEquals("原始密码输入错误!", old.getError().toString());
        old.setText("123456");
        again.setText("abc124");
        update.performClick();
        assertEquals("两次密码输入不一致!", again.getError().toString());
        assertEquals(null, call("UptUser"));

        again.setText("abc123");
        update.performClick();
        waitFor(() -> old.getText().length() == 0);
        String sent = call("UptUser");
        assertTrue(sent, sent.contains("userAccount=zhangsan") && sent.contains("userPwd=123456") && sent.contains("newPwd=abc123"));
        assertEquals("abc123", Cfs119Class.getInstance().getUi_userPwd());
    }

    @Test
    public void unitInfoListsTheRowsTheServerSends() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitInfoactivity.class);
        UnitInfoactivity activity = Robolectric.buildActivity(UnitInfoactivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_unitinfo);
        waitFor(() -> rv.getAdapter() != null);

        assertEquals(3, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 2);
        assertEquals("单位地址", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("示例路8号", ((TextView) holder.itemView.findViewById(R.id.tv_value)).getText().toString());
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.rl_title).getVisibility());
        assertTrue(call("getUnitInfo").contains("userAccount=zhangsan"));
    }

    @Test
    public void pushSettingsShowTheSavedChoicesAndSendTheChangedOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushConfigActivity.class);
        PushConfigActivity activity = Robolectric.buildActivity(PushConfigActivity.class, intent).setup().get();
        TextView start = activity.findViewById(R.id.tv_start);
        waitFor(() -> start.getText().length() > 0);

        assertEquals("08:00", start.getText().toString());
        assertEquals("20:00", ((TextView) activity.findViewById(R.id.tv_end)).getText().toString());
        assertTrue(((Switch) activity.findViewById(R.id.switch_push_enable_alarm)).isChecked());
        Switch fault = activity.findViewById(R.id.switch_push_enable_fault);
        assertEquals(false, fault.isChecked());

        fault.setChecked(true);
        ((Button) activity.findViewById(R.id.btn_update)).performClick();
        waitFor(() -> call("operatePushEnable") != null);
        String sent = call("operatePushEnable");
        assertTrue(sent, sent.contains("enable=0") && sent.contains("start=08:00") && sent.contains("alarm=0") && sent.contains("fault=0"));
    }
}
