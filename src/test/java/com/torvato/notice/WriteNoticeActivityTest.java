package com.torvato.notice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WordFile;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.item.ContactsActivity;
import com.torvato.notice.item.WordFileActivity;
import com.torvato.notice.item.WriteNoticeActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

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
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/write_notice").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        WriteNoticeActivity activity = Robolectric.setupActivity(WriteNoticeActivity.class);

        activity.findViewById(R.id.iv_addcontacts_notice).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = nextStarted(shadow);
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

    @Test
    public void sendsTheChosenWordFileWithTheNotice() throws Exception {
        File doc = sendWithAWordFile("/com/torvato/notice/write_notice");

        assertEquals("消息发送成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        List<String> calls = server.calls();
        String upload = calls.get(calls.size() - 2);
        assertTrue(upload, upload.startsWith("UploadImageandAmr username=demo password=demo123 code=demo")
                && upload.contains("filename=" + doc.getName() + " filedata=ZG9j"));
        String code = upload.substring(upload.indexOf("code=") + 5, upload.indexOf(" filename="));
        String send = calls.get(calls.size() - 1);
        assertTrue(send, send.startsWith("writeNotesNew") && send.contains("code=" + code)
                && send.endsWith("url=upload/notification/" + code + "/" + doc.getName()));
    }

    @Test
    public void aFailedFileUploadSendsNoNotice() throws Exception {
        sendWithAWordFile("/com/torvato/notice/write_notice_upload_fail");

        assertEquals("上传文件错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().toString(), server.calls().get(server.calls().size() - 1).startsWith("UploadImageandAmr"));
    }

    @Test
    public void aContactTappedAfterASearchThatFindsNothingMoreIsStillPicked() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/notice/contacts").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("私营企业");
        WriteNoticeActivity writer = Robolectric.setupActivity(WriteNoticeActivity.class);
        writer.findViewById(R.id.iv_addcontacts_notice).performClick();
        ContactsActivity picker = Robolectric.buildActivity(ContactsActivity.class, nextStarted(shadowOf(writer))).setup().get();
        ListView list = picker.findViewById(R.id.lv_contacts);
        for (int i = 0; i < 60 && list.getAdapter() == null; i++) {
            settle();
        }

        SearchView search = picker.findViewById(R.id.sreach_contact);
        search.setQuery("李", false);
        search.setQuery("李七", false);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.findViewById(R.id.btn_ok_contact).performClick();

        ArrayList<WriteNoteClass> picked = (ArrayList<WriteNoteClass>) shadowOf(picker).getResultIntent().getSerializableExtra("notes");
        assertEquals(1, picked.size());
        assertEquals("李四", picked.get(0).getUserName());
    }

    private File sendWithAWordFile(String replies) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        File doc = File.createTempFile("plan", ".docx");
        Files.write(doc.toPath(), "doc".getBytes("UTF-8"));
        WriteNoticeActivity activity = Robolectric.setupActivity(WriteNoticeActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.iv_addcontacts_notice).performClick();
        WriteNoteClass contact = new WriteNoteClass();
        contact.setUserAccount("zhangsan");
        ArrayList<WriteNoteClass> notes = new ArrayList<>();
        notes.add(contact);
        shadow.receiveResult(nextStarted(shadow), Activity.RESULT_OK, new Intent().putExtra("notes", notes));

        GridView files = activity.findViewById(R.id.gv_file);
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_file).performClick();
        Intent chooser = nextStarted(shadow);
        assertEquals(WordFileActivity.class.getName(), chooser.getComponent().getClassName());
        WordFile word = new WordFile();
        word.setFilename(doc.getName());
        word.setFilepath(doc.getAbsolutePath());
        ArrayList<WordFile> words = new ArrayList<>();
        words.add(word);
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("word", words).putExtra("index", 1));
        ((EditText) activity.findViewById(R.id.edt_notice_content)).setText("演练方案见附件");
        ShadowToast.reset();
        activity.findViewById(R.id.btn_sendnotice).performClick();
        for (int i = 0; i < 60 && ShadowToast.getLatestToast() == null; i++) {
            settle();
        }
        return doc;
    }

    private static Intent nextStarted(ShadowActivity shadow) throws InterruptedException {
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 30 && started == null; i++) {
            settle();
            started = shadow.getNextStartedActivityForResult();
        }
        return started.intent;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
    }
}
