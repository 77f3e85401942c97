package com.torvato.mession;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.MessionActionActivity;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.mession.activity.MessionFdDetailActivity;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessionRecordScreensTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MessionDetailActivity openDetail() throws Exception {
        Path dir = Paths.get(getClass().getResource("/com/torvato/mession/mrecord").toURI());
        server = StubServer.start(dir, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
        app.setUi_userLevel("巡查员");
        app.setCi_companyTypeLevel("支队");
        String json = new String(Files.readAllBytes(dir.resolve("getdm_task_list.txt")), "UTF-8");
        DM_TASK_LIST task = new Gson().fromJson(json, DM_TASK_LIST[].class)[0];
        Intent intent = new Intent().putExtra("task", task).putExtra("clickStr", "隐患处置");
        MessionDetailActivity activity = Robolectric.buildActivity(MessionDetailActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static View decor(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(android.app.Activity a, int id) {
        return text(decor(a), id);
    }

    @Test
    public void theRecordsEntryShowsTheTaskTimelineWithItsPhotos() throws Exception {
        MessionDetailActivity detail = openDetail();
        detail.findViewById(R.id.ll_zhixing).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessionActionActivity.class.getName(), next.getComponent().getClassName());

        MessionActionActivity records = Robolectric.buildActivity(MessionActionActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("处置记录", text(records, R.id.tv_title));
        assertEquals("RW-0300", text(records, R.id.tv_code));
        ListView lv = records.findViewById(R.id.lv_action);
        assertEquals(2, lv.getAdapter().getCount());
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("开始处理隐患", text(first, R.id.tv_content));
        assertEquals(View.GONE, first.findViewById(R.id.gv_photo).getVisibility());
        View last = lv.getAdapter().getView(1, null, lv);
        assertEquals("已清理通道", text(last, R.id.tv_content));
        assertEquals(View.GONE, last.findViewById(R.id.iv_square).getVisibility());
        GridView photos = last.findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(null, 1, 1);
        Intent image = shadowOf(records).getNextStartedActivity();
        assertEquals("http://" + server.address() + "/center/p/b.jpg", image.getStringExtra("image"));
    }

    @Test
    public void theSourceEntryPagesThroughTheTaskDangers() throws Exception {
        MessionDetailActivity detail = openDetail();
        detail.findViewById(R.id.ll_laiyuan).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessionFdDetailActivity.class.getName(), next.getComponent().getClassName());

        MessionFdDetailActivity source = Robolectric.buildActivity(MessionFdDetailActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("来源信息", text(source, R.id.title));
        assertEquals(1, ((ViewPager) source.findViewById(R.id.vp_fd)).getAdapter().getCount());
        assertEquals("3F东侧", text(source, R.id.tv_floor));
        assertEquals("较大隐患", text(source, R.id.tv_level));
        assertEquals("三楼通道", text(source, R.id.tv_name));
        assertEquals("已清理", text(source, R.id.tv_zg_content));
        ListView infos = source.findViewById(R.id.lv_fdinfo);
        assertEquals("通道宽度不足", text(infos.getAdapter().getView(0, null, infos), R.id.tv_fd));
    }
}
