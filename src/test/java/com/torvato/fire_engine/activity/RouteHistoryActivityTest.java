package com.torvato.fire_engine.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteHistoryActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private RouteHistoryActivity open(String account, boolean reachable) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m6/route").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount(account);
        app.setUi_userPwd("demo123");
        if (!reachable) {
            server.stop();
        }
        return Robolectric.buildActivity(RouteHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteHistoryActivity.class)).setup().get();
    }

    private static ListView choices(RouteHistoryActivity activity) {
        activity.findViewById(R.id.btn_person).performClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void picksAPatrolPersonAndADayAndQueriesTheirTrack() throws Exception {
        RouteHistoryActivity activity = open("demo", true);
        waitFor(() -> choices(activity).getAdapter().getCount() > 0);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getPatrolPerson") && call.contains(" userAccount=demo") && call.contains(" userPwd=demo123"));

        Button person = activity.findViewById(R.id.btn_person);
        ListView names = choices(activity);
        assertEquals("王五(xf02)", names.getAdapter().getItem(1).toString());
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);
        assertEquals("王五", person.getText().toString());

        activity.findViewById(R.id.btn_date).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2026, 11, 15);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2026-12-15", ((Button) activity.findViewById(R.id.btn_date)).getText().toString());
        assertEquals("所选日期内无巡检轨迹", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void anEmptyOrFailedPersonLoadOffersNoChoice() throws Exception {
        RouteHistoryActivity nobody = open("nobody", true);
        waitFor(() -> !server.calls().isEmpty());
        assertEquals(0, choices(nobody).getAdapter().getCount());
        server.stop();

        RouteHistoryActivity failed = open("demo", false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String shown = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertTrue(shown, shown.contains("ConnectException"));
        assertEquals(0, choices(failed).getAdapter().getCount());
    }
}
