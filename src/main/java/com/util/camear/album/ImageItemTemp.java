package com.util.camear.album;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 相册或拍照得到的一张图片（或一段视频）：路径、缩略图路径、是否选中、预览图。
 */
public class ImageItemTemp implements Serializable {

    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
    private transient Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
