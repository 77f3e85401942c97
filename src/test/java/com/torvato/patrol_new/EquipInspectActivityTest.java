package com.torvato.patrol_new;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectActivity;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.db.patrol.CFS_F_ckmodeDBManager;
import com.torvato.db.patrol.CFS_F_fdmodeDBManager;
import com.torvato.db.patrol.CFS_RFID_SBDBManager;
import com.quavazo.main.Finger;
import com.quavazo.main.R;
import com.util.camear.MediaStoreRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquipInspectActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aTagOfAPlannedEquipmentMarksItCheckedAndOpensIt() {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip("127.0.0.1:1");
        app.setUi_userName("演示用户");
        app.setCi_companyCode("C01");
        CFS_RFID_SB sb = new CFS_RFID_SB();
        sb.setSbcode("E01");
        sb.setSbname("灭火器");
        new CFS_RFID_SBDBManager(RuntimeEnvironment.application).add(sb);
        CFS_F_task task = new CFS_F_task();
        task.setP_uid("巡检");
        task.setP_name("一号楼巡查");
        task.setT_result("进行中");
        List<CFS_F_task.CFS_F_taskinfo> infos = new ArrayList<>();
        CFS_F_task.CFS_F_taskinfo info = task.new CFS_F_taskinfo();
        info.setCk_uid("E01");
        infos.add(info);
        task.setTlist(infos);
        ActivityController<EquipInspectActivity> controller = Robolectric.buildActivity(EquipInspectActivity.class,
                new Intent().putExtra("task", task)).setup();
        shadowOf(getMainLooper()).idle();

        NdefRecord record = NdefRecord.createMime("text/plain", "消防设施,E01,C01".getBytes(Charset.forName("UTF-8")));
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(record)});
        controller.newIntent(tag);

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EquipInspectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("消防设施", next.getStringExtra("type"));
        assertEquals("灭火器", ((CFS_RFID_SB) next.getSerializableExtra("entity")).getSbname());
        CFS_F_task sent = (CFS_F_task) next.getSerializableExtra("task");
        assertEquals("已查", sent.getTlist().get(0).getTf_result());
        assertEquals("演示用户", sent.getTlist().get(0).getTf_ck_person());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aTaskWithNoResultYetOpensAndOffersToStart() {
        Cfs119Class.getInstance().setComm_ip("127.0.0.1:1");
        CFS_F_task task = new CFS_F_task();
        task.setUid("T1");
        task.setP_uid("巡检");
        task.setP_name("一号楼巡查");
        task.setTlist(new ArrayList<>());
        EquipInspectActivity activity = Robolectric.buildActivity(EquipInspectActivity.class,
                new Intent().putExtra("task", task)).setup().get();

        assertEquals("开始", ((TextView) activity.findViewById(R.id.tv_task)).getText().toString());
        Finger.tap(activity.findViewById(R.id.ibn_task));
        TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("是否开始一号楼巡查", ask.getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void anOpenedHazardShowsEachOfItsItems() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/fdinfo").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        CFS_F_task task = new CFS_F_task();
        task.setUid("T1");
        task.setP_uid("巡检");
        task.setP_name("一号楼巡查");
        task.setT_result("");
        task.setTlist(new ArrayList<>());
        EquipInspectActivity activity = Robolectric.buildActivity(EquipInspectActivity.class,
                new Intent().putExtra("task", task)).setup().get();
        Finger.tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_task)).getChildAt(0)).getChildAt(3));
        ListView hazards = activity.findViewById(R.id.lv_fd);
        waitFor(() -> hazards.getChildCount() > 0);
        hazards.performItemClick(hazards.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idle();

        ListView items = hazards.getChildAt(0).findViewById(R.id.lv_infos);
        assertEquals(2, items.getChildCount());
        assertEquals("水带缺失", ((TextView) items.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(items.getChildAt(1).getBottom() <= items.getHeight());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aCheckItemShowsEachOptionAndSendsThePickedOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/firedanger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C01");
        CFS_F_fdmode mode = new CFS_F_fdmode();
        mode.setUid("M1");
        mode.setFdm_content("压力");
        mode.setFdm_userid("C01");
        mode.setFdm_option("正常,异常");
        mode.setFdm_sbtype("手提式");
        mode.setFdm_result("正常");
        new CFS_F_fdmodeDBManager(RuntimeEnvironment.application).add(mode);
        CFS_RFID_SB sb = new CFS_RFID_SB();
        sb.setSbcode("E01");
        sb.setSbname("灭火器");
        sb.setSbtype("灭火器");
        sb.setSblx("手提式");
        CFS_F_task task = new CFS_F_task();
        task.setUid("T1");
        task.setP_uid("巡检");
        EquipInspectDetailActivity activity = Robolectric.buildActivity(EquipInspectDetailActivity.class, new Intent()
                .putExtra("entity", sb).putExtra("type", "消防设施").putExtra("task", task)).setup().get();
        Finger.tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_equip)).getChildAt(0)).getChildAt(1));
        // Robolectric draws no frames: the page scroll gets its time, then the frame that ends it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.vp_equip).computeScroll();

        GridView options = ((ListView) activity.findViewById(R.id.lv_fdmode)).getChildAt(0).findViewById(R.id.gv_option);
        assertEquals(2, options.getChildCount());
        View second = options.getChildAt(1);
        Finger.tap(second);
        options.performItemClick(second, 1, 1);
        Finger.tap(activity.findViewById(R.id.btn_update));
        waitFor(() -> server.calls().toString().contains("operateCFS_F_fd"));
        String calls = server.calls().toString();
        assertTrue(calls, calls.contains("压力:异常") && calls.contains("\"fd_status\":\"不合格\""));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aCheckpointsThirdOptionIsBroughtIntoViewAndSent() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/firedanger").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        CFS_F_ckmode mode = new CFS_F_ckmode();
        mode.setCkt_centent("水带");
        mode.setCkt_option("完好,破损,缺失");
        mode.setCkt_type("消火栓");
        mode.setCkt_result("完好");
        new CFS_F_ckmodeDBManager(RuntimeEnvironment.application).add(mode);
        CFS_F_checkpoint cp = new CFS_F_checkpoint();
        cp.setUid("P01");
        cp.setCk_type_name("消火栓");
        CFS_F_task task = new CFS_F_task();
        task.setUid("T1");
        task.setTlist(new ArrayList<>());
        EquipInspectDetailActivity activity = Robolectric.buildActivity(EquipInspectDetailActivity.class, new Intent()
                .putExtra("entity", cp).putExtra("type", "巡查点").putExtra("task", task)).setup().get();

        GridView options = ((ListView) activity.findViewById(R.id.lv_fdmode)).getChildAt(0).findViewById(R.id.gv_option);
        View third = options.getChildAt(2);
        Finger.tap(third);
        options.performItemClick(third, 2, 2);
        ((EditText) activity.findViewById(R.id.edt_content)).setText("水带缺失");
        File photo = new File(Environment.getExternalStorageDirectory(), "p01.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getPath());
        ((GridView) activity.findViewById(R.id.gv_photo)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        Finger.tap(activity.findViewById(R.id.btn_update));
        waitFor(() -> server.calls().toString().contains("operateCFS_F_fd"));
        String calls = server.calls().toString();
        assertTrue(calls, calls.contains("水带:缺失"));
    }
}
