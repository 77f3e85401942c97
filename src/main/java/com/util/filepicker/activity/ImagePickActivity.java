package com.util.filepicker.activity;

import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.util.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//从相册多选图片，结果放在"ResultPickImage"
public class ImagePickActivity extends BaseFilePickActivity<ImageFile> {

    private int cellSize;

    @Override
    protected AbsListView createListView() {
        GridView gv = new GridView(this);
        gv.setNumColumns(3);
        int space = (int) (2 * getResources().getDisplayMetrics().density);
        gv.setHorizontalSpacing(space);
        gv.setVerticalSpacing(space);
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        return gv;
    }

    @Override
    protected View bindItem(ImageFile file, boolean checked, View convertView) {
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        }
        int pad = checked ? (int) (6 * getResources().getDisplayMetrics().density) : 0;
        iv.setPadding(pad, pad, pad, pad);
        iv.setBackgroundColor(checked ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
        Glide.with(this).load(new File(file.getPath())).into(iv);
        return iv;
    }

    @Override
    protected List<ImageFile> loadFiles() {
        List<ImageFile> list = new ArrayList<ImageFile>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                ImageFile f = new ImageFile();
                f.setPath(c.getString(0));
                f.setName(c.getString(1));
                f.setSize(c.getLong(2));
                if (f.getPath() != null && new File(f.getPath()).isFile()) {
                    list.add(f);
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    @Override
    protected String getResultKey() {
        return "ResultPickImage";
    }
}
