/*
 * Downloads an app update on a background AsyncTask, shows its progress in a notification that
 * cannot be cleared, then opens the package installer. The URL is the model's download path plus
 * its software name. A URL ending in "apk" is saved under the model's cache name and installed
 * directly; anything else is saved as a patch and passed to PatchUtil to build the APK first.
 * checkUpdateInfo starts the task. The task shares the outer fields apkUrl, length, count and x
 * across doInBackground, onProgressUpdate and onPostExecute. The static interceptFlag is checked
 * while reading and turns the result into a failure.
 */
package com.torvato.datahandling.analyse;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.util.AdStrUtil;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.PatchUtil;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateSoftware {
    private static final String savePath = ComApplicaUtil.packet_SAVEPATH();
    /**
     * Default target for a full APK; doInBackground replaces it with the cache-name path, and both
     * install methods read it.
     */
    private static String saveFileName = savePath+"cfs_update.apk";
    private static String savePatchName = savePath+"patch";
    private Context mContext;
    private int notication_ID;
    private NotificationManager manager;
    private Notification notification;
    private Notification.Builder builder;
    public static boolean interceptFlag = false;
    public static boolean OtherPageFlag = false;
    private updateSoftwareClass mUscModel;
    static Dialog customDialog;

    private String apkUrl = "";
    /**
     * Download state lives in the instance rather than the task: length is the server's content
     * length, count is the bytes read so far, and x is the highest percent already published.
     */
    private int length=0,count=0,numread,x=0,maxCent=100;

    private static onNoticeBack monback;
    public interface onNoticeBack {
        void AlreadClick();
    }

    public UpdateSoftware(Context context,updateSoftwareClass mUscModel) {
        this.mContext = context;
        this.mUscModel = mUscModel;
        manager= (NotificationManager)
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    public static void setonBackUpapp(onNoticeBack mback){
        monback = mback;
    }
    /**
     * Calls showDownloadDialog, which calls downloadApk, which executes a new UpdateAppTask; the
     * string argument is never read.
     */
    public void checkUpdateInfo(){
        showDownloadDialog();
    }

    private class UpdateAppTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            builder = new Notification.Builder(mContext);
            builder.setContentTitle(mContext.getString(R.string.app_main_name)+"下载更新中...");
            builder.setContentText("正在下载APP文件...");
            builder.setSmallIcon(R.drawable.defoult_logo);
            notification = builder.build();
            notification.flags |= Notification.FLAG_NO_CLEAR;//通知栏不可清除
            notification.defaults = Notification.DEFAULT_LIGHTS;//使用默认灯光
            // Posts the initial notification under notication_ID so that later updates and the
            // cancel in onPostExecute replace the same entry.
            manager.notify(notication_ID,notification);
        }

        private final String DownCompete = "下载结束了";
        private final String DownBad = "下载出错了";

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String result = "";
                apkUrl = mUscModel.getDownloadPath() + mUscModel.getSoftwareName();
                URL url = new URL(apkUrl);

                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                length = conn.getContentLength();
                is = conn.getInputStream();

                // Clears the save folder before writing, so files from an earlier download do not
                // remain next to the new one.
                CommonUtil.deleteFolderFile(savePath, true);
                ComApplicaUtil.packet_SAVEPATH();
                File file = null;
                if(apkUrl.endsWith("apk")) {
                    String candidateName = savePath + mUscModel.getCacheName();
                    File candidate = new File( candidateName );
                    // Rejects cache names that resolve outside the save directory; for example
                    // "../x.apk" canonicalises to the parent folder and fails the prefix check.
                    if (!isInsideSaveDir(candidate)) {
                        throw new IOException("Invalid cache name");
                    }
                    // Stored in the static field so that installApk and installPatch open the file
                    // just written.
                    saveFileName = candidateName;
                    file = candidate;
                }else{
                    file = new File( savePatchName );
                }

                fos = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                while (true) {
                    numread = is.read(buf);
                    if (numread == -1) {
                        // At end of stream, the download counts as bad if it was intercepted or if
                        // a known length differs from the bytes received; for example, 1024 read
                        // of 2048 gives DownBad.
                        result = (interceptFlag || (length >= 0 && count != length)) ? DownBad : DownCompete;
                        break;
                    }
                    count = count + numread;
                    double c = (double) count * maxCent;
                    double d = (double) length;
                    // Whole percent of the content length; for example, 512 of 2048 bytes gives
                    // 25.
                    int progress = (int) (c / d);
                    // 更新进度
                    fos.write(buf, 0, numread);
                    Log.v("continue", "" + progress +numread +"---"+ count);
                    // Publishes only when the percent rises, which limits notification updates.
                    if (progress > x) {
                        x = progress;
                        publishProgress(count);
                    }

                    // Reaching 100 percent ends the loop as complete without waiting for the
                    // stream to return -1.
                    if (progress == maxCent) { // 下载完毕
                        publishProgress(count);
                        result = DownCompete;
                    }else if(interceptFlag) { //下载失败
                        result = DownBad;
                    }else{
                        continue;
                    }

                    if(interceptFlag) {
                        result = DownBad;
                    }
                    break;
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return DownBad;
            } finally {
                // Each resource is closed separately, so a failing close does not skip the rest;
                // this runs on success, failure and exception alike.
                try { if (fos != null) fos.close(); } catch (IOException ignored) { }
                try { if (is != null) is.close(); } catch (IOException ignored) { }
                if (conn != null) conn.disconnect();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.v("-运行次数-",values[0]+"");
            // A published count equal to the length switches the notification to its finished
            // text; otherwise it shows a bar and sizes such as received/total.
            if(length == values[0]) {
                builder.setContentTitle(mContext.getString(R.string.app_main_name)+"下载完成");
                builder.setContentText("APP文件下载完成!");
            }else{
                builder.setProgress(length, values[0],false);
                builder.setContentText(AdStrUtil.getSizeDesc(values[0])+"/"+AdStrUtil.getSizeDesc(length));
            }
            manager.notify(notication_ID, builder.build());
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // On success, the URL suffix chosen in doInBackground decides between a direct install
            // and a patch build. The notification is then re-posted with sound and vibration and
            // cancelled one second later.
            switch (result){
                case DownCompete://下载结束
                    if(apkUrl.endsWith("apk")) {
                        installApk();//打开安装
                    }else{
                        installPatch();
                    }
                    ComApplicaUtil.show("正在安装中...");
                    notification.defaults = Notification.DEFAULT_ALL;//设置声音、震动
                    manager.notify(notication_ID,notification);
                    //取消下载更新通知
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            manager.cancel(notication_ID);
                        }
                    }, 1000);
                    break;
                case DownBad:
                    //取消下载更新通知
                    manager.cancel(notication_ID);
                    break;
                default:
                    //取消下载更新通知
                    manager.cancel(notication_ID);
                    break;
            }
        }

    }

    private void showDownloadDialog() {
        downloadApk();
    }

    /**
     * Compares canonical paths, so "..", "." and links are resolved first. The trailing separator
     * stops a sibling folder whose name starts with the save folder's name from matching.
     */
    private static boolean isInsideSaveDir(File file) throws IOException {
        String base = new File(savePath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    //计算出patch,并打开安装
    private void installPatch(){
        //计算
        if(PatchUtil.make(mContext,saveFileName,savePatchName)){
            // Opens the installer only when PatchUtil.make returns true for the save file name and
            // the downloaded patch.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(saveFileName)),
                            "application/vnd.android.package-archive"));
        }
    }

    private void downloadApk() {
        new UpdateAppTask().execute("");
    }

    private void installApk() {
        File apkfile = new File(saveFileName);
        // A missing file ends the install silently, with no message.
        if (!apkfile.exists()) {
            return;
        }

        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType( Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        //启动Activity
        mContext.startActivity(intent);
    }

}
