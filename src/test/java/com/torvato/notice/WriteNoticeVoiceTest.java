package com.torvato.notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.item.WriteNoticeActivity;
import com.util.record.AudioRecordButton;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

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
public class WriteNoticeVoiceTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHeldRecordButtonAttachesAVoiceNoteThatIsUploadedAndSentWithTheNotice() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/write_notice").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("王五");
        WriteNoticeActivity activity = Robolectric.setupActivity(WriteNoticeActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.iv_addcontacts_notice).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        WriteNoteClass contact = new WriteNoteClass();
        contact.setUserAccount("zhangsan");
        ArrayList<WriteNoteClass> notes = new ArrayList<>();
        notes.add(contact);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("notes", notes));

        AudioRecordButton record = activity.findViewById(R.id.iv_yuyin_notice);
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.voice_notice).getVisibility());
        assertEquals("3\"", ((TextView) activity.findViewById(R.id.tv_voice)).getText().toString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity.findViewById(R.id.voice_notice).performClick();
        View icon = activity.findViewById(R.id.iv_voice);
        waitFor(() -> icon.getBackground() instanceof AnimationDrawable);
        assertTrue(icon.getBackground() instanceof AnimationDrawable && ((AnimationDrawable) icon.getBackground()).isRunning());

        ShadowToast.reset();
        activity.findViewById(R.id.btn_sendnotice).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("消息发送成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        List<String> calls = server.calls();
        String upload = calls.get(calls.size() - 2);
        assertTrue(upload, upload.startsWith("UploadImageandAmr username=demo password=demo123") && upload.contains("filename=3_demo"));
        String amr = upload.substring(upload.indexOf("filename=") + 9, upload.indexOf(".amr") + 4);
        String send = calls.get(calls.size() - 1);
        assertTrue(send, send.startsWith("writeNotesNew") && send.contains("message=来自王五的语音消息")
                && send.contains("/" + amr));
    }
}
