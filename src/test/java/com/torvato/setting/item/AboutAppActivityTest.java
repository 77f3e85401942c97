package com.torvato.setting.item;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import com.torvato.db.DBHelper;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;
import com.util.ComApplicaUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/setting").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AboutAppActivity open(String account) throws InterruptedException {
        Cfs119Class.getInstance().setUi_userAccount(account);
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void theVersionCheckShowsTheAppIsCurrentWithItsUpdateRecord() throws Exception {
        AboutAppActivity activity = open("demo");

        assertEquals("getVersionByNew userAccount=demo userPwd=demo123", server.calls().get(0));
        assertEquals("当前已是最新版 ", ((TextView) activity.findViewById(R.id.txt_bbh)).getText().toString());
        activity.findViewById(R.id.update_app).performClick();
        assertEquals("当前是最新版本", toastText());
        activity.findViewById(R.id.rl_record).performClick();
        AlertDialog record = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(record).getMessage().toString().startsWith("2024-05-01  更新如下："));
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndOpenedForInstall() throws Exception {
        // The download goes to the app's folder on external storage, mounted as on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutAppActivity activity = open("newer");
        assertEquals("有新版本可更新", ((TextView) activity.findViewById(R.id.txt_bbh)).getText().toString());

        activity.findViewById(R.id.update_app).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("cfs_update.apk", apk.getName());
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/com/torvato/setting/item/setting/apk/cfs.apk").toURI())),
                Files.readAllBytes(apk.toPath()));
        assertTrue(server.calls().toString(), server.calls().contains("GET path=/apk/cfs.apk"));
    }

    @Test
    public void anInstalledTwoDigitVersionIsNewerThanAServedOneDigitOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10";
        AboutAppActivity activity = open("older");

        assertEquals("当前已是最新版 ", ((TextView) activity.findViewById(R.id.txt_bbh)).getText().toString());
        activity.findViewById(R.id.update_app).performClick();
        assertEquals("当前是最新版本", toastText());
    }

    @Test
    public void withNoVersionReplyTheUpdateCheckSaysSo() throws Exception {
        AboutAppActivity activity = open("nobody");

        activity.findViewById(R.id.update_app).performClick();
        assertEquals("未获取到当前版本号", toastText());
        activity.findViewById(R.id.rl_record).performClick();
        assertEquals("暂无更新记录", toastText());
    }

    @Test
    public void cleaningTheCacheAlsoEmptiesTheStoredTasks() throws Exception {
        AboutAppActivity activity = open("demo");
        new File(ComApplicaUtil.ComFILE).mkdirs();
        Files.write(Paths.get(ComApplicaUtil.ComFILE, "photo.jpg"), new byte[]{1});
        SQLiteDatabase db = new DBHelper(activity).getWritableDatabase();
        ContentValues task = new ContentValues();
        task.put("ID", "T1");
        db.insert("DM_TASK_LIST", null, task);

        activity.findViewById(R.id.clean_app).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "DM_TASK_LIST"));
        db.close();
    }
}
