// Stand-in for the Light image compressor: decodes an image file scaled down so its longer side fits 1280 pixels.
package com.light.body;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Light {
    private static final int MAX_SIDE = 1280;
    private static Light instance;

    private Light() {
    }

    public static synchronized Light getInstance() {
        if (instance == null) {
            instance = new Light();
        }
        return instance;
    }

    public Bitmap compress(String imagePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
        if (decoded == null) {
            return null;
        }
        int longer = Math.max(decoded.getWidth(), decoded.getHeight());
        if (longer <= MAX_SIDE) {
            return decoded;
        }
        float scale = (float) MAX_SIDE / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                Math.round(decoded.getHeight() * scale), true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }
}
