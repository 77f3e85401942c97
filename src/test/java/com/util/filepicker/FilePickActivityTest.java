package com.util.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyvirix.bdh_2019.notification.activity.AddNotificationActivity;
import com.quavazo.main.R;
import com.util.camear.MediaStoreRows;
import com.util.filepicker.activity.ImagePickActivity;
import com.util.filepicker.activity.NormalFilePickActivity;
import com.util.filepicker.filter.entity.ImageFile;
import com.util.filepicker.filter.entity.NormalFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilePickActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        MediaStoreRows.install();
    }

    private Intent pickerIntentOfAddNotification(int choice) {
        AddNotificationActivity add = Robolectric.buildActivity(AddNotificationActivity.class).setup().get();
        add.findViewById(R.id.fbtn_files).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(add.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        return shadowOf(add).getNextStartedActivityForResult().intent;
    }

    private static AbsListView list(Activity picker) throws InterruptedException {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        AbsListView list = (AbsListView) root.getChildAt(1);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static void tapAndConfirm(AbsListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, position);
        ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        assertEquals("1/9", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(2).performClick();
    }

    @Test
    public void theImagePickedFromTheAlbumGoesBackToTheNotification() throws Exception {
        File photo = tmp.newFile("现场.jpg");
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getPath(),
                MediaStore.Images.Media.DISPLAY_NAME, photo.getName(), MediaStore.Images.Media.SIZE, 0L);
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, "/sdcard/已删除.jpg",
                MediaStore.Images.Media.DISPLAY_NAME, "已删除.jpg", MediaStore.Images.Media.SIZE, 0L);

        Activity picker = Robolectric.buildActivity(ImagePickActivity.class, pickerIntentOfAddNotification(R.id.iv_image)).setup().get();
        AbsListView grid = list(picker);
        assertEquals(1, grid.getAdapter().getCount());
        tapAndConfirm(grid, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ImageFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickImage");
        assertEquals(photo.getPath(), picked.get(0).getPath());
    }

    @Test
    public void onlyOfficeDocumentsAreOfferedAndThePickedOneGoesBack() throws Exception {
        File doc = tmp.newFile("方案.DOCX");
        File note = tmp.newFile("说明.txt");
        for (File f : new File[]{note, doc}) {
            MediaStoreRows.add(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA, f.getPath(),
                    MediaStore.Files.FileColumns.SIZE, 2048L);
        }

        Activity picker = Robolectric.buildActivity(NormalFilePickActivity.class, pickerIntentOfAddNotification(R.id.iv_file)).setup().get();
        AbsListView files = list(picker);
        assertEquals(1, files.getAdapter().getCount());
        tapAndConfirm(files, 0);

        ArrayList<NormalFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickFILE");
        assertEquals(doc.getPath(), picked.get(0).getPath());
        assertEquals("方案.DOCX", picked.get(0).getName());
    }
}
