package com.util.downmorepic;

import android.content.Context;

import com.util.ComApplicaUtil;

import java.io.File;

//分层图文件缓存：与PictureUtil.url2Bitmap保存的位置相同，文件名取地址最后一段
public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(ComApplicaUtil.FIRE_SAVEPATH() + "分层图/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getFile(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return new File(cacheDir, fileName);
    }
}
