/*
 * Downloads an APK from a URL on a background AsyncTask, shows progress in a status-bar
 * notification and, on success, opens the system installer. uploadApk starts the task:
 * onPreExecute posts the notification, doInBackground streams the body into saveFileName while
 * publishing byte counts, onProgressUpdate redraws the bar, and onPostExecute installs or removes
 * the notification depending on the returned string. The byte and percentage counters are fields
 * of the outer instance shared by these callbacks, and the static interceptFlag is polled during
 * the copy.
 */
package com.torvato.main.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkUpload {

    private static final String savePath = ComApplicaUtil.packet_SAVEPATH();
    // 保存的文件名称
    private static String saveFileName = savePath + "cfs_update.apk";
    /**
     * Static, so other screens can set it to stop a running download; the copy loop checks it
     * after each write and at end of stream.
     */
    public static boolean interceptFlag = false;// 用户取消下载
    public static boolean OtherPageFlag = false; // 用于判断其他页面是否在继续下载中
    private final String DownCompete = "下载结束了";
    private final String DownBad = "下载出错了";
    private Context mContext;
    private int notication_ID;
    private String apkUrl = "";
    private int numread;
    /**
     * length is the server-reported size (-1 when unknown), count the running total of bytes
     * written, and maxCent the 100 that marks completion.
     */
    private int length = 0, count = 0, maxCent = 100;
    private Notification notification;
    private NotificationManager manager;
    private Notification.Builder builder;
    /**
     * Publishing only on a rise limits redraws: a 1,048,576-byte file read in chunks of at most
     * 1,024 bytes takes at least 1,024 reads but gives at most 100 updates.
     */
    private int x = 0; // 用于保存临时的百分比值，只要新的百分比大于它，就刷新progress

    public ApkUpload(Context context, String url) {
        this.mContext = context;
        this.apkUrl = url;
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 下载文件并更新
     */
    public void uploadApk() {
        new UpdateAppTask().execute("");
    }

    /**
     * 安装apk
     */
    private void installApk() {
        File apkfile = new File(saveFileName);
        if (!apkfile.exists())
            return;
        Intent i = new Intent(Intent.ACTION_VIEW);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

            // "com.quavazo.main" 是 Manifest 内为 Provider 配置的 authorities 。
            Uri contentUri = FileProvider.getUriForFile(mContext,"com.quavazo.main",apkfile);
            // 兼容7.0，provider 需要读取文件的权限
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");

        }else{
            i.setDataAndType(Uri.fromFile(apkfile),
            "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
    }


    /**
     * 下载app文件
     */
    private class UpdateAppTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            builder = new Notification.Builder(mContext);
            builder.setContentTitle("下载更新中...");
            builder.setContentText("正在下载APP文件...");
            //创建通知栏图标
            builder.setSmallIcon(R.drawable.startup_homepage_logo);
            notification = builder.build();
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.defaults = Notification.DEFAULT_LIGHTS;
            manager.notify(notication_ID, notification);//展示notification
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            String value = "";
            try {

                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                length = conn.getContentLength(); // 得到文件大小
                is = conn.getInputStream();
                File file = null;
                //刪除apk檔案夾
                CommonUtil.deleteFolderFile(savePath,true);
                //重新取得保存路徑
                ComApplicaUtil.packet_SAVEPATH();
                String apkFile = saveFileName;
                file = new File(apkFile);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];

                while (true) {

                    numread = is.read(buffer);
                    if (numread == -1) {
                        // At end of stream the result is DownBad if a cancel was requested or a
                        // known length was not reached, such as count 1500 of length 2000; with
                        // length -1 only the cancel flag decides.
                        value = (interceptFlag || (length >= 0 && count != length)) ? DownBad : DownCompete;
                        break;
                    }
                    count += numread;

                    //当前的下载百分比：已下载量 * 100 / 文件大小
                    int i = (int) ((double) count * maxCent / length);

                    fos.write(buffer, 0, numread);
                    Log.v("continue", ""+i+numread+"---"+count);

                    // Casting to double keeps count * 100 from overflowing int; count 512,000 of
                    // length 1,024,000 gives 50. With length -1 the percentage is negative, never
                    // above x, so nothing is published.
                    if(i > x){

                       x = i ;

                        publishProgress(count);
                    }

                    // With a known length the loop ends when count equals length, without waiting
                    // for read to return -1, and this final publish lets onProgressUpdate show the
                    // completed text.
                    if (i ==maxCent) {
                        publishProgress(count);
                        value = interceptFlag ? DownBad : DownCompete;
                        break;
                    }
                    if (interceptFlag) {// 用户停止下载
                        value = DownBad;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return DownBad;
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                    if (is != null)
                        is.close();
                } catch (Exception es) {
                    es.printStackTrace();
                    // A return in finally replaces the loop's result, so a failed close reports
                    // DownBad even after a full download; the inner finally still disconnects.
                    return DownBad;
                } finally {
                    if (conn != null)
                        conn.disconnect();
                }
            }
            return value;
        }

        @Override protected void onPostExecute(String result) {
            // The switch compiles because both labels are final fields set from literals, which
            // makes them constant expressions; matching uses equals.
            switch (result) {
                case DownCompete:
                    installApk();
                    // Posting again with DEFAULT_ALL adds the default sound and vibration; the
                    // Handler made on the UI thread removes the notification one second later.
                    notification.defaults = Notification.DEFAULT_ALL;
                    manager.notify(notication_ID, notification);
                    new Handler().postDelayed(() -> {
                        manager.cancel(notication_ID);
                    }, 1000);
                    break;
                case DownBad:
                    manager.cancel(notication_ID);
                    break;
                default:
                    manager.cancel(notication_ID);
                    break;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            //取得当前运行的次数
            Log.v("-运行次数-", "" + values[0]);
            // values[0] is a byte count, not a percentage; equal to length means done, otherwise
            // the bar takes length as its maximum.
            if (length==values[0]) {
                builder.setContentTitle("下载完成");
                builder.setContentText("APP文件下载完成!");
            } else {
                builder.setProgress(length, values[0], false);
            }
            manager.notify(notication_ID, builder.build());
            super.onProgressUpdate(values);

        }
    }
}
