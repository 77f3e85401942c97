package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.hedgehog.ratingbar.RatingBar;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestimonialsActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private TestimonialsActivity open(String companyType, String taskId) throws Exception {
        return open("/com/cyvirix/maintain_company/activity/testimonials", companyType, taskId);
    }

    private TestimonialsActivity open(String replies, String companyType, String taskId) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel(companyType);
        // A finished repair task opens its evaluation as RepairActivity's "评价" does.
        Intent intent = new Intent(RuntimeEnvironment.application, TestimonialsActivity.class)
                .putExtra("task_type", "1").putExtra("task_id", taskId)
                .putExtra("maintenance_id", "W1").putExtra("person_id", "P1");
        TestimonialsActivity activity = Robolectric.buildActivity(TestimonialsActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getWbEvaluate") && server.calls().get(0).contains("task_id=" + taskId));
        return activity;
    }

    @Test
    public void theCustomerRatesATaskAndPublishesIt() throws Exception {
        TestimonialsActivity activity = open("私营企业", "T1");
        activity.findViewById(R.id.tv_title).performClick();
        assertEquals("请评价服务星级", toastText());
        assertEquals(1, server.calls().size());

        RatingBar rating = activity.findViewById(R.id.rating);
        ((ViewGroup) rating).getChildAt(3).performClick();
        assertEquals("好", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_message)).setText("修得很快");
        activity.findViewById(R.id.tv_title).performClick();
        waitFor(activity::isFinishing);
        String call = server.calls().get(1);
        assertTrue(call, call.startsWith("operateWbEvaluate") && call.contains("\"task_id\":\"T1\"") && call.contains("\"level\":\"8\"")
                && call.contains("\"describe\":\"修得很快\"") && call.contains("\"person_id\":\"P1\"") && call.contains("\"isname\":\"0\""));
        assertEquals("评价上传成功", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedUploadKeepsTheFormOpen() throws Exception {
        TestimonialsActivity activity = open("/com/cyvirix/maintain_company/activity/testimonials_fail", "私营企业", "T1");
        ((ViewGroup) activity.findViewById(R.id.rating)).getChildAt(4).performClick();
        activity.findViewById(R.id.tv_title).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(server.calls().get(1), server.calls().get(1).contains("\"level\":\"10\""));
        assertEquals("数据上传失败,请重试", toastText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSavedEvaluationIsShownReadOnly() throws Exception {
        TestimonialsActivity activity = open("私营企业", "T2");
        RatingBar rating = activity.findViewById(R.id.rating);
        assertEquals(3f, rating.getStar(), 0f);
        EditText message = activity.findViewById(R.id.edt_message);
        assertEquals("响应及时", message.getText().toString());
        assertFalse(message.isEnabled());
        assertEquals("匿名", ((TextView) activity.findViewById(R.id.tv_cansee)).getText().toString());
    }

    @Test
    public void theCompanyCannotOpenATaskNotYetEvaluated() throws Exception {
        TestimonialsActivity activity = open("维保公司", "T1");
        waitFor(activity::isFinishing);
        assertEquals("此任务尚未评价", toastText());
        assertTrue(activity.isFinishing());
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
