package com.cyvirix.Operation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.Operation.activity.OperationUnitInfoActivity;
import com.cyvirix.Operation.activity.QueryUnitByKeywordActivity;
import com.cyvirix.Operation.activity.UnitLocationActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OperationScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/Operation/operation").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("yunwei");
        app.setUi_userLevel("01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String method) {
        for (String c : server.calls()) {
            if (c.startsWith(method + " ")) {
                return c;
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private QueryUnitByKeywordActivity search(String keyword) throws Exception {
        Activity home = Robolectric.buildActivity(com.cyvirix.FireCompany.FireCompanyScreensTest.byName("com.cyvirix.Operation.activity.OperationActivity")).setup().get();
        home.findViewById(R.id.btn_operate_unit_info).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        QueryUnitByKeywordActivity activity = Robolectric.buildActivity(QueryUnitByKeywordActivity.class, intent).setup().get();
        ((SearchView) activity.findViewById(R.id.search)).setQuery(keyword, false);
        return activity;
    }

    @Test
    public void findsUnitsByKeywordAndSavesTheEditedInfo() throws Exception {
        QueryUnitByKeywordActivity found = search("示例");
        RecyclerView list = found.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = bind(list, 0);
        assertEquals("示例商场", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(call("queryUnitByKeyWord").contains("keyword=示例"));

        row.itemView.findViewById(R.id.cl_repair).performClick();
        Intent intent = shadowOf(found).getNextStartedActivity();
        OperationUnitInfoActivity info = Robolectric.buildActivity(OperationUnitInfoActivity.class, intent).setup().get();
        RecyclerView rv = info.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertTrue(call("queryUnitInfoById").contains("userautoid=U7"));
        // five fields, location, monitors, images
        assertEquals(8, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder chief = bind(rv, 2);
        assertEquals("李四", ((EditText) chief.itemView.findViewById(R.id.edt_value)).getText().toString());
        ((EditText) chief.itemView.findViewById(R.id.edt_value)).setText("王五");
        assertEquals("经度:116.4,纬度:39.9", ((TextView) bind(rv, 5).itemView.findViewById(R.id.tv_address)).getText().toString());

        info.findViewById(R.id.btn_update).performClick();
        waitFor(info::isFinishing);
        String update = call("updateUnitInfo");
        assertTrue(update, update.contains("type=unit") && update.contains("\"firechief\":\"王五\"")
                && update.contains("\"monitorid\":\"M1\"") && update.contains("userAccount=yunwei"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void newLocationFromTheMapGoesIntoTheSavedInfo() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OperationUnitInfoActivity.class);
        com.cyvirix.Operation.entity.OperationUnitInfo unit = new com.cyvirix.Operation.entity.OperationUnitInfo();
        unit.setUserautoid("U7");
        unit.setShortname("示例商场");
        OperationUnitInfoActivity info = Robolectric.buildActivity(OperationUnitInfoActivity.class, intent.putExtra("info", unit)).setup().get();
        RecyclerView rv = info.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        bind(rv, 5).itemView.findViewById(R.id.tv_update).performClick();
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(UnitLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("116.4", map.getStringExtra("jd"));

        shadowOf(info).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("jd", "117.1").putExtra("wd", "40.2"));
        info.findViewById(R.id.btn_update).performClick();
        waitFor(() -> call("updateUnitInfo") != null);
        assertTrue(call("updateUnitInfo").contains("\"jd\":\"117.1\",\"wd\":\"40.2\""));
    }

    @Test
    public void aUnitWithNoStoredInfoEndsTheLoadingAndSavesNothing() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OperationUnitInfoActivity.class);
        com.cyvirix.Operation.entity.OperationUnitInfo unit = new com.cyvirix.Operation.entity.OperationUnitInfo();
        unit.setUserautoid("U8");
        unit.setShortname("示例酒店");
        OperationUnitInfoActivity info = Robolectric.buildActivity(OperationUnitInfoActivity.class, intent.putExtra("info", unit)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        info.findViewById(R.id.btn_update).performClick();
        assertEquals(null, call("updateUnitInfo"));
    }

    @Test
    public void anEmptyResultListsNothingAndAFailedSearchLeavesTheListUnset() throws Exception {
        QueryUnitByKeywordActivity none = search("无此单位");
        RecyclerView list = none.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        int shown = ShadowToast.shownToastCount();
        server.stop();
        QueryUnitByKeywordActivity failed = search("示例");
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        RecyclerView list2 = failed.findViewById(R.id.rv);
        assertFalse(list2.getAdapter() != null);
    }
}
