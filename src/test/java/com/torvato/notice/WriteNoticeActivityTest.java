package com.torvato.notice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.item.ContactsActivity;
import com.torvato.notice.item.WriteNoticeActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteNoticeActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheTypedTextToTheChosenContacts() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m2/write_notice").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        WriteNoticeActivity activity = Robolectric.setupActivity(WriteNoticeActivity.class);

        activity.findViewById(R.id.iv_addcontacts_notice).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 30 && started == null; i++) {
            settle();
            started = shadow.getNextStartedActivityForResult();
        }
        Intent picker = started.intent;
        assertEquals(ContactsActivity.class.getName(), picker.getComponent().getClassName());
        WriteNoteClass contact = new WriteNoteClass();
        contact.setUserName("张三");
        contact.setUserAccount("zhangsan");
        ArrayList<WriteNoteClass> notes = new ArrayList<>();
        notes.add(contact);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("notes", notes));

        ((EditText) activity.findViewById(R.id.edt_notice_content)).setText("明早八点消防演练");
        activity.findViewById(R.id.btn_sendnotice).performClick();
        for (int i = 0; i < 60 && ShadowToast.getLatestToast() == null; i++) {
            settle();
        }

        assertEquals("消息发送成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("writeNotesNew") && call.contains("message=明早八点消防演练")
                && call.contains("username=zhangsan") && call.contains("xtmc=demo"));
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
    }
}
