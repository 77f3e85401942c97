package com.torvato.setting.item.liuyan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/liuyan/feedback").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the toast that the reply to the last action shows. */
    private static void waitForNewToast(int shownBefore) throws InterruptedException {
        waitFor(() -> ShadowToast.shownToastCount() > shownBefore);
    }

    /** Types as the keyboard does, through the view's input connection (a plain TextView has none). */
    private static void type(View field, String text) {
        assertTrue(field.onCheckIsTextEditor());
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    @Test
    public void feedbackIsSentThenListedWithItsRepliesAndCanBeAnswered() throws Exception {
        MessageBord_mainActivity board = Robolectric.buildActivity(MessageBord_mainActivity.class).setup().get();
        type(board.findViewById(R.id.txttitle), "报警声音太小");
        type(board.findViewById(R.id.txtmessage), "希望能调大提示音");
        type(board.findViewById(R.id.txtcontact), "13800000000");
        board.findViewById(R.id.btn_sbmit).performClick();
        waitForNewToast(0);

        assertEquals("getCFS_Message_write title=报警声音太小:13800000000 message=希望能调大提示音 userAccount=demo userPwd=demo123",
                server.calls().get(0));
        assertEquals("添加成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(LiuyanActivity.class.getName(), next.getComponent().getClassName());

        LiuyanActivity list = Robolectric.buildActivity(LiuyanActivity.class, next).setup().get();
        ListView lv = ((PullDownView) list.findViewById(R.id.lv_comments)).getListView();
        waitFor(() -> lv.getAdapter() != null);
        int first = lv.getHeaderViewsCount();
        assertEquals(1, lv.getAdapter().getCount() - first - lv.getFooterViewsCount());
        View row = lv.getAdapter().getView(first, null, lv);
        assertEquals("报警声音太小", ((TextView) row.findViewById(R.id.tv_comment_title)).getText().toString());
        View reply = ((LinearLayout) row.findViewById(R.id.ll_comment_replies)).getChildAt(0);
        assertEquals("客服：", ((TextView) reply.findViewById(R.id.tv_comment_reply_writer)).getText().toString());
        assertEquals("下个版本调整(2024-05-02)", ((TextView) reply.findViewById(R.id.tv_comment_reply_text)).getText().toString());

        row.findViewById(R.id.tv_comment_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comments)).setText("谢谢");
        int shown = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.btn_send).performClick();
        waitForNewToast(shown);
        assertTrue(server.calls().contains("getCFS_MessageInfo_write idx=5 message=谢谢 userAccount=demo userPwd=demo123"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyReopenedAfterAnotherCommentsReplyIsSentWithItsOwnText() throws Exception {
        Path data = Files.createTempDirectory("m1board");
        Files.write(data.resolve("getMessages.txt"), ("<NewDataSet><notice><idx>5</idx><username>demo</username><title>报警声音太小</title>"
                + "<message>希望能调大提示音</message><cjrq>2024-05-01</cjrq><isfh>0</isfh><iszf>0</iszf><sum>0</sum></notice>"
                + "<notice><idx>6</idx><username>demo</username><title>地图加载慢</title><message>打开要十秒</message>"
                + "<cjrq>2024-05-02</cjrq><isfh>0</isfh><iszf>0</iszf><sum>0</sum></notice></NewDataSet>").getBytes(StandardCharsets.UTF_8));
        Files.write(data.resolve("getCFS_MessageInfo_write.txt"), "success".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(data, 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        MessageBord_mainActivity board = Robolectric.buildActivity(MessageBord_mainActivity.class).setup().get();
        board.findViewById(R.id.tx_share_1).performClick();
        LiuyanActivity list = Robolectric.buildActivity(LiuyanActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        ListView lv = ((PullDownView) list.findViewById(R.id.lv_comments)).getListView();
        waitFor(() -> lv.getAdapter() != null);
        int first = lv.getHeaderViewsCount();
        View row = lv.getAdapter().getView(first, null, lv);
        View other = lv.getAdapter().getView(first + 1, null, lv);

        row.findViewById(R.id.tv_comment_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        other.findViewById(R.id.tv_comment_reply).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.tv_comment_reply).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        ((EditText) dialog.findViewById(R.id.edt_comments)).setText("谢谢");
        int shown = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.btn_send).performClick();
        waitForNewToast(shown);
        assertTrue(server.calls().toString(), server.calls().contains("getCFS_MessageInfo_write idx=5 message=谢谢 userAccount=demo userPwd=demo123"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView()).getText().toString();
    }

    @Test
    public void theFeedbackFormChecksItsFieldsAndReportsARefusedOrFailedSend() throws Exception {
        Path data = Files.createTempDirectory("m1feedback");
        Files.write(data.resolve("getCFS_Message_write.txt"), "false".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(data, 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        MessageBord_mainActivity board = Robolectric.buildActivity(MessageBord_mainActivity.class).setup().get();
        TextView title = board.findViewById(R.id.txttitle);
        TextView message = board.findViewById(R.id.txtmessage);
        TextView contact = board.findViewById(R.id.txtcontact);
        View submit = board.findViewById(R.id.btn_sbmit);

        submit.performClick();
        assertEquals("请输入留言标题", toastText());
        title.setText("报警声音太小");
        message.setText(new String(new char[141]).replace('\0', '长'));
        submit.performClick();
        assertEquals("请输入留言具体内容不能超过140字", toastText());
        message.setText("希望能调大提示音");
        submit.performClick();
        assertEquals("请输入联系方式", toastText());
        assertTrue(server.calls().isEmpty());

        contact.setText("13800000000");
        int shown = ShadowToast.shownToastCount();
        submit.performClick();
        waitForNewToast(shown);
        assertEquals("添加失败", toastText());
        assertEquals(null, shadowOf(board).getNextStartedActivity());

        server.stop();
        submit.performClick();
        waitFor(() -> "添加失败，请检查网络".equals(toastText()));
        assertEquals("添加失败，请检查网络", toastText());
    }
}
