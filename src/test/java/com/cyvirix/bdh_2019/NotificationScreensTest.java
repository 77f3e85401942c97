package com.cyvirix.bdh_2019;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.bdh_2019.notification.activity.AddNotificationActivity;
import com.cyvirix.bdh_2019.notification.activity.NotificationDetailActivity;
import com.cyvirix.bdh_2019.notification.activity.NotificationListActivity;
import com.cyvirix.bdh_2019.notification.activity.ReadInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.util.filepicker.filter.entity.NormalFile;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/bdh_2019/notification").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("beidaihe");
        app.setUi_userLevel("02");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String method) {
        for (String c : server.calls()) {
            if (c.startsWith(method + " ")) {
                return c;
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensTheDetailWhichOpensWhoReadIt() throws Exception {
        Activity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = bind(rv, 0);
        assertEquals("冬季防火通知", text(row, R.id.tv_notification_title));
        assertEquals("已读: 3", text(row, R.id.tv_read_num));
        assertTrue(call("getNotificationList").contains("curPage=1"));

        row.itemView.findViewById(R.id.cl_notification).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        RecyclerView rv2 = detail.findViewById(R.id.rv);
        waitFor(() -> rv2.getAdapter() != null);
        assertTrue(call("getNotificationDetail").contains("notification_id=N1"));
        // title, read info, content, images, files, end
        assertEquals(6, rv2.getAdapter().getItemCount());
        assertEquals("请各单位做好冬季防火工作。", text(bind(rv2, 2), R.id.tv_content));
        assertEquals("本通知已结束", text(bind(rv2, 5), R.id.tv_notification_end));
        RecyclerView.ViewHolder readInfo = bind(rv2, 1);
        assertEquals("已读3人", text(readInfo, R.id.tv_read_num));

        readInfo.itemView.findViewById(R.id.cl_read).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals("N1", read.getStringExtra("id"));
        Activity readers = Robolectric.buildActivity(ReadInfoActivity.class, read).setup().get();
        RecyclerView rv3 = readers.findViewById(R.id.rv_read_info);
        waitFor(() -> rv3.getAdapter() != null && rv3.getAdapter().getItemCount() > 0);
        assertEquals("示例商场", text(bind(rv3, 0), R.id.tv_read_unit_name));
        assertTrue(call("getNotificationReadUnit").contains("notification_id=N1"));
    }

    // as NotificationDetailActivity opens it; the first page fails, and pulling up loads the next one
    @Test
    public void readersPulledUpAfterAFailedFirstPageShowTheNextPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadInfoActivity.class).putExtra("id", "N2");
        Activity readers = Robolectric.buildActivity(ReadInfoActivity.class, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        View fresh = readers.findViewById(R.id.fresh);
        long t = SystemClock.uptimeMillis();
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, -100, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, -100, 0));
        RecyclerView rv = readers.findViewById(R.id.rv_read_info);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("示例酒店", text(bind(rv, 0), R.id.tv_read_unit_name));
    }

    @Test
    public void addSendsTheTypedNotificationWithItsUploadedFile() throws Exception {
        File doc = tmp.newFile("通知.doc");
        Files.write(doc.toPath(), "正文".getBytes("UTF-8"));
        AddNotificationActivity add = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_notification_title)).setText("消防演练通知");
        ((EditText) add.findViewById(R.id.edt_notification_content)).setText("周五下午演练");
        add.findViewById(R.id.fbtn_files).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(add.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_file).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        NormalFile file = new NormalFile();
        file.setPath(doc.getPath());
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(file);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
        waitFor(() -> call("uploadNotificationFiles") != null);
        String upload = call("uploadNotificationFiles");
        assertNotNull(upload);
        assertTrue(upload, upload.contains("filename=通知.doc") && upload.contains("file_type=file"));
        String id = upload.substring(upload.indexOf("notification_id=") + 16).split(" ")[0];

        add.findViewById(R.id.iv_send).performClick();
        waitFor(() -> call("insertNofitication") != null);
        String insert = call("insertNofitication");
        assertTrue(insert, insert.contains("\"title\":\"消防演练通知\"") && insert.contains("\"content\":\"周五下午演练\"")
                && insert.contains("\"id\":\"" + id + "\""));
        waitFor(() -> shadowOf(add).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void addAsksForATitleAndAFailedListShowsTheServerError() throws Exception {
        AddNotificationActivity add = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        add.findViewById(R.id.iv_send).performClick();
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(null, call("insertNofitication"));

        server.stop();
        Activity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        TextView desc = list.findViewById(R.id.tv_desc);
        waitFor(() -> "服务器异常,请刷新重试".equals(desc.getText().toString()));
        assertEquals("服务器异常,请刷新重试", desc.getText().toString());
    }
}
