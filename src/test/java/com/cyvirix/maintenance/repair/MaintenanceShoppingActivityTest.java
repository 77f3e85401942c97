package com.cyvirix.maintenance.repair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintenance.repair.activity.MaintenanceShoppingActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceShoppingActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView open(String replies, String companyType) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        app.setCi_companyTypeLevel(companyType);
        CFS_WB_TASK task = new CFS_WB_TASK();
        task.setTask_id("T1");
        // RepairActivity hands its task over as the "task" extra.
        Intent intent = new Intent(RuntimeEnvironment.application, MaintenanceShoppingActivity.class).putExtra("task", task);
        MaintenanceShoppingActivity activity = Robolectric.buildActivity(MaintenanceShoppingActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    private static View bindRow(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Binds the last row, the action button, and clicks it. */
    private static TextView clickButton(RecyclerView rv) {
        TextView button = bindRow(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_action);
        button.performClick();
        return button;
    }

    @Test
    public void aNewRecordNeedsAnEquipmentRowBeforeItIsSent() throws Exception {
        RecyclerView rv = open("/com/cyvirix/maintenance/repair/shopping_new", "维保公司");
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_WB_TASK_Shopping task_id=T1"));
        // reason, contract switch, state, add equipment, push switch, camera, photos, button
        assertEquals(8, rv.getAdapter().getItemCount());

        TextView button = clickButton(rv);
        assertEquals("提交", button.getText().toString());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请添加涉及费用设备", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.startsWith("operateCFS_WB_TASK_Shopping")));
    }

    @Test
    public void theEntrustingUnitConfirmsAStoredRecord() throws Exception {
        RecyclerView rv = open("/com/cyvirix/maintenance/repair/shopping_confirm", "私营企业");
        // reason, switch, state, money, one equipment row, photos, button
        assertEquals(7, rv.getAdapter().getItemCount());

        TextView button = clickButton(rv);
        assertEquals("委托单位确认", button.getText().toString());
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_WB_TASK_Shopping")));
        String call = server.calls().stream().filter(c -> c.startsWith("operateCFS_WB_TASK_Shopping")).findFirst().get();
        assertTrue(call, call.contains("operate=update") && call.contains("\"id\":\"SH1\"") && call.contains("\"state\":1"));
    }

    @Test
    public void theEquipmentTypeAsksForASystemFirst() throws Exception {
        RecyclerView rv = open("/com/cyvirix/maintenance/repair/shopping_new", "维保公司");
        bindRow(rv, 3).findViewById(R.id.cl_add_equip).performClick();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.tv_type).performClick();
        assertEquals("请先选择设备所属系统", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
