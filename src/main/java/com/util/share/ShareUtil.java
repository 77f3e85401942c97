package com.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.util.ComApplicaUtil;
import com.util.ImageUtils;

import java.io.File;

//调用系统分享
public class ShareUtil {

    /**
     * 分享文字，可带图片
     * @param activityTitle 选择器标题
     * @param msgTitle 主题
     * @param msgText 内容
     * @param imgPath 图片路径，为空时只分享文字
     */
    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File f = imgPath == null || "".equals(imgPath) ? null : new File(imgPath);
        if (f != null && f.exists() && f.isFile()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, getUri(context, f));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        start(context, Intent.createChooser(intent, activityTitle));
    }

    public static void ShareToOthersApp(Context context, String title, String text) {
        ShareToOthersApp(context, title, text, title);
    }

    public static void ShareToOthersApp(Context context, String title, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * 分享图片：先存到截屏目录再发出
     */
    public static void SharePictureToOthers(Context context, Bitmap bitmap, String title) {
        if (bitmap == null) {
            ComApplicaUtil.show("截图失败");
            return;
        }
        String path = saveBitmap(bitmap);
        if ("".equals(path)) {
            ComApplicaUtil.show("截图失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * 截取当前界面
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    static String saveBitmap(Bitmap bitmap) {
        return ImageUtils.save(bitmap, new File(ComApplicaUtil.screenshot_SAVEPATH(), System.currentTimeMillis() + ".png"),
                Bitmap.CompressFormat.PNG);
    }

    static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.quavazo.main", file);
        }
        return Uri.fromFile(file);
    }

    private static void start(Context context, Intent chooser) {
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
