package com.cyvirix.maintenance.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.home.activity.MaintenanceImageActivity;
import com.cyvirix.maintenance.home.activity.MaintenanceManagerActivity;
import com.cyvirix.maintenance.home.activity.PersonMaintenanceActivity;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceHomeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent enterHome(String userLevel) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/home/home").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userLevel(userLevel);
        app.setCi_companyTypeLevel("维保公司");
        // Sign-in opens the maintenance image for maintenance companies; tapping it asks to go home.
        MaintenanceImageActivity image = Robolectric.setupActivity(MaintenanceImageActivity.class);
        image.findViewById(R.id.iv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(image.isFinishing());
        return shadowOf(image).getNextStartedActivity();
    }

    @Test
    public void aMaintenancePersonGetsTheirHomeWithTheirRepairTasks() throws Exception {
        Intent home = enterHome("01");
        assertEquals(PersonMaintenanceActivity.class.getName(), home.getComponent().getClassName());

        PersonMaintenanceActivity activity = Robolectric.buildActivity(PersonMaintenanceActivity.class, home).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        assertTrue(server.calls().toString(), server.calls().contains("getPersonalHomePageData userAccount=demo userPwd=demo123")
                || server.calls().stream().anyMatch(c -> c.startsWith("getPersonalHomePageData") && c.contains("userAccount=demo")));
        // info, faults, repair tasks, maintenance tasks, end
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void anyOtherLevelGetsTheManagerHome() throws Exception {
        Intent home = enterHome("02");
        assertEquals(MaintenanceManagerActivity.class.getName(), home.getComponent().getClassName());
    }
}
