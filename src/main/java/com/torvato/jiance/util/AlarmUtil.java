/*
 * Downloads an image from a URL and decodes it into a Bitmap, returning null if any step of the
 * download or decoding throws.
 */
package com.torvato.jiance.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AlarmUtil {
    public static final int FIRE = 1;

    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        URLConnection conn = null;
        InputStream is = null;
        try {
            URL aURL = new URL(url);
            // The cast to HttpURLConnection that follows needs an HTTP(S) URL; any other scheme
            // throws ClassCastException, which the catch turns into a null result.
            conn = aURL.openConnection();
            //得到图片的大小
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 服务器未返回长度时使用默认缓冲区
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // decodeStream returns null when the bytes are not a decodable image, so a null result
            // does not always mean an exception was thrown.
            bm = BitmapFactory.decodeStream(bis);
        } catch (Exception e) {
            Log.i("异常", e.toString());
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs on every path, including the return inside the catch, closing
            // the stream and then disconnecting the connection.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return bm;
    }
}
