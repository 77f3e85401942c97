package com.util.log2file;

import android.content.Context;
import android.util.Log;

import com.util.ComApplicaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//把日志追加写入错误日志目录（bug/）下的文件
public class Log2File {

    private static final String TAG = "Log2File";
    private static Writer writer;

    public static synchronized void init(Context context, String fileName) {
        close();
        try {
            File file = new File(ComApplicaUtil.bug_SAVEPATH(), fileName);
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "" + e.toString());
            writer = null;
        }
    }

    public static synchronized void w(String msg) {
        Log.w(TAG, "" + msg);
        if (writer == null) {
            return;
        }
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            writer.write(time + "  " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "" + e.toString());
        }
    }

    public static synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e(TAG, "" + e.toString());
            }
            writer = null;
        }
    }
}
