/*
 * Lets the user choose office documents (doc, docx, xls, xlsx, pdf) from shared storage and
 * returns them to the caller. initData queries the media store on a background thread, fills
 * files, and then shows the grid on the UI thread. The adapter draws files by position and colors
 * an entry green when its path is in mData. Grid taps toggle a file in or out of mData and adjust
 * index, which starts at the count the caller passed in, so the five-file limit also covers files
 * chosen earlier. The add button returns mData and the updated index with RESULT_OK.
 */
package com.torvato.notice.item;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.notice.entity.WordFile;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * word,excel,pdf文件浏览窗口
 */

public class WordFileActivity extends MyBaseActivity {
    GridView gv_wordfile;
    Button btn_addfile;
    List<TextView> tvlist;
    /**
     * Every document found by the media query, in cursor order; grid positions index straight into
     * this list.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Currently selected documents, returned to the caller under the "word" extra. It is an
     * ArrayList so it can go into the result intent as one extra.
     */
    private ArrayList<WordFile> mData = new ArrayList<>();
    private dialogUtil2 dialog;
    /**
     * Limit in kilobytes: 10240 KB is 10 MB, compared against the byte size divided by 1024.
     */
    private static final long FILESIZE = 10240;//大小10M
    /**
     * Running count of selected files. It is seeded from the caller's "index" extra (default 0)
     * and is not allowed past 5 by the tap handler.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_file;
    }

    @Override
    protected void initNew() {
        dialog = new dialogUtil2(this);
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until the worker thread posts back to the UI thread.
        dialog.show("正在加载..");
        //获取手机内所有word表格文件
        new Thread(() -> {
            String[] columns = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE};
            // Five LIKE clauses joined by "or", one for each extension bound below. SQLite's LIKE
            // ignores ASCII case, so names ending in .PDF or .DOCX also match.
            String where = MediaStore.Files.FileColumns.DATA + " like ?" + " or "
                    + MediaStore.Files.FileColumns.DATA + " like ?" + " or "
                    + MediaStore.Files.FileColumns.DATA + " like ?"
                    + " or " + MediaStore.Files.FileColumns.DATA + " like ?"
                    + " or " + MediaStore.Files.FileColumns.DATA + " like ?";//匹配所有的文件的后缀
            Cursor cursor = getContentResolver().query(Uri.parse("content://media/external/file"),
                    columns,
                    where,
                    new String[]{"%.doc", "%.xlsx", "%.pdf", "%.docx", "%.xls"},
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The loop adds the path of each row to files and stops when moveToNext
                    // reports no more rows; a cursor with no rows adds nothing.
                    int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    while (true) {
                        String data = cursor.getString(dataIndex);
                        File file = new File(data);
                        files.add(file);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
                cursor.close();
            }
            // The adapter is set only when something was found. With an empty list the grid stays
            // empty and a message is shown instead.
            runOnUiThread(() -> {//调用主线程  更新界面
                dialog.dismiss();
                if (files.size() > 0) {
                    gv_wordfile.setAdapter(new WordFileAdapter());
                } else {
                    ComApplicaUtil.show("没有找到文档!");
                }
            });
        }).start();
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("选择文件");
        tvlist.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        //返回按钮监听
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn
                (AndroidSchedulers.mainThread()).subscribe(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //按钮监听
        RxView.clicks(btn_addfile).debounce(500, TimeUnit.MILLISECONDS).observeOn
                (AndroidSchedulers.mainThread()).subscribe(v -> {
            // The selection and the new count go back together, so the caller can pass the count
            // in as index on its next visit.
            if (mData.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("word", mData);
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                ComApplicaUtil.show("还没有选中文件");
            }
        });
        gv_wordfile.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i maps directly into files because the adapter shows files in the same
            // order.
            File file = files.get(i);//点击每一项的事件
            if (!file.exists()) {
                ComApplicaUtil.show("文件不存在!");
                return;
            }
            // Size in kilobytes. If reading it throws, fileSize stays 0 and the size check below
            // passes.
            long fileSize = 0;
            try {
                fileSize = getFileSize(file) / 1024;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_addflie);
            // With something already selected, a path already in mData is flagged unchecked and
            // removed, which turns its label black and lowers index. A new path is added only
            // while index is below 5 and its size is at most 10240 KB; for example, a 12 MB file
            // is 12288 KB and is refused.
            if (mData.size() != 0) {
                Iterator<WordFile> iterator = mData.iterator();
                WordFile wordFile = null;
                while (iterator.hasNext()) {//查找+更新列表
                    WordFile file1 = iterator.next();
                    if (file1.getFilepath().equals(file.getAbsolutePath())) {
                        file1.setIschecked(false);
                        wordFile = file1;
                        break;
                    }
                }
                if (wordFile == null) {//没有找到 更新集合
                    wordFile = new WordFile();
                    wordFile.setFilename(file.getName());
                    wordFile.setFilepath(file.getAbsolutePath());
                    wordFile.setIschecked(true);
                }
                if (wordFile.ischecked()) {
                    if (index < 5) {
                        if (fileSize <= FILESIZE) {
                            index++;
                            textView.setTextColor(Color.GREEN);
                            mData.add(wordFile);
                        } else {
                            ComApplicaUtil.show("无法上传大于10M的文件");
                            return;
                        }
                    } else {
                        ComApplicaUtil.show("上传文件数量不能多于5个");
                        return;
                    }
                } else {
                    textView.setTextColor(Color.BLACK);
                    index--;
                    mData.remove(wordFile);
                }
                // Reports the running total, which includes any files counted by the caller.
                ComApplicaUtil.show("选中了" + index + "个文件");
            } else {//如果为空  则添加元素
                // Even with nothing selected here, the limit is checked against index, since the
                // caller may already hold five files.
                if (index >= 5) {
                    ComApplicaUtil.show("上传文件数量不能多于5个");
                    return;
                }
                if (fileSize > FILESIZE) {
                    ComApplicaUtil.show("无法上传大于10M的文件");
                    return;
                }
                textView.setTextColor(Color.GREEN);
                WordFile wordFile = new WordFile();
                wordFile.setFilename(file.getName());
                wordFile.setFilepath(file.getAbsolutePath());
                wordFile.setIschecked(true);
                mData.add(wordFile);
                index++;
                ComApplicaUtil.show("选中了" + index + "个文件");
            }
        });
    }

    /**
     * 获取指定文件大小
     */
    private static long getFileSize(File f) throws Exception {
        // The size is read from FileInputStream.available() on a fresh stream, and a missing file
        // logs an error and yields 0. The stream is closed in finally even if available() throws.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Walks strDirectory recursively and appends every file whose name ends in one of the five
     * suffixes (case-sensitive, with no dot required). Returns the same list, or null when the
     * directory does not exist.
     */
    public List<File> getSuffixFile(List<File> arrayList, String strDirectory) {
        File dirFile = new File(strDirectory);
        if (!dirFile.exists()) {
            return null;
        }
        File[] allfiles = dirFile.listFiles();
        for (File file : allfiles) {
            if (file.isFile() && (file.getName().endsWith("doc")
                    || file.getName().endsWith("xlsx")
                    || file.getName().endsWith("pdf")
                    || file.getName().endsWith("docx")
                    || file.getName().endsWith("xls"))) {
                arrayList.add(file);
            } else if (file.isDirectory()) {
                getSuffixFile(arrayList, file.getAbsolutePath());
            }
        }
        return arrayList;
    }

    /*内部类实现适配器填充数据*/
    private class WordFileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int i) {
            return files.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled. A new row inflates item_addfile and stores its views in a
            // ViewHolder tag; an old row reuses the tagged holder.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(WordFileActivity.this).inflate(R.layout.item_addfile, null);
                holder.iv = (ImageView) view.findViewById(R.id.iv_addfile);
                holder.tv = (TextView) view.findViewById(R.id.tv_addflie);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            //解析集合
            File file = files.get(i);
            // The icon is chosen by suffix, matching all-lowercase or all-uppercase endings.
            if (file.getName().endsWith("doc") || file.getName().endsWith("DOC")
                    || file.getName().endsWith("docx") || file.getName().endsWith("DOCX")) {
                holder.iv.setImageResource(R.drawable.word);
            } else if (file.getName().endsWith("xlsx") || file.getName().endsWith("XLSX")
                    || file.getName().endsWith("xls") || file.getName().endsWith("XLS")) {
                holder.iv.setImageResource(R.drawable.xlsx);
            } else if (file.getName().endsWith("pdf") || file.getName().endsWith("PDF")) {
                holder.iv.setImageResource(R.drawable.pdf);
            }
            String fname = file.getName();
            // Names longer than 8 characters are cut to their first 8 plus "..", so quarterly.xlsx
            // becomes quarterl...
            if (fname.length() > 8) {
                fname = fname.substring(0, 8) + "..";
            }
            holder.tv.setText(fname);
            // The color comes from mData, not from the row's past state, so recycled rows still
            // show the right selection after scrolling.
            boolean checked = false;
            for (WordFile wf : mData) {
                if (wf.getFilepath().equals(file.getAbsolutePath())) {
                    checked = true;
                    break;
                }
            }
            holder.tv.setTextColor(checked ? Color.GREEN : Color.BLACK);
            return view;
        }

        class ViewHolder {
            ImageView iv;
            TextView tv;
        }
    }

}
