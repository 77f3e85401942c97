package com.util.filepicker.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.util.AdStrUtil;
import com.util.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//按后缀（"Suffix"）多选文档，结果放在"ResultPickFILE"
public class NormalFilePickActivity extends BaseFilePickActivity<NormalFile> {

    @Override
    protected AbsListView createListView() {
        return new ListView(this);
    }

    @Override
    protected View bindItem(NormalFile file, boolean checked, View convertView) {
        CheckedTextView tv = (CheckedTextView) convertView;
        if (tv == null) {
            tv = (CheckedTextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, null);
        }
        tv.setText(file.getName() + "  (" + AdStrUtil.getSizeDesc(file.getSize()) + ")");
        tv.setChecked(checked);
        return tv;
    }

    @Override
    protected List<NormalFile> loadFiles() {
        List<String> suffixes = new ArrayList<String>();
        String[] suffix = getIntent().getStringArrayExtra("Suffix");
        if (suffix != null) {
            for (String s : suffix) {
                String t = s.toLowerCase(Locale.ROOT);
                suffixes.add(t.startsWith(".") ? t : "." + t);
            }
        }
        List<NormalFile> list = new ArrayList<NormalFile>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        Cursor c = getContentResolver().query(uri, projection, null, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (c == null) {
            return list;
        }
        try {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !matches(path, suffixes) || !new File(path).isFile()) {
                    continue;
                }
                NormalFile f = new NormalFile();
                f.setPath(path);
                f.setName(new File(path).getName());
                f.setSize(c.getLong(1));
                list.add(f);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static boolean matches(String path, List<String> suffixes) {
        if (suffixes.isEmpty()) {
            return true;
        }
        String p = path.toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            if (p.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected String getResultKey() {
        return "ResultPickFILE";
    }
}
