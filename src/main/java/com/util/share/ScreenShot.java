package com.util.share;

import android.app.Activity;
import android.graphics.Bitmap;

//截屏并保存，失败时返回""
public class ScreenShot {

    public static String savePic(Activity activity) {
        Bitmap bitmap = ShareUtil.takeScreenShot(activity);
        if (bitmap == null) {
            return "";
        }
        return ShareUtil.saveBitmap(bitmap);
    }
}
