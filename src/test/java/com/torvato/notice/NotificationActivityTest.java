package com.torvato.notice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.item.NotificationActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheReplyToTheNoticesSender() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/notice_reply").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        NoteClase note = new NoteClase();
        note.setCode("N-7");
        note.setXtmc("lisi");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                new Intent().putExtra("note", note)).setup().get();

        ((EditText) activity.findViewById(R.id.edt_notification)).setText("收到,周五前上报");
        activity.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> activity.isFinishing());

        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("writeNotesNew title=消息回复 message=收到,周五前上报")
                && call.contains("username=lisi code=N-7 pwd=demo123 noteid=N-7"));
        assertEquals("回复成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
