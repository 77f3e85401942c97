package com.util.downmorepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.util.ComApplicaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//网络图片加载：先查内存，再查本地图片目录（CFS_news，ShowPicUtil从这里读取），都没有时下载保存后显示
public class ImageLoader {

    private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };
    private static final ExecutorService executorService = Executors.newFixedThreadPool(5);
    private static final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        if (url == null || "".equals(url)) {
            return;
        }
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageDrawable(null);
        executorService.submit(() -> {
            final Bitmap bmp = getBitmap(url);
            if (bmp != null) {
                memoryCache.put(url, bmp);
            }
            handler.post(() -> {
                if (bmp != null && url.equals(imageViews.get(imageView))) {
                    imageView.setImageBitmap(bmp);
                }
            });
        });
    }

    private Bitmap getBitmap(String url) {
        File f = new File(ComApplicaUtil.News_SAVEPATH(), url.substring(url.lastIndexOf("/") + 1));
        Bitmap b = decodeFile(f);
        if (b != null) {
            return b;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            try (InputStream is = conn.getInputStream(); FileOutputStream os = new FileOutputStream(f)) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            }
            return decodeFile(f);
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 按不超过200像素的边长采样解码
     */
    private Bitmap decodeFile(File f) {
        if (!f.isFile()) {
            return null;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        int width = o.outWidth, height = o.outHeight, scale = 1;
        while (width / 2 >= 200 && height / 2 >= 200) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeFile(f.getPath(), o2);
    }
}
