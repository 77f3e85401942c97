package com.torvato.notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.item.NotesinfoActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotesinfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/notice_attachment").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NotesinfoActivity open(String code, String url) {
        return open(code, url, "");
    }

    private NotesinfoActivity open(String code, String url, String amrfile) {
        NoteClase note = new NoteClase();
        note.setIdx("7");
        note.setCode(code);
        note.setTitle("消防通知");
        note.setMessage("演练方案见附件");
        note.setUrl(url);
        note.setAmrfile(amrfile);
        note.setCjrq("2026-12-16 09:30:00");
        note.setIsck("0");
        note.setXtmc("lisi");
        note.setAddresser("李四");
        note.setXtmcCompanySName("示例大队");
        Intent intent = new Intent().putExtra("note", note).putExtra("type", "接收");
        NotesinfoActivity activity = Robolectric.buildActivity(NotesinfoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private void waitForRead(Button read, int calls) throws Exception {
        waitFor(() -> server.calls().size() >= calls && !read.isEnabled());
    }

    @Test
    public void showsTheAttachmentsOfANoticeAndDownloadsTheDocument() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "com.torvato").mkdirs();
        NotesinfoActivity activity = open("N-7", "upload/scene.jpg,upload/plan.doc");
        GridView grid = activity.findViewById(R.id.gv_noteinfo);
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_addflie);
        assertEquals("plan.doc", name.getText().toString());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        File saved = new File(Environment.getExternalStorageDirectory(), "com.torvato/CFS_Notice/plan.doc");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(server.calls().toString(), server.calls().contains("GET path=/center/upload/plan.doc"));
        assertEquals("演练方案正文", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        assertEquals("下载完成,再次点击查看文档",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void showsTheRepliesButNotTheReadReceiptsAndTheVoiceLength() throws Exception {
        NotesinfoActivity activity = open("N-9", "", "upload/notification/N-9/12_demo20261216.amr");
        ListView replies = activity.findViewById(R.id.lv_noteinfo);
        waitFor(() -> replies.getAdapter() != null);

        assertTrue(server.calls().toString(), server.calls().get(0).contains("parent_code=N-9"));
        assertEquals(1, replies.getAdapter().getCount());
        assertEquals("收到,周五前上报", ((TextView) replies.getAdapter().getView(0, null, replies)
                .findViewById(R.id.tv_username_noticeinfo)).getText().toString());
        assertEquals("12\"", ((TextView) activity.findViewById(R.id.tv_voice)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.gv_noteinfo).getVisibility());

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity.findViewById(R.id.voice_notice).performClick();
        ImageView icon = activity.findViewById(R.id.iv_voice);
        waitFor(() -> icon.getBackground() instanceof AnimationDrawable);
        assertTrue(icon.getBackground() instanceof AnimationDrawable && ((AnimationDrawable) icon.getBackground()).isRunning());
    }

    @Test
    public void theReadButtonMarksTheNoticeReadAndTellsTheSender() throws Exception {
        NotesinfoActivity activity = open("N-7", "");
        Button read = activity.findViewById(R.id.btn_read_noteinfo);
        read.performClick();
        waitForRead(read, 3);

        assertTrue(server.calls().toString(), server.calls().contains("QR code=N-7"));
        assertTrue(server.calls().toString(), server.calls().contains("writeNotesNew title=消息反馈"
                + " message=张三阅读了你于2026-12-16发送的通知 isfs=0 xtmc= username=lisi code=N-7 pwd=demo123"
                + " noteid=N-7 amrfile= url="));
        assertEquals("已阅读", read.getText().toString());
        assertFalse(read.isEnabled());
    }

    @Test
    public void aRefusedReceiptLeavesTheNoticeUnread() throws Exception {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        NotesinfoActivity activity = open("N-8", "");
        Button read = activity.findViewById(R.id.btn_read_noteinfo);
        try {
            read.performClick();
            waitForRead(read, 3);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }

        assertTrue(server.calls().toString(), server.calls().contains("QR code=N-8"));
        assertTrue(read.isEnabled());
        assertEquals(null, crash[0]);
    }

    @Test
    public void aReplySentAfterTheReceiptReloadsTheReplies() throws Exception {
        NotesinfoActivity activity = open("N-9", "");
        Button read = activity.findViewById(R.id.btn_read_noteinfo);
        read.performClick();
        waitForRead(read, 3);

        activity.findViewById(R.id.tx_share_1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent reply = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(reply, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("getNotesNew")).count() == 2);

        List<String> loads = server.calls().stream().filter(c -> c.startsWith("getNotesNew")).collect(Collectors.toList());
        assertEquals(loads.get(0), loads.get(1));
    }
}
