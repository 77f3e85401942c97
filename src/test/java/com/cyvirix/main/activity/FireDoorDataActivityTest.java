package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.cyvirix.main.entity.UserBaseInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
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
public class FireDoorDataActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheAccountsFireDoorsOpensARowsAlarmsAndSearches() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/firedoor").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("25");
        info.setSubsystypename("防火门监控系统");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireDoorDataActivity.class).putExtra("info", info);
        FireDoorDataActivity activity = Robolectric.buildActivity(FireDoorDataActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        shadowOf(getMainLooper()).idle();

        assertEquals("防火门监控系统", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getFireDoorData") && sent.contains("userAccount=zhangsan") && sent.contains("curPage=1") && sent.contains("pageSize=10"));
        assertEquals(2, rv.getAdapter().getItemCount());
        // both doors are laid out within the list's visible height on the default screen
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        assertEquals("1号楼3层常开常开防火门", ((TextView) row.itemView.findViewById(R.id.tv_node_name)).getText().toString());
        row.itemView.findViewById(R.id.cl).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KgNodeAlarmListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("K1", opened.getStringExtra("monitorid"));
        assertEquals("8", opened.getStringExtra("node_id"));

        ((SearchView) activity.findViewById(R.id.search)).setQuery("东侧", true);
        waitFor(() -> server.calls().size() >= 2);
        sent = server.calls().get(1);
        assertTrue(sent, sent.contains("keyword=东侧") && sent.contains("curPage=1"));
    }
}
