package com.cyvirix.bdh_2019;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.cyvirix.bdh_2019.record.activity.InspectUnitStateActivity;
import com.cyvirix.bdh_2019.record.activity.SearchInspectUnitActivity;
import com.cyvirix.bdh_2019.record.activity.UnitInspectRecordActivity;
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

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectUnitScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/bdh_2019/inspect_units").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("beidaihe");
        app.setUi_userPwd("123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    // as StreetInspectDataActivity opens it from a street's finished count
    @Test
    public void checkedUnitsOfAStreetListTheInspectionsAndFilterByName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectUnitStateActivity.class)
                .putExtra("cycle_item_id", "7").putExtra("unit_type", "1").putExtra("location", "西山街道").putExtra("state", "complete");
        InspectUnitStateActivity activity = Robolectric.buildActivity(InspectUnitStateActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        assertEquals("已查单位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("getTaskStateUnit") && sent.contains("cycle_item_id=7") && sent.contains("location=西山街道")
                && sent.contains("state=complete") && sent.contains("userAccount=beidaihe"));
        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = bind(rv, 0);
        assertEquals("示例酒店", text(first, R.id.tv_name));
        assertEquals("李四", text(first, R.id.tv_username));

        ((SearchView) activity.findViewById(R.id.search)).setQuery("商场", true);
        assertEquals(1, rv.getAdapter().getItemCount());
        bind(rv, 0).itemView.findViewById(R.id.cl_unit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitInspectRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C2", next.getStringExtra("code"));
    }

    // as UnitInspectRecordCensusActivity opens it from its search icon
    @Test
    public void unitSearchShowsTheMatchesWithTheirShareDoneAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchInspectUnitActivity.class).putExtra("unit_type", "1");
        SearchInspectUnitActivity activity = Robolectric.buildActivity(SearchInspectUnitActivity.class, intent).setup().get();
        SearchView search = activity.findViewById(R.id.edt_keyword);
        search.setQuery("A", true);
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("queryUnitByKeyWord") && sent.contains("keyword=A") && sent.contains("inspect_type=1"));
        assertEquals("涉及单位数:1", ((TextView) activity.findViewById(R.id.tv_unit_num)).getText().toString());
        RecyclerView.ViewHolder row = bind(rv, 0);
        assertEquals("A示例酒店", text(row, R.id.tv_name));
        assertEquals("未完成数:6", text(row, R.id.tv_un_finish));
        assertEquals("25.0%", text(row, R.id.tv_precent));
        row.itemView.findViewById(R.id.cl_unit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitInspectRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", next.getStringExtra("code"));
        assertEquals("1", next.getStringExtra("unit_type"));

        search.setQuery("B", true);
        waitFor(() -> server.calls().size() == 2 && rv.getAdapter().getItemCount() == 0);
        assertEquals("涉及单位数:0", ((TextView) activity.findViewById(R.id.tv_unit_num)).getText().toString());
    }
}
