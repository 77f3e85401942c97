package com.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//把拍照或裁剪得到的图片存为jpg文件
public class ImageUtils {

    /**
     * 保存到照片目录，返回文件路径；保存失败返回""
     */
    public static String getPath(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        return save(bitmap, new File(ComApplicaUtil.qcode_SAVEPATH(), CommonUtil.dateToYMDHMS() + System.nanoTime() % 1000 + ".jpg"),
                Bitmap.CompressFormat.JPEG);
    }

    /**
     * 按给定格式写入文件，返回文件路径；保存失败返回""
     */
    public static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(format, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
