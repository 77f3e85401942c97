package com.cyvirix.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationUnitInfo;
import com.torvato.db.beijing.NetWorkingUnitDBManager;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitWorkingDataActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aZongduiUserSeesTheUnitsBaseInfoAndFollowsAndUnfollowsItLocally() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/unit").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setCi_companyOrgCode("110101");
        app.setCi_companyTypeLevel("总队");
        LocationUnitInfo info = new LocationUnitInfo();
        info.setUserautoid("U1");
        info.setShortname("示例大厦");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitWorkingDataActivity.class).putExtra("info", info);
        UnitWorkingDataActivity activity = Robolectric.buildActivity(UnitWorkingDataActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("示例大厦", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab)).getTabCount());
        RecyclerView rows = activity.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        // the first title/value row (view type 0) is laid out within the list's visible height, below the spacer rows
        int first = 0;
        while (rows.getAdapter().getItemViewType(first) != 0) {
            first++;
        }
        assertNotNull(rows.findViewHolderForAdapterPosition(first));
        String tel = null;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.tv_title);
            if (title != null && "法人电话".equals(title.getText().toString())) {
                tel = ((TextView) row.itemView.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        assertEquals("13900000000", tel);
        NetWorkingUnitDBManager db = new NetWorkingUnitDBManager(activity);
        assertNull(db.queryById("U1"));

        activity.findViewById(R.id.iv_favorite).performClick();
        assertNotNull(db.queryById("U1"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity.findViewById(R.id.iv_favorite).performClick();
        assertNull(db.queryById("U1"));
    }

    @Test
    public void aZhiduiLeaderFollowsTheUnitThroughTheServer() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/unit").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("01");
        app.setCi_companyOrgCode("110101");
        app.setCi_companyTypeLevel("支队");
        LocationUnitInfo info = new LocationUnitInfo();
        info.setUserautoid("U1");
        info.setShortname("示例大厦");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitWorkingDataActivity.class).putExtra("info", info);
        UnitWorkingDataActivity activity = Robolectric.buildActivity(UnitWorkingDataActivity.class, intent).setup().get();
        ImageView star = activity.findViewById(R.id.iv_favorite);
        waitFor(() -> star.getDrawable() != null);

        star.performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("attention_unit")));
        assertEquals("attention_unit userAccount=demo userautoid=U1",
                server.calls().stream().filter(c -> c.startsWith("attention_unit")).findFirst().orElse(""));
        assertNull(new NetWorkingUnitDBManager(activity).queryById("U1"));
    }
}
