package com.torvato.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.util.sp.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn test -Dtest=AppStart): the stand-in server on stubs/server/data, then the launcher
 * as Android starts it, with the account saved by an earlier sign-in (-Daccount, -Dpassword); prints
 * the screen reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Paths.get(System.getProperty("data", "stubs/server/data")), 0);
        try {
            ShareData.setShareStringData("LOGIN_IP", server.address());
            ShareData.setShareStringData("XMPP_USERNAME", System.getProperty("account", "demo"));
            ShareData.setShareStringData("XMPP_PASSWORD", System.getProperty("password", "demo123"));
            Activity screen = Robolectric.buildActivity(NewLoadingActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                System.out.println("隐私政策: 同意");
                consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            for (int hop = 0; hop < 3 && (hop == 0 || screen.isFinishing()); hop++) {
                Intent next = null;
                for (int i = 0; i < 150 && next == null; i++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(screen).getNextStartedActivity();
                }
                if (next == null) break;
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(500);
                shadowOf(getMainLooper()).idle();
            }
            System.out.println("screen: " + screen.getClass().getName());
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            for (String text : texts) {
                System.out.println("  " + text);
            }
            System.out.println("calls: " + server.calls());
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
