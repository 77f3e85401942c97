package com.torvato.jiance.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.video.TakeVideoActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectPicActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPhotoTakenForTheAlarmIsUploadedUnderItsSerial() throws Exception {
        SelectPicActivity activity = open();
        File photo = takePhoto(activity);

        TextView message = activity.findViewById(R.id.txtmessage);
        waitFor(() -> message.getText().toString().startsWith("上传成功"));
        assertEquals("上传成功1张,失败0张", message.getText().toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("FileSNUploadImage username=demo pwd=demo123 companyCode=C1 companySName=示例单位 sn=SN01 photoname=" + photo.getName() + " images="));
    }

    @Test
    public void aVideoRecordedAfterAPhotoIsUploadedToo() throws Exception {
        SelectPicActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        TextView message = activity.findViewById(R.id.txtmessage);

        takePhoto(activity);
        waitFor(() -> message.getText().toString().startsWith("上传成功"));

        Intent recorder = choose(activity, 1, 1);
        assertEquals(TakeVideoActivity.class.getName(), recorder.getComponent().getClassName());
        File video = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "20240305_101500.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadow.receiveResult(recorder, android.app.Activity.RESULT_OK, new Intent().putExtra("videoStr", video.getAbsolutePath()));

        waitFor(() -> message.getText().toString().equals("上传成功2张,失败0张"));
        assertEquals("上传成功2张,失败0张", message.getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith(
                "FileSNUploadImage username=demo pwd=demo123 companyCode=C1 companySName=示例单位 sn=SN01 photoname=20240305_101500.mp4 images=")));
    }

    @Test
    public void anAlbumClosedWithNothingPickedKeepsTheScreenOpen() throws Exception {
        SelectPicActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        GridView grid = activity.findViewById(R.id.image_show);

        Intent album = choose(activity, 0, 2);
        assertEquals(ImageGridActivity.class.getName(), album.getComponent().getClassName());
        // 确定 with no picture chosen returns result 2 and the launching intent.
        shadow.receiveResult(album, 2, album);

        TextView message = activity.findViewById(R.id.txtmessage);
        waitFor(() -> message.getText().toString().startsWith("上传成功"));
        assertEquals("上传成功0张,失败0张", message.getText().toString());
        assertEquals(false, activity.isFinishing());
        assertEquals(1, grid.getAdapter().getCount());
    }

    private SelectPicActivity open() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/util/selectpic").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("C1");
        app.setCi_companySName("示例单位");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SelectPicActivity activity = Robolectric.buildActivity(SelectPicActivity.class, new Intent().putExtra("sn", "SN01")).setup().get();
        return activity;
    }

    /**
     * Takes a photo through the first cell's camera item, the camera writing a picture where it is
     * asked to.
     */
    private File takePhoto(SelectPicActivity activity) throws Exception {
        Intent camera = choose(activity, 0, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get(getClass().getResource("/com/torvato/jiance/gaojing/alarm/upload/fct/floor3.png").toURI()), photo.toPath());
        shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        return photo;
    }

    /**
     * Taps a grid cell, picks an item of the dialog it opens and returns the screen started.
     */
    private static Intent choose(SelectPicActivity activity, int cell, int item) {
        ((GridView) activity.findViewById(R.id.image_show)).performItemClick(null, cell, 0);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
