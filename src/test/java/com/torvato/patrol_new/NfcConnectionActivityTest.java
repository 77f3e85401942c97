package com.torvato.patrol_new;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.nfc_connection.activity.EquipAddressEditActivity;
import com.torvato.patrol_new.nfc_connection.activity.EquipDetailActivity;
import com.torvato.patrol_new.nfc_connection.activity.NfcConnectionActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
public class NfcConnectionActivityTest {
    private StubServer server;
    private ActivityController<EquipDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/nfcequip").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        app.setUi_userLevel("02");
        NfcConnectionActivity menu = Robolectric.buildActivity(NfcConnectionActivity.class, new Intent()).setup().get();
        menu.findViewById(R.id.rl_operate).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(EquipDetailActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(EquipDetailActivity.class, next).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tap(String text) throws Exception {
        Tag tag = Tag.createMockTag(new byte[]{0x04, 0x12, 0x34, 0x56}, new int[]{TagTechnology.NDEF}, new Bundle[]{new Bundle()}, 0L);
        NdefRecord record = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".getBytes(), new byte[0], text.getBytes("UTF-8"));
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{new NdefMessage(record)}));
    }

    @Test
    public void readingAFacilityTagShowsItsRecord() throws Exception {
        tap("消防设施,RF0001,C001");
        TextView name = controller.get().findViewById(R.id.tv_sbname);
        waitFor(() -> "干粉灭火器".equals(name.getText().toString()));
        assertEquals("干粉灭火器", name.getText().toString());
        assertEquals("王五", ((TextView) controller.get().findViewById(R.id.tv_sblxr)).getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_F_equip queryType=消防设施 companyCode=C001") && call.contains("p_ck_uid=RF0001"));
    }

    @Test
    public void anotherCompanysTagIsNotRead() throws Exception {
        ShadowToast.reset();
        tap("消防设施,RF0001,C002");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无法扫描非本单位标签", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, server.calls().size());
    }

    @Test
    public void theAddressOfAListedFacilityIsUploaded() throws Exception {
        CFS_RFID_SB sb = new CFS_RFID_SB();
        sb.setSbname("干粉灭火器");
        sb.setSbcode("RF0001");
        sb.setSbjd("116.5");
        sb.setSbwd("39.9");
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), EquipDetailActivity.class)
                .putExtra("type", "消防设施").putExtra("entity", sb).putExtra("operate", "write");
        EquipDetailActivity detail = Robolectric.buildActivity(EquipDetailActivity.class, fromList).setup().get();
        assertEquals("干粉灭火器", ((TextView) detail.findViewById(R.id.tv_sbname)).getText().toString());
        detail.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EquipAddressEditActivity.class.getName(), next.getComponent().getClassName());

        EquipAddressEditActivity edit = Robolectric.buildActivity(EquipAddressEditActivity.class, next).setup().get();
        ShadowToast.reset();
        edit.findViewById(R.id.fbtn_update).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("经纬度上传成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("operateCFS_F_equip equipType=消防设施 operateType=update")
                && call.contains("\"sbcode\":\"RF0001\"") && call.contains("\"sbjd\":\"116.5\"") && call.contains("\"sbwd\":\"39.9\""));
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private void enter(int field, String text) {
        controller.get().findViewById(field).performClick();
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(R.id.edt_content)).setText(text);
        window.findViewById(R.id.tv_ok).performClick();
    }

    /** Taps a picker field, waits for its dialog (after the server's reply where it asks one) and takes the first choice. */
    private void pick(int field) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        controller.get().findViewById(field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (picker instanceof DatePickerDialog) {
            ((DatePickerDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        } else {
            ListView items = ((AlertDialog) picker).getListView();
            items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        }
    }

    @Test
    public void theAddFormIsSentOnlyOnceEveryFieldIsFilled() throws Exception {
        ShadowToast.reset();
        controller.get().findViewById(R.id.btn_update).performClick();
        assertEquals("信息录入不全，无法提交数据", toast());
        controller.get().findViewById(R.id.tv_sbtype).performClick();
        assertEquals("请先选择系统类型", toast());

        enter(R.id.tv_sbname, "干粉灭火器");
        pick(R.id.tv_sbsys);
        pick(R.id.tv_sbtype);
        enter(R.id.tv_sbnum, "2");
        pick(R.id.tv_sbunitname);
        enter(R.id.tv_sbpinpai, "安消");
        enter(R.id.tv_sbcj, "消防器材厂");
        pick(R.id.tv_sbccdate);
        pick(R.id.tv_sbbfdate);
        enter(R.id.tv_sblxr, "王五");
        enter(R.id.tv_sblxdh, "13900000000");
        enter(R.id.tv_floor, "一层");
        controller.get().findViewById(R.id.btn_update).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_F_equip")));
        String call = server.calls().stream().filter(c -> c.startsWith("operateCFS_F_equip")).findFirst().get();
        assertTrue(server.calls().toString(), call.startsWith("operateCFS_F_equip equipType=消防设施 operateType=add")
                && call.contains("\"sbtype\":\"灭火器系统\"") && call.contains("\"sblx\":\"手提式\"")
                && call.contains("\"sbunitname\":\"一号楼\"") && call.contains("\"build_id\":\"B1\"")
                && call.contains("\"sblc\":\"一层\""));
    }
}
