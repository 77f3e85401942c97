package com.util.camear.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取相册：which为"1"时读视频，否则读图片，按相册（bucket）分组。
 * namePicList是全部相册的名称（bucketName）和数量（bucketCount），供选择相册的弹窗使用。
 */
public class AlbumHelper {

    public static List<Map<String, String>> namePicList = new ArrayList<>();

    private static AlbumHelper instance;
    private ContentResolver cr;
    private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<>();
    private String loadedWhich;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * 页面关闭时清空，下次打开重新读取
     */
    public static void initNew() {
        namePicList = new ArrayList<>();
        if (instance != null) {
            instance.bucketList.clear();
            instance.loadedWhich = null;
        }
    }

    public void init(Context context) {
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    /**
     * 名为bucketName的相册（没有时为空列表），refresh为true或换了媒体类型时重新读取媒体库
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh, String bucketName, String which) {
        String kind = "1".equals(which) ? "1" : "0";
        if (refresh || !kind.equals(loadedWhich)) {
            buildBuckets(kind);
        }
        List<ImageBucket> result = new ArrayList<>();
        ImageBucket bucket = bucketList.get(bucketName);
        if (bucket != null) {
            result.add(bucket);
        }
        return result;
    }

    private void buildBuckets(String kind) {
        bucketList.clear();
        loadedWhich = kind;
        boolean video = "1".equals(kind);
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                video ? MediaStore.Video.Media.BUCKET_DISPLAY_NAME : MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(2);
                ImageBucket bucket = bucketList.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<>();
                    bucketList.put(name, bucket);
                }
                ImageItemTemp item = new ImageItemTemp();
                item.imageId = cursor.getString(0);
                item.imagePath = cursor.getString(1);
                bucket.imageList.add(item);
                bucket.count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        namePicList = new ArrayList<>();
        for (ImageBucket bucket : bucketList.values()) {
            Map<String, String> map = new HashMap<>();
            map.put("bucketName", bucket.bucketName);
            map.put("bucketCount", String.valueOf(bucket.count));
            namePicList.add(map);
        }
    }
}
