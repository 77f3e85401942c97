package com.quavazo.main;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private NoticeDialogActivity activity;
    private boolean finished;

    @Before
    public void open() throws Exception {
        File dir = folder.newFolder();
        String reply = "getCFS_NoteInfo_write@idx=N-7.txt";
        Files.copy(Paths.get(getClass().getResource("/com/quavazo/main/notice/" + reply).toURI()), new File(dir, reply).toPath());
        server = StubServer.start(dir.toPath(), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        NoticeDialogActivity.setonFinishDia(() -> finished = true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDialogActivity.class).putExtra("code", "N-7");
        activity = Robolectric.buildActivity(NoticeDialogActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void replyIsSentWithTheNoteCodeAndClosesTheDialog() throws Exception {
        ((EditText) activity.findViewById(R.id.edt_Search)).setText("已整改完毕");
        activity.findViewById(R.id.btn_Search).performClick();
        waitFor(() -> activity.isFinishing());

        assertEquals("[getCFS_NoteInfo_write idx=N-7 message=已整改完毕 userAccount=demo userPwd=demo123 picname=]",
                server.calls().toString());
        assertEquals("添加成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(finished);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyReplyIsNotSent() {
        activity.findViewById(R.id.btn_Search).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请输入回复内容", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
