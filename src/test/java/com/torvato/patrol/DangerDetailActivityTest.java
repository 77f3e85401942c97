package com.torvato.patrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.DangerDetailActivity;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.fragment.DangerFragment;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DangerDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the danger list fragment against the danger replies and waits for its first page. */
    private FragmentActivity showDangerList(DangerFragment fragment) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol/danger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyCode("C001");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = host.findViewById(R.id.rlv_danger);
        waitFor(() -> list.getAdapter() != null);
        return host;
    }

    @Test
    public void aDangerOpenedFromTheListIsSentBackForReview() throws Exception {
        FragmentActivity host = showDangerList(new DangerFragment());
        ListView list = host.findViewById(R.id.rlv_danger);
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DangerDetailActivity.class.getName(), next.getComponent().getClassName());

        DangerDetailActivity detail = Robolectric.buildActivity(DangerDetailActivity.class, next).setup().get();
        assertEquals("隐患整改", ((TextView) detail.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals("消火栓箱门损坏", ((TextView) detail.findViewById(R.id.tv_dangermsg)).getText().toString());
        ((EditText) detail.findViewById(R.id.edt_dangermsg)).setText("已更换箱门");
        detail.findViewById(R.id.btn_action).performClick();
        waitFor(detail::isFinishing);

        List<String> calls = server.calls();
        String sent = calls.get(calls.size() - 1);
        assertTrue(sent, sent.startsWith("updateFireDanger") && sent.contains("\"fd_status\":\"待审核\"")
                && sent.contains("\"fd_zg_message\":\"已更换箱门\"") && sent.contains("\"fd_zg_person\":\"demo\""));
        assertTrue(detail.isFinishing());
    }

    private DangerDetailActivity open(String replies, String status) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        FireDanger danger = new FireDanger();
        danger.setUid("FD2");
        danger.setFd_content("疏散指示灯不亮");
        danger.setFd_status(status);
        danger.setFd_photos("");
        return Robolectric.buildActivity(DangerDetailActivity.class, new Intent().putExtra("danger", danger)).setup().get();
    }

    @Test
    public void aPictureAddedToADangerWithoutPicturesIsShownAndSentAlone() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DangerDetailActivity detail = open("/com/torvato/patrol/danger", "重新整改");
        detail.findViewById(R.id.btn_addpic).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_camer_window).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_image).getVisibility());

        ((EditText) detail.findViewById(R.id.edt_dangermsg)).setText("已更换指示灯");
        detail.findViewById(R.id.btn_action).performClick();
        waitFor(detail::isFinishing);

        List<String> calls = server.calls();
        String sent = calls.get(calls.size() - 1);
        assertTrue(sent, sent.startsWith("updateFireDanger")
                && sent.contains("\"fd_photos\":\"upload/notification/FireDanger/demo"));
    }

    @Test
    public void aRefusedUpdateIsReportedAndKeepsTheScreenOpen() throws Exception {
        DangerDetailActivity detail = open("/com/torvato/patrol/danger_refused", "整改中");
        ((EditText) detail.findViewById(R.id.edt_dangermsg)).setText("已更换指示灯");
        detail.findViewById(R.id.btn_action).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertTrue(server.calls().toString(), server.calls().get(0).startsWith("updateFireDanger"));
        String shown = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertTrue(shown, shown.contains("失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aSearchAfterLoadingMoreStartsAgainFromTheFirstPage() throws Exception {
        DangerFragment fragment = new DangerFragment();
        FragmentActivity host = showDangerList(fragment);
        fragment.loadMore();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.contains(" curPage=2 ")));

        ((SearchView) host.findViewById(R.id.search_danger)).setQuery("消火栓", true);
        waitFor(() -> server.calls().stream().anyMatch(c -> c.contains(" fd_content=消火栓 ")));
        String search = server.calls().get(server.calls().size() - 1);
        assertTrue(search, search.startsWith("getCFS_F_fd") && search.contains(" fd_content=消火栓 curPage=1 "));
    }
}
