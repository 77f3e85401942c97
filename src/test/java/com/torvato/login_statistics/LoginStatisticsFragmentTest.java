package com.torvato.login_statistics;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.DetailsActivity;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginStatisticsFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/login_statistics/loginstat").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String row(ListView lv, int position) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.tv_1)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_2)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_3)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_4)).getText();
    }

    @Test
    public void theUserStatisticsMenuEntryListsEachUsersLogins() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "用户统计");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.lv_login_statistics);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals("getAppOnlineStatistics userAccount=demo userPwd=demo123", server.calls().get(0));
        assertEquals("用户登录统计", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("demo 张三 12 2024-05-01", row(lv, 0));
        assertEquals("lisi 李四 3 2024-05-02", row(lv, 1));
    }
}
