package com.torvato.beidaihe.UnitEntry;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitRerecordingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/UnitEntry/unit_entry").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
        // the entry rows BeiDaiHeFragment stores from the server at start
        CFS_JX_tableDBManager rows = new CFS_JX_tableDBManager(context);
        String[] names = {"单位名称", "单位类别", "地址", "联系人", "联系电话"};
        for (int i = 0; i < names.length; i++) {
            rows.add(new CFS_JX_table("", "", "B" + (i + 1), names[i], "4", ""));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private UnitEntryActivity openFoundUnit() throws Exception {
        Activity menu = Robolectric.setupActivity(CompanyTypeSelectActivity.class);
        menu.findViewById(R.id.text_person).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(RerecordingActivity.class.getName(), intent.getComponent().getClassName());
        RerecordingActivity search = Robolectric.buildActivity(RerecordingActivity.class, intent).setup().get();
        ((SearchView) search.findViewById(R.id.search_rerecording)).setQuery("海滨", true);
        ListView list = search.findViewById(R.id.lv_companyName);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(server.calls().get(0), server.calls().get(0).contains("keyword=海滨 unitType= userAccount=demo "));
        assertEquals("海滨小吃", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Intent edit = shadowOf(search).getNextStartedActivity();
        assertEquals(UnitEntryActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(UnitEntryActivity.class, edit).setup().get();
    }

    @Test
    public void aFoundUnitIsEditedAndSentBack() throws Exception {
        UnitEntryActivity entry = openFoundUnit();
        TextView send = entry.findViewById(R.id.btn_add);
        waitFor(() -> "上传数据".contentEquals(send.getText()));
        assertTrue(server.calls().contains("getCFS_JX companyCode=U009"));
        assertEquals("单位信息修改", ((TextView) entry.findViewById(R.id.txtfiretitle)).getText().toString());
        send.performClick();
        waitFor(entry::isFinishing);
        assertEquals("修改单位信息成功", toast());
        String sent = server.calls().stream().filter(c -> c.startsWith("operateCFS_JX ")).findFirst().get();
        assertTrue(sent, sent.startsWith("operateCFS_JX operateType=update unitJson={")
                && sent.contains("\"companyCode\":\"U009\"") && sent.contains("\"companySName\":\"海滨小吃\""));
    }

    @Test
    public void theChosenPlaceOnTheMapIsHandedBack() throws Exception {
        UnitEntryActivity entry = openFoundUnit();
        entry.findViewById(R.id.btn_location).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(UpdateLocationActivity.class.getName(), intent.getComponent().getClassName());
        UpdateLocationActivity map = Robolectric.buildActivity(UpdateLocationActivity.class, intent).setup().get();
        assertEquals("上传经纬度", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        map.findViewById(R.id.btn_update).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("119.5", shadowOf(map).getResultIntent().getStringExtra("jd"));
        assertEquals("39.8", shadowOf(map).getResultIntent().getStringExtra("wd"));
    }

    @Test
    public void aNewPlaceFromTheMapIsSentWithTheEditedUnit() throws Exception {
        UnitEntryActivity entry = openFoundUnit();
        TextView send = entry.findViewById(R.id.btn_add);
        waitFor(() -> "上传数据".contentEquals(send.getText()));
        entry.findViewById(R.id.btn_location).performClick();
        Intent place = new Intent().putExtra("jd", "119.6").putExtra("wd", "39.9");
        shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivity(), Activity.RESULT_OK, place);
        send.performClick();
        waitFor(entry::isFinishing);
        String sent = server.calls().stream().filter(c -> c.startsWith("operateCFS_JX ")).findFirst().get();
        assertTrue(sent, sent.contains("\"jd\":\"119.6\"") && sent.contains("\"wd\":\"39.9\""));
    }
}
