package com.solbevex.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 相册缩略图缓存：先取缩略图，没有时把原图缩小后再取，结果交给回调
 */
public class BitmapCache {

    private static final int MAX_SIZE = 256;
    private final HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<>();

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    public void put(String path, Bitmap bmp) {
        if (!TextUtils.isEmpty(path) && bmp != null) {
            imageCache.put(path, new SoftReference<>(bmp));
        }
    }

    public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String path = !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
        SoftReference<Bitmap> reference = imageCache.get(path);
        Bitmap cached = reference == null ? null : reference.get();
        if (cached != null) {
            if (callback != null) {
                callback.imageLoad(iv, cached, sourcePath);
            }
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bmp = TextUtils.isEmpty(thumbPath) ? null : BitmapFactory.decodeFile(thumbPath);
                if (bmp == null && !TextUtils.isEmpty(sourcePath)) {
                    bmp = revisionImageSize(sourcePath);
                }
                return bmp;
            }

            @Override
            protected void onPostExecute(Bitmap bmp) {
                put(path, bmp);
                if (callback != null) {
                    callback.imageLoad(iv, bmp, sourcePath);
                }
            }
        }.execute();
    }

    private static Bitmap revisionImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
