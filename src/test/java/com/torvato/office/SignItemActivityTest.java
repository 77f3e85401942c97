package com.torvato.office;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.SignItemActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignItemActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens W005's sign record of list listCode as the sign history does. */
    private SignItemActivity start(String listCode) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/sign_item").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        Intent intent = new Intent().putExtra("user_photo", "/photo/w5.jpg").putExtra("signAccount", "W005")
                .putExtra("listCode", listCode).putExtra("SignModu", "维保签到")
                .putExtra("signtime", "2026-12-05 09:00:00").putExtra("isJudge", "0");
        return Robolectric.buildActivity(SignItemActivity.class, intent).setup().get();
    }

    private SignItemActivity open() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("私营企业");
        SignItemActivity activity = start("31");
        TextView name = activity.findViewById(R.id.tv_name_signitem);
        waitFor(() -> name.getText().length() != 0);
        return activity;
    }

    @Test
    public void showsTheSignRecordAndSendsTheRating() throws Exception {
        SignItemActivity activity = open();
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_name_signitem)).getText().toString());
        assertEquals("消火栓箱门损坏", ((TextView) activity.findViewById(R.id.tv_reason_signitem)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().contains(
                "getjudgeViewData userAccount=demo userPwd=demo123 signAccount=W005 listCode=31 isJudge=0"));

        ((RatingBar) activity.findViewById(R.id.rb_service_signitem)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.rb_manyi_signitem)).setRating(5);
        ((EditText) activity.findViewById(R.id.edt_content_signitem)).setText("处理及时");
        activity.findViewById(R.id.btn_commit_signitem).performClick();
        waitFor(() -> activity.isFinishing());

        assertTrue(server.calls().toString(), server.calls().contains("commitJudgeData userAccount=demo userPwd=demo123"
                + " signAccount=W005 signtime=2026-12-05 09:00:00 listCode=31 servicePoint=8.0 satisfiedPoint=10.0"
                + " judgeContent=处理及时 signMode=维保签到"));
        assertEquals("评论成功!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRatingIsSentWithoutStarsAndARefusedOneKeepsTheScreenOpen() throws Exception {
        SignItemActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_content_signitem)).setText("重复提交");
        activity.findViewById(R.id.btn_commit_signitem).performClick();
        assertEquals("请评定服务态度星级", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(server.calls().toString(), server.calls().toString().contains("commitJudgeData"));

        ((RatingBar) activity.findViewById(R.id.rb_service_signitem)).setRating(3);
        ((RatingBar) activity.findViewById(R.id.rb_manyi_signitem)).setRating(3);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_commit_signitem).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("添加评论失败!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().toString(), server.calls().toString().contains("judgeContent=重复提交"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReplyWithoutTheRecordClosesTheScreen() throws Exception {
        SignItemActivity activity = start("32");
        waitFor(activity::isFinishing);

        assertTrue(server.calls().toString(), server.calls().contains(
                "getjudgeViewData userAccount=demo userPwd=demo123 signAccount=W005 listCode=32 isJudge=0"));
        assertTrue(activity.isFinishing());
    }
}
