package com.util.camear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quavazo.main.MainThreadCalls;
import com.quavazo.main.R;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.db.CFS_picinfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.OfficeApplyActivity;
import com.util.ComApplicaUtil;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.cut.PictureItemCutActivity;
import com.util.camear.cut.CamearCupPhAdapter;
import com.util.camear.cut.ShowPicStrCup;
import com.util.camear.entity.PicInfoClass;
import com.util.camear.fire.CamearFirePhAdapter;
import com.util.camear.quzheng.CamearPhotoActivity;
import com.util.sp.ShareData;
import com.util.camear.video.TakeVideoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;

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
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/office_apply").toURI()), 0);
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
    public void aPickInAnotherAlbumCountsOnTheConfirmButton() throws Exception {
        Bimp.tempSelectBitmap = new ArrayList<>();
        ImageGridActivity.size = 5;
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID, "7",
                MediaStore.Images.Media.DATA, "/sdcard/DCIM/IMG_0001.jpg", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID, "8",
                MediaStore.Images.Media.DATA, "/sdcard/Pictures/wx.jpg", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "WeiXin");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ImageGridActivity.class).putExtra("which", "0");
        ImageGridActivity album = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        GridView grid = album.findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.image).performClick();

        album.findViewById(R.id.layout_photosele_album).performClick();
        ListView albums = shadowOf(album.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_ablum_seleted);
        albums.performItemClick(null, 1, 1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.image).performClick();

        assertEquals("确定(2)", ((Button) album.findViewById(R.id.bt)).getText().toString());
    }

    @Test
    public void pullingDownReloadsTheCutAlbumsWithANewDay() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("u1");
        CFS_picinfoDBManager pictures = new CFS_picinfoDBManager(RuntimeEnvironment.getApplication());
        pictures.add(shot("1", "20260101"), "u1");
        PictureItemCutActivity albums = Robolectric.buildActivity(PictureItemCutActivity.class, new Intent()).setup().get();
        ListView days = ((PullDownView) albums.findViewById(R.id.fw_main_listview)).getListView();
        IntSupplier rows = () -> days.getAdapter() == null ? 0 : days.getAdapter().getCount() - days.getFooterViewsCount();
        waitFor(() -> rows.getAsInt() == 1);

        pictures.add(shot("2", "20260102"), "u1");
        albums.onRefresh();
        waitFor(() -> rows.getAsInt() == 2);

        assertEquals(2, rows.getAsInt());
    }

    private static PicInfoClass shot(String idx, String day) throws Exception {
        PicInfoClass shot = new PicInfoClass();
        shot.setIdx(idx);
        shot.setUserid("u1");
        shot.setPhotoShortName(idx + ".png");
        shot.setPhotodate(day + "u1");
        new File(ComApplicaUtil.Shiping_SAVEPATH()).mkdirs();
        try (FileOutputStream out = new FileOutputStream(ComApplicaUtil.Shiping_SAVEPATH() + idx + ".png")) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    /** Taps an upload button and checks that the upload call was made off the main thread and reported as done. */
    private void assertUploadsOffTheMainThread(View upload, String call) throws Exception {
        List<String> mainThreadCalls = MainThreadCalls.during(() -> {
            upload.performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
        });
        assertTrue(server.calls().toString(), server.calls().get(0).startsWith(call));
        assertEquals(Collections.emptyList(), mainThreadCalls);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    private void startUploadServer() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/util/camear/upload").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        Cfs119Class.getInstance().setUi_userAccount("u1");
        ShareData.setShareStringData("Comm_ip", server.address());
        ShareData.setShareStringData("XMPP_USERNAME", "u1");
    }

    private PicInfoClass picture(String idx) throws Exception {
        File file = tmp.newFile(idx + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PicInfoClass picture = shot(idx, "20260101");
        picture.setPhotoLongName(file.getPath());
        picture.setSn("SN01");
        picture.setIsUpload("0");
        return picture;
    }

    private <T extends Activity> T showPicture(Class<T> screen, PicInfoClass picture) {
        ArrayList<PicInfoClass> pictures = new ArrayList<>();
        pictures.add(picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putParcelableArrayListExtra("picArray", pictures).putExtra("position", 0);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void uploadingACutPictureCallsTheServerOffTheMainThread() throws Exception {
        startUploadServer();
        ShowPicStrCup screen = showPicture(ShowPicStrCup.class, picture("c1"));

        assertUploadsOffTheMainThread(screen.findViewById(R.id.img_upload_bs), "FileSpUploadImage idx=c1 userid=u1");
    }

    @Test
    public void uploadingAFirePhotoCallsTheServerOffTheMainThread() throws Exception {
        startUploadServer();
        List<PicInfoClass> photos = new ArrayList<>();
        photos.add(picture("f1"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        View page = new CamearFirePhAdapter(photos, activity).instantiateItem(new FrameLayout(activity), 0);

        assertUploadsOffTheMainThread(page.findViewById(R.id.upload_photo), "FileSNUploadImage username=u1");
        assertEquals("1", photos.get(0).getIsUpload());
    }

    @Test
    public void uploadingACutPhotoCallsTheServerOffTheMainThread() throws Exception {
        startUploadServer();
        List<PicInfoClass> photos = new ArrayList<>();
        photos.add(picture("k1"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        View page = new CamearCupPhAdapter(photos, activity).instantiateItem(new FrameLayout(activity), 0);

        assertUploadsOffTheMainThread(page.findViewById(R.id.upload_photo), "FileSpUploadImage idx=k1 userid=u1");
        assertEquals("1", photos.get(0).getIsUpload());
    }

    @Test
    public void uploadingAnEvidencePhotoCallsTheServerOffTheMainThread() throws Exception {
        startUploadServer();
        CamearPhotoActivity screen = showPicture(CamearPhotoActivity.class, picture("q1"));

        assertUploadsOffTheMainThread(screen.findViewById(R.id.upload_photo), "FileQZUploadImage userAccount=u1");
    }

    /** Taps the photo to show its bar and badge, uploads it and checks that the badge then shows it as uploaded. */
    private void assertTheBadgeTurnsUploaded(View page, String call) throws Exception {
        page.findViewById(R.id.img_photo).performClick();
        assertEquals(R.drawable.camear_upload, shadowOf(page.findViewById(R.id.img_upload_bs).getBackground()).getCreatedFromResId());
        assertUploadsOffTheMainThread(page.findViewById(R.id.upload_photo), call);
        assertEquals(R.drawable.camear_upload_1, shadowOf(page.findViewById(R.id.img_upload_bs).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aFirePhotoJustUploadedShowsTheUploadedBadge() throws Exception {
        startUploadServer();
        List<PicInfoClass> photos = new ArrayList<>();
        photos.add(picture("f2"));
        Activity activity = Robolectric.setupActivity(Activity.class);

        assertTheBadgeTurnsUploaded(new CamearFirePhAdapter(photos, activity).instantiateItem(new FrameLayout(activity), 0),
                "FileSNUploadImage username=u1");
    }

    @Test
    public void aCutPhotoJustUploadedShowsTheUploadedBadge() throws Exception {
        startUploadServer();
        List<PicInfoClass> photos = new ArrayList<>();
        photos.add(picture("k2"));
        Activity activity = Robolectric.setupActivity(Activity.class);

        assertTheBadgeTurnsUploaded(new CamearCupPhAdapter(photos, activity).instantiateItem(new FrameLayout(activity), 0),
                "FileSpUploadImage idx=k2 userid=u1");
    }

    @Test
    public void anEvidencePhotoJustUploadedShowsTheUploadedBadge() throws Exception {
        startUploadServer();
        CamearPhotoActivity screen = showPicture(CamearPhotoActivity.class, picture("q2"));

        assertTheBadgeTurnsUploaded(screen.findViewById(R.id.rl_photo), "FileQZUploadImage userAccount=u1");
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
