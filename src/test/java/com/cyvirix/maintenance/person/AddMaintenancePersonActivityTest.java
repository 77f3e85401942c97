package com.cyvirix.maintenance.person;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.person.activity.AddMaintenancePersonActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddMaintenancePersonActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheNewPersonOnceNameAndPhoneAreGiven() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/person/person_add").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The manager's person page opens the form with a plain intent.
        AddMaintenancePersonActivity activity = Robolectric.setupActivity(AddMaintenancePersonActivity.class);
        EditText name = activity.findViewById(R.id.edt_person_name);
        EditText phone = activity.findViewById(R.id.edt_phone);
        name.setText("王五");
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("请输入维保人员电话", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().isEmpty());

        phone.setText("13800000003");
        // Without an app account only the person is sent.
        ((Switch) activity.findViewById(R.id.switch_app)).setChecked(false);
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> name.getText().length() == 0);
        assertEquals(1, server.calls().size());
        String insert = server.calls().get(0);
        assertTrue(insert, insert.startsWith("insertMaintenancePerson") && insert.contains("userAccount=demo")
                && insert.contains("\"person_name\":\"王五\"") && insert.contains("\"phone\":\"13800000003\"") && !insert.contains("login_name"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("", phone.getText().toString());
    }
}
