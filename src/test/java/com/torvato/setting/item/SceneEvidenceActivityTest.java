package com.torvato.setting.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.torvato.main.entity.Cfs119Class;
import com.util.camear.album.Bimp;
import com.util.camear.video.TakeVideoActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneEvidenceActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/setting/item/evidence").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bimp.tempSelectBitmap = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPhotoWithTitleKindAndContentIsUploadedAsSceneEvidence() throws Exception {
        SceneEvidenceActivity activity = openWithTitleAndContent();

        activity.findViewById(R.id.submit).performClick();
        assertEquals("请拍照或者选择相册", ShadowToast.getTextOfLatestToast());

        File photo = takePhoto(activity);

        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> "上传成功,10秒内将退出此页面".equals(ShadowToast.getTextOfLatestToast()));

        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("FileQZUploadImage userAccount=demo pwd=demo123 qz_title=三楼烟感报警 qz_kind=火警 qz_image="));
        assertTrue(call, call.contains(" qz_imagetitle=" + photo.getName() + " "));
        assertTrue(call, call.contains(" qz_content=现场无明火 pic_kind=现场取证 "));
        assertEquals("上传成功,10秒内将退出此页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoRecordedAfterAPhotoIsUploadedWithIt() throws Exception {
        SceneEvidenceActivity activity = openWithTitleAndContent();
        ShadowActivity shadow = shadowOf(activity);
        GridView grid = activity.findViewById(R.id.image_show);
        File photo = takePhoto(activity);

        grid.performItemClick(null, 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult recorder = shadow.getNextStartedActivityForResult();
        assertEquals(TakeVideoActivity.class.getName(), recorder.intent.getComponent().getClassName());
        File video = new File(photo.getParentFile(), "rec01.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        shadow.receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().putExtra("videoStr", video.getPath()));
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> "上传成功,10秒内将退出此页面".equals(ShadowToast.getTextOfLatestToast()));
        String call = server.calls().get(0);
        assertTrue(call, call.contains(" qz_imagetitle=" + photo.getName() + " "));
        assertTrue(call, call.contains(" qz_image1title=rec01.mp4 "));
    }

    private static SceneEvidenceActivity openWithTitleAndContent() {
        SceneEvidenceActivity activity = Robolectric.buildActivity(SceneEvidenceActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_title)).setText("三楼烟感报警");
        ((EditText) activity.findViewById(R.id.edt_content)).setText("现场无明火");
        return activity;
    }

    // Picks 拍照 on the first tile and hands back a camera result with a small JPEG.
    private static File takePhoto(SceneEvidenceActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ((GridView) activity.findViewById(R.id.image_show)).performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        return photo;
    }
}
