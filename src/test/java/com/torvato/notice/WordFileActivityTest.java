package com.torvato.notice;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.torvato.notice.entity.WordFile;
import com.torvato.notice.item.WordFileActivity;
import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordFileActivityTest {
    private static String path;

    public static class MediaFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, path, 12});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void handsTheChosenDocumentBackToTheNotice() throws Exception {
        File doc = File.createTempFile("演练方案", ".docx");
        Files.write(doc.toPath(), "doc".getBytes("UTF-8"));
        path = doc.getAbsolutePath();
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        WordFileActivity activity = Robolectric.buildActivity(WordFileActivity.class,
                new android.content.Intent().putExtra("index", 0)).setup().get();
        GridView grid = activity.findViewById(R.id.gv_wordfile);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        activity.findViewById(R.id.btn_addfile).performClick();
        waitFor(() -> activity.isFinishing());

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<WordFile> word = (List<WordFile>) shadow.getResultIntent().getSerializableExtra("word");
        assertEquals(doc.getName(), word.get(0).getFilename());
        assertEquals(1, shadow.getResultIntent().getIntExtra("index", 0));
    }
}
