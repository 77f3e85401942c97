package com.torvato.login;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.support.v7.app.AlertDialog;

import com.cyvirix.main.NewMainActivity;
import com.torvato.db.CFS_loginDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewLoadingActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/login/signin").toURI()), 0);
        ShareData.setShareStringData("LOGIN_IP", server.address());
        Cfs119Class.getInstance().setComm_ip(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent nextScreen(NewLoadingActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void withNoSavedAccountTheLauncherOpensTheSignInScreen() throws Exception {
        ShareData.setShareBooleanData("agreement", true);
        NewLoadingActivity activity = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent next = nextScreen(activity);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void withASavedAccountTheLauncherSignsInAndOpensTheHomeOfTheRole() throws Exception {
        ShareData.setShareBooleanData("agreement", true);
        ShareData.setShareStringData("XMPP_USERNAME", "demo");
        ShareData.setShareStringData("XMPP_PASSWORD", "demo123");
        NewLoadingActivity activity = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();

        Intent home = nextScreen(activity);
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("checkUser userAccount=demo userPwd=demo123", server.calls().get(server.calls().size() - 1));
        assertEquals("是", ShareData.getShareStringData("cfs_islogin"));
    }

    @Test
    public void aTagScannedOfflineWithoutAStoredRecordOpensTheSignInScreen() throws Exception {
        ShareData.setShareBooleanData("agreement", true);
        ShareData.setShareStringData("XMPP_USERNAME", "demo");
        ShareData.setShareStringData("XMPP_PASSWORD", "demo123");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        NdefRecord record = NdefRecord.createMime("text/plain", "E01".getBytes(StandardCharsets.UTF_8));
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .setClass(RuntimeEnvironment.getApplication(), NewLoadingActivity.class)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(record)});
        NewLoadingActivity activity = Robolectric.buildActivity(NewLoadingActivity.class, tag).setup().get();

        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void offlineADivisionAccountOnThe10043ServerGoesToTheSignInScreen() throws Exception {
        ShareData.setShareBooleanData("agreement", true);
        ShareData.setShareStringData("XMPP_USERNAME", "demo");
        ShareData.setShareStringData("XMPP_PASSWORD", "demo123");
        // the record an earlier online sign-in stored for a division account
        Cfs119Class stored = new Cfs119Class();
        stored.setUi_userAccount("demo");
        stored.setUi_userPwd("demo123");
        stored.setUi_moduleCode("");
        stored.setCi_companyTypeLevel("支队");
        stored.setComm_ip("127.0.0.1:10043");
        new CFS_loginDBManager(RuntimeEnvironment.getApplication()).add(stored);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        NewLoadingActivity activity = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();

        Intent next = nextScreen(activity);
        assertEquals(new ComponentName(activity, NewLoginActivity.class), next.getComponent());
        assertTrue(activity.isFinishing());
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void thePrivacyDialogStoresTheConsentOrClosesTheApp() throws Exception {
        NewLoadingActivity activity = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(ShareData.getShareBooleanDefault("agreement", false));

        activity = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShareData.getShareBooleanDefault("agreement", false));
        assertEquals(NewLoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }
}
