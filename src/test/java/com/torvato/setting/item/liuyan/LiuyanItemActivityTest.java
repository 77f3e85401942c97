package com.torvato.setting.item.liuyan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.solbevex.common.refushList.PullDownView;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiuyanItemActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView()).getText().toString();
    }

    private static ListView list(android.app.Activity a, int id) {
        return ((PullDownView) a.findViewById(id)).getListView();
    }

    // Opens the feedback board as demo and taps its first entry; returns the intent that tap starts.
    private Intent openFirstFeedback() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/liuyan/feedback").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        LiuyanActivity board = Robolectric.buildActivity(LiuyanActivity.class).setup().get();
        ListView comments = list(board, R.id.lv_comments);
        waitFor(() -> comments.getAdapter() != null);
        View row = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        row.findViewById(R.id.ll_comment_item).performClick();
        return shadowOf(board).getNextStartedActivity();
    }

    @Test
    public void aFeedbackOpensWithItsRepliesAndAReplyIsCheckedAndSent() throws Exception {
        Intent next = openFirstFeedback();
        assertEquals(LiuyanItemActivity.class.getName(), next.getComponent().getClassName());

        LiuyanItemActivity item = Robolectric.buildActivity(LiuyanItemActivity.class, next).setup().get();
        ListView replies = list(item, R.id.lv_comments_item);
        waitFor(() -> replies.getAdapter() != null);
        assertEquals("报警声音太小", text(item.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("希望能调大提示音", text(item.getWindow().getDecorView(), R.id.tv_user_comment));
        assertTrue(server.calls().toString(), server.calls().contains("getMessagesInfo userAccount=demo userPwd=demo123 curPage=1 pageSize=10 idx=5"));
        View reply = replies.getAdapter().getView(replies.getHeaderViewsCount(), null, replies);
        assertEquals("客服", text(reply, R.id.tv_comment_reply_writer));
        assertEquals("下个版本调整(2024-05-02)", text(reply, R.id.tv_comment_reply_text));

        item.findViewById(R.id.tv_user_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edt_comments);
        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入回复内容", toastText());
        edit.setText("不行");
        dialog.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "添加失败".equals(toastText()));
        assertEquals("添加失败", toastText());

        item.findViewById(R.id.tv_user_reply).performClick();
        edit.setText("谢谢");
        dialog.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "添加成功".equals(toastText()));
        assertTrue(server.calls().contains("getCFS_MessageInfo_write idx=5 message=谢谢 userAccount=demo userPwd=demo123"));
    }

    @Test
    public void aReplySentAfterLoadingMoreReloadsTheRepliesFromTheFirstPage() throws Exception {
        LiuyanItemActivity item = Robolectric.buildActivity(LiuyanItemActivity.class, openFirstFeedback()).setup().get();
        ListView replies = list(item, R.id.lv_comments_item);
        waitFor(() -> replies.getAdapter() != null);

        ListAdapter firstPage = replies.getAdapter();
        item.onMore();
        waitFor(() -> replies.getAdapter() != firstPage);
        assertEquals(2, ((HeaderViewListAdapter) replies.getAdapter()).getWrappedAdapter().getCount());

        ListAdapter twoPages = replies.getAdapter();
        item.findViewById(R.id.tv_user_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comments)).setText("谢谢");
        dialog.findViewById(R.id.btn_send).performClick();
        waitFor(() -> replies.getAdapter() != twoPages);
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.contains("curPage=1 "));
        ListAdapter rows = ((HeaderViewListAdapter) replies.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("客服", text(rows.getView(0, null, replies), R.id.tv_comment_reply_writer));
    }
}
