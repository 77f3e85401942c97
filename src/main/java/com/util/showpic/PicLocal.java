package com.util.showpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

//读取本地照片
public class PicLocal {

    /**
     * 按采样率读取本地图片，文件不存在时返回null
     */
    public static Bitmap getPhotoLocal(Context context, String path, int inSampleSize) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
