package com.torvato.office;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.TelecontrolActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TelecontrolCommandTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen against the stand-in server and returns the swipe menu of the row at position 1. */
    private ViewGroup openChannelMenu() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/telecontrol").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("C001");
        TelecontrolActivity activity = Robolectric.setupActivity(TelecontrolActivity.class);
        ListView list = activity.findViewById(R.id.swmlistview);
        waitFor(() -> list.getAdapter() != null);
        ViewGroup row = (ViewGroup) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(1, null, list);
        return (ViewGroup) row.getChildAt(row.getChildCount() - 1);
    }

    /** Taps the channel's start item and confirms the password dialog with the account's password. */
    private static void startWithPassword(ViewGroup menu) {
        menu.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText("demo123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void startingAChannelAsksForThePasswordThenSendsTheCommand() throws Exception {
        ViewGroup menu = openChannelMenu();

        startWithPassword(menu);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(Collections.singletonList("getList_ControllerPolling userAccount=demo userPwd=demo123 UserID=C001"
                        + " monitorID=M01 ChannelID=3 ProID=P1 on_off=0 CategoryID=1 istype=0"),
                server.calls().stream().filter(c -> c.startsWith("getList_ControllerPolling")).collect(Collectors.toList()));
        assertEquals("操作设备成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(instrumentedPackages = "com.torvato.office.item.office")
    public void aNewRoundAfterFiveMinutesAgainAllowsOnlyThreeCommands() throws Exception {
        ViewGroup menu = openChannelMenu();
        startWithPassword(menu);
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(6));
        for (int sent = 2; sent <= 4; sent++) {
            int toasts = sent;
            menu.getChildAt(0).performClick();
            waitFor(() -> ShadowToast.shownToastCount() == toasts);
        }
        menu.getChildAt(0).performClick();

        assertEquals("5分钟内最多执行3次操作", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.calls().stream().filter(c -> c.startsWith("getList_ControllerPolling")).count());
    }
}
