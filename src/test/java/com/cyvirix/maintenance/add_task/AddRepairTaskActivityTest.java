package com.cyvirix.maintenance.add_task;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintenance.add_task.activity.AddRepairTaskActivity;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.google.gson.Gson;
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
public class AddRepairTaskActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheFaultOfTheUnitAndOpensTheNewRepairTask() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/add_task/add_repair").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userName("张三");
        app.setCi_companyTypeLevel("维保公司");
        // The add-task page opens the form for the unit picked from its list.
        Wb_UnitInfo info = new Gson().fromJson("{\"userautoid\":\"U9\",\"shortname\":\"示例大厦\"}", Wb_UnitInfo.class);
        AddRepairTaskActivity activity = Robolectric.buildActivity(AddRepairTaskActivity.class,
                new Intent(RuntimeEnvironment.application, AddRepairTaskActivity.class).putExtra("info", info)).setup().get();
        assertEquals("示例大厦", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("请填写故障部位", toastText());
        ((EditText) activity.findViewById(R.id.edt_location)).setText("三楼东侧");
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("请填写故障描述", toastText());
        assertTrue(server.calls().isEmpty());

        ((EditText) activity.findViewById(R.id.edt_desc)).setText("烟感故障");
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(activity::isFinishing);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("maintenanceSign") && call.contains("userautoid=U9") && call.contains("userAccount=demo")
                && call.contains("fault_location=三楼东侧") && call.contains("fault_content=烟感故障"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T8", next.getStringExtra("task_id"));
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
