package com.torvato.maintenance;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignRecordFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private SignRecordFragment open(String replies, boolean serverDown) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        if (serverDown) {
            server.stop();
        }
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SignRecordFragment fragment = new SignRecordFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void listsTodaysSignRecordsOfTheUser() throws Exception {
        SignRecordFragment fragment = open("/com/torvato/maintenance/sign", false);
        ListView list = fragment.getView().findViewById(R.id.lv_sign);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("示例商场(任务单签到)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("签到内容:更换灭火器", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getSignRecordCount") && call.contains("userAccount=demo")
                && call.contains("startDate=" + today) && call.contains("endDate=" + today));
    }

    @Test
    public void emptyReplyHidesTheListWithItsMessage() throws Exception {
        SignRecordFragment fragment = open("/com/torvato/maintenance/sign_empty", false);
        assertEquals("当前时间段内无任何签到数据", toastText());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.lv_sign).getVisibility());
    }

    @Test
    public void failedCallSaysTheNetworkIsDown() throws Exception {
        open("/com/torvato/maintenance/sign_empty", true);
        assertEquals("当前网络不可用..请检查网络环境后重试", toastText());
    }
}
