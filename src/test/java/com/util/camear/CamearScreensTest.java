package com.util.camear;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.quavazo.main.R;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.OfficeApplyActivity;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.video.TakeVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CamearScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        Bimp.tempSelectBitmap = new ArrayList<>();
    }

    @Test
    public void thePhotoPickedInTheAlbumIsListedOnTheOfficeApplication() throws Exception {
        Bimp.tempSelectBitmap = new ArrayList<>();
        File photo = tmp.newFile("IMG_0001.jpg");
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID, "7",
                MediaStore.Images.Media.DATA, photo.getPath(), MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID, "8",
                MediaStore.Images.Media.DATA, "/sdcard/Pictures/wx.jpg", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "WeiXin");
        server = StubServer.start(Paths.get(getClass().getResource("/m2/office_apply").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        OfficeApplyActivity office = Robolectric.setupActivity(OfficeApplyActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        GridView photos = office.findViewById(R.id.edt_xjqd_photo);
        photos.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(office).getNextStartedActivityForResult().intent;

        ActivityController<ImageGridActivity> albumScreen = Robolectric.buildActivity(ImageGridActivity.class, pick).setup();
        ImageGridActivity album = albumScreen.get();
        GridView grid = album.findViewById(R.id.gridview);
        ListAdapter cells = grid.getAdapter();
        assertEquals(1, cells.getCount());
        cells.getView(0, null, grid).findViewById(R.id.image).performClick();
        assertEquals("确定(1)", ((Button) album.findViewById(R.id.bt)).getText().toString());
        album.findViewById(R.id.bt).performClick();
        assertEquals(2, shadowOf(album).getResultCode());
        assertEquals(photo.getPath(), Bimp.tempSelectBitmap.get(0).imagePath);

        albumScreen.pause().stop().destroy();
        shadowOf(office).receiveResult(pick, 2, shadowOf(album).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals(photo.getPath(), photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_video).getTag());
    }

    @Test
    public void aRecordedVideoGoesBackAsVideoStr() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 192000, 15, 176, 144, 3, 12200, 8000, 1));
        Activity video = Robolectric.buildActivity(TakeVideoActivity.class, new Intent()).setup().get();
        Button record = video.findViewById(R.id.btn_record);

        record.performClick();
        assertEquals("停止", record.getText().toString());
        record.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        String path = shadowOf(video).getResultIntent().getStringExtra("videoStr");
        assertTrue(path, path.endsWith(".mp4"));
        assertTrue(video.isFinishing());
    }
}
