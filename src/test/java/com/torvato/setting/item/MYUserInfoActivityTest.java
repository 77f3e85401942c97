package com.torvato.setting.item;

import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MYUserInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/userinfo").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(MYUserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileFromTheServerFillsTheScreen() throws Exception {
        MYUserInfoActivity activity = Robolectric.buildActivity(MYUserInfoActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(activity, R.id.tv_username_userinfo)));

        assertEquals("getPersonalProfile userAccount=demo userPwd=demo123", server.calls().get(0));
        assertEquals("张三", text(activity, R.id.tv_username_userinfo));
        assertEquals("北京路1号", text(activity, R.id.tv_ads_userinfo));
        assertEquals("13800000000", text(activity, R.id.tv_phonenum_userinfo));
        assertEquals("一号楼", text(activity, R.id.tv_unit_userinfo));
        assertEquals("中心一", text(activity, R.id.tv_center_userinfo));
    }
}
