package com.torvato.mession;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.EvidenceActivity;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.mession.activity.MessionShiftActivity;
import com.torvato.mession.activity.OverTimeActivity;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Calendar;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessionTaskScreensTest {
    private static final String TASK = "{\"ID\":\"T200\",\"code\":\"RW-0200\",\"content\":\"二楼灭火器过期\","
            + "\"office_name\":\"示例酒店\",\"type\":\"1\",\"executors\":\"0\",\"executors_name\":\"demo,\","
            + "\"create_date\":\"2026-12-01 09:00:00\",\"complete_time_plan\":\"2026-12-20\",\"execution_state\":\"0\",\"operating_time\":\"2026-12-01 09:00:00\",\"remarks\":\"\","
            + "\"tlist\":[{\"applicant_name\":\"张三\",\"application_time\":\"2026-12-02 10:00:00\",\"reason\":\"需街道协调\"}]}";
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private void startServer(String folder) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/mession/" + folder).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
    }

    private String call(String method) {
        return server.calls().stream().filter(c -> c.startsWith(method)).reduce((a, b) -> b).orElse(null);
    }

    private static Intent taskIntent() {
        return new Intent().putExtra("task", new Gson().fromJson(TASK, DM_TASK_LIST.class));
    }

    private MessionDetailActivity openDetail(String id) throws Exception {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userLevel("巡查员");
        app.setCi_companyTypeLevel("私营企业");
        DM_TASK_LIST task = new Gson().fromJson(TASK, DM_TASK_LIST.class);
        task.setID(id);
        task.setCode("旧单");
        Intent intent = new Intent().putExtra("task", task).putExtra("clickStr", "隐患处置");
        MessionDetailActivity detail = Robolectric.buildActivity(MessionDetailActivity.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.tv_task_code);
        waitFor(() -> code.getText().toString().equals("RW-0" + id.substring(1)));
        assertEquals("RW-0" + id.substring(1), code.getText().toString());
        return detail;
    }

    @Test
    public void theDetailOpensShiftRecordsListingTheTransfers() throws Exception {
        startServer("shift");
        MessionDetailActivity detail = openDetail("T200");
        detail.findViewById(R.id.ll_zhuandan).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessionShiftActivity.class.getName(), next.getComponent().getClassName());

        MessionShiftActivity activity = Robolectric.buildActivity(MessionShiftActivity.class, next).setup().get();
        assertEquals("上报记录", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("RW-0200", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("2026-12-01 09:00:00", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_shift);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_person_zc)).getText().toString());
        assertEquals("需街道协调", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        MessionDetailActivity none = openDetail("T201");
        none.findViewById(R.id.ll_zhuandan).performClick();
        assertEquals("无上报记录", toast());
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void evidenceClosesTheTaskAsHandled() throws Exception {
        startServer("evidence");
        EvidenceActivity activity = Robolectric.buildActivity(EvidenceActivity.class, taskIntent()).setup().get();
        assertEquals("关闭留证", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.btn_update).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("上报成功!", toast());
        String sent = call("operatedm_task_list");
        assertTrue(sent, sent.contains("operate=update") && sent.contains("\"execution_state\":\"2\"")
                && sent.contains("将隐患处理完毕") && sent.contains("\"dm_task_list_id\":\"T200\""));
    }

    /** A camera shot on disk, and a media store that answers with its path. */
    private static void registerCameraPhoto() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "shot.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{photo.getAbsolutePath()});
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/jpeg"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Test
    public void overtimeSupervisionSendsThePhotoWithTheTask() throws Exception {
        startServer("evidence");
        registerCameraPhoto();
        Intent intent = taskIntent().putExtra("action", "隐患督办");
        OverTimeActivity activity = Robolectric.buildActivity(OverTimeActivity.class, intent).setup().get();
        assertEquals("隐患督办", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        GridView grid = activity.findViewById(R.id.gv_image);
        grid.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> call("UploadImageandAmr") != null);
        assertTrue(call("UploadImageandAmr").contains("filename=RW-0200-"));

        activity.findViewById(R.id.btn_update).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String sent = call("operatedm_task_list");
        assertTrue(sent, sent.contains("\"execution_state\":\"4\"") && sent.contains("督促联网单位处理隐患")
                && sent.contains("http://" + server.address() + "/upload/notification/WXZY/RW-0200-"));
    }

    /** The deadline screen as the task detail opens it, with one photo taken and uploaded. */
    private OverTimeActivity openDeadlineWithAPhoto() throws Exception {
        startServer("evidence");
        registerCameraPhoto();
        OverTimeActivity activity = Robolectric.buildActivity(OverTimeActivity.class, taskIntent().putExtra("action", "处置时间")).setup().get();
        ((GridView) activity.findViewById(R.id.gv_image)).performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(() -> call("UploadImageandAmr") != null);
        return activity;
    }

    @Test
    public void extendingTheDeadlineSendsTheNewDateWithTheTask() throws Exception {
        OverTimeActivity activity = openDeadlineWithAPhoto();

        activity.findViewById(R.id.btn_update).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sent = call("operatedm_task_list");
        assertTrue(String.valueOf(sent), sent != null && sent.contains("将工单整改期限延期至")
                && sent.contains("\"dm_task_list_id\":\"T200\""));
    }

    @Test
    public void theDeadlineIsExtendedToADateNextYear() throws Exception {
        OverTimeActivity activity = openDeadlineWithAPhoto();

        activity.findViewById(R.id.btn_update).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = (NumberPicker) ((LinearLayout) shadowOf(picker).getView()).getChildAt(0);
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        year.setValue(next);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        String sent = call("operatedm_task_list");
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"complete_time_plan\":\"" + next + "-")
                && sent.contains("将工单整改期限延期至" + next + "-"));
    }

    @Test
    public void closingWithoutAPhotoIsRefusedBeforeAnyCall() throws Exception {
        startServer("evidence");
        EvidenceActivity evidence = Robolectric.buildActivity(EvidenceActivity.class, taskIntent()).setup().get();
        evidence.findViewById(R.id.btn_update_1).performClick();
        assertEquals("当反馈结果为无法处理时,必须添加附件(图片)", toast());

        OverTimeActivity overtime = Robolectric.buildActivity(OverTimeActivity.class, taskIntent().putExtra("action", "处置时间")).setup().get();
        assertEquals("延长处置时间", ((TextView) overtime.findViewById(R.id.btn_update)).getText().toString());
        overtime.findViewById(R.id.btn_update).performClick();
        assertEquals("请先拍照留证", toast());
        assertTrue(server.calls().toString(), server.calls().isEmpty());
    }

    @Test
    public void aRefusedOrFailedReportKeepsTheTaskOpenWithItsMessage() throws Exception {
        String[][] cases = {{"task_false", "上传失败,请联系系统管理员"}, {"task_none", "无法上报至所选层级"},
                {"task_empty", "当前网络不可用,请检查网络环境后重试"}};
        for (String[] c : cases) {
            startServer(c[0]);
            EvidenceActivity activity = Robolectric.buildActivity(EvidenceActivity.class, taskIntent()).setup().get();
            activity.findViewById(R.id.btn_update).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals(c[1]));

            assertEquals(c[0], c[1], toast());
            assertTrue(c[0], !activity.isFinishing());
            server.stop();
        }
        server = null;
    }
}
