package com.cyvirix.main.activity;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddMonitorActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPrivateCompanyAddsADeviceToItsOwnUnit() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/addmonitor").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setLocation("一支队");
        app.setCi_companyTypeLevel("私营企业");
        AddMonitorActivity activity = Robolectric.buildActivity(AddMonitorActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.edt_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例商店", name.getText().toString());

        activity.findViewById(R.id.iv_type).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ((EditText) activity.findViewById(R.id.edt_code)).setText("SN100");
        ((EditText) activity.findViewById(R.id.edt_monitor_name)).setText("一楼配电间");
        activity.findViewById(R.id.btn_add).performClick();
        EditText code = activity.findViewById(R.id.edt_code);
        waitFor(() -> code.getText().length() == 0);

        assertEquals("insertMonitor monitortype=26 monitorid=SN100 moitorname=一楼配电间 userautoid=U9", server.calls().get(1));
        assertEquals("示例商店", name.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_type)).getText().toString());
    }

    @Test
    public void editingThePickedUnitsNameAsksForAUnitAgain() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/addmonitor").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setLocation("一支队");
        app.setCi_companyTypeLevel("支队");
        AddMonitorActivity activity = Robolectric.buildActivity(AddMonitorActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        EditText name = activity.findViewById(R.id.edt_name);
        name.setText("示例");
        ((ListView) activity.findViewById(R.id.lv)).performItemClick(null, 0, 0);
        assertEquals("示例商店", name.getText().toString());

        name.setText("示例商店二");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择单位", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
