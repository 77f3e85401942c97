package com.quavazo.xxhz;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quavazo.main.MainThreadCalls;
import com.quavazo.main.R;
import com.quavazo.xxhz.activity.Xxhz_ZhiduiActivity;
import com.torvato.main.entity.Cfs119Class;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Xxhz_ZhiduiActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private Xxhz_ZhiduiActivity openDivisionReport() throws Exception {
        File dir = folder.newFolder();
        String reply = "getCFSTMPTJDailyNewByZhidui@FireCompany=一支队.txt";
        Files.copy(Paths.get(getClass().getResource("/com/quavazo/xxhz/zhidui/" + reply).toURI()), new File(dir, reply).toPath());
        server = StubServer.start(dir.toPath(), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_province("河北省");
        app.setSp_xxhzpara1("一支队");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Xxhz_ZhiduiActivity.class)
                .putExtra("rptype", "zhidui").putExtra("firecompany", "一支队").putExtra("companyname", "");
        Xxhz_ZhiduiActivity activity = Robolectric.buildActivity(Xxhz_ZhiduiActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.scroll_list)).getAdapter() != null);
        return activity;
    }

    @Test
    public void divisionReportListsEachUnitWithItsCounts() throws Exception {
        Xxhz_ZhiduiActivity activity = openDivisionReport();

        assertEquals("[getCFSTMPTJDailyNewByZhidui FireCompany=一支队 userAccount=demo userPwd=demo123]",
                server.calls().toString());
        assertEquals("2026年12月16日  河北一支队日报", activity.getTitle().toString());
        assertEquals("单位名称", ((TextView) activity.findViewById(R.id.item_scroll_titlename)).getText().toString());
        ListView list = activity.findViewById(R.id.scroll_list);
        assertEquals(2, list.getAdapter().getCount());
        // 疑似火警 = 真实 + 未处理 + 误报: 东城仓库 2 + 1 + 3, 西城商场 0 + 0 + 2
        assertEquals("1.疑似火警信息8条(真实火警信息2条;未处理火警信息1条;误报火警信息5条)",
                ((TextView) activity.findViewById(R.id.item_scroll_totalsum2)).getText().toString());
        assertEquals("2.故障信息5条", ((TextView) activity.findViewById(R.id.item_scroll_totalsum3)).getText().toString());
    }

    @Test
    public void anUnreadableReplyLeavesTheReportEmpty() throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "getCFSTMPTJDailyNewByZhidui.txt").toPath(), "用户名或密码错误".getBytes("UTF-8"));
        server = StubServer.start(dir.toPath(), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_province("河北省");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Xxhz_ZhiduiActivity.class)
                .putExtra("rptype", "zhidui").putExtra("firecompany", "一支队").putExtra("companyname", "");
        Xxhz_ZhiduiActivity activity = Robolectric.buildActivity(Xxhz_ZhiduiActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.scroll_list)).getAdapter() != null);

        assertEquals(0, ((ListView) activity.findViewById(R.id.scroll_list)).getAdapter().getCount());
        assertEquals("2.故障信息0条", ((TextView) activity.findViewById(R.id.item_scroll_totalsum3)).getText().toString());
    }

    @Test
    public void theDivisionReportIsFetchedOffTheMainThread() throws Exception {
        Xxhz_ZhiduiActivity[] activity = new Xxhz_ZhiduiActivity[1];
        List<String> mainThreadCalls = MainThreadCalls.during(() -> activity[0] = openDivisionReport());
        assertEquals(Collections.emptyList(), mainThreadCalls);
        assertEquals(2, ((ListView) activity[0].findViewById(R.id.scroll_list)).getAdapter().getCount());
    }
}
