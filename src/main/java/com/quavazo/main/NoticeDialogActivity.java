/*
 * Lets the user type a reply to a notice, optionally attach a camera photo, and send both to a
 * remote service in a background task. A photo goes from the camera to a timestamped file.
 * onActivityResult and doPhototwo then record its path in Alllist and a thumbnail in the static
 * Bimp.tempSelectBitmap list, and two handlers in turn refresh the grid. That thumbnail list is
 * shared static state, which onDestroy resets and onRestoreInstanceState rebuilds from saved
 * paths. A listener must be registered through setonFinishDia before a submit succeeds, since
 * success calls it and then closes the screen.
 */
package com.quavazo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.GridAdapter;
import com.util.mylistview.MyGridView;
import com.util.picdown.BitmapUtiles;
import com.util.showpic.PictureUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 消防通告详情回复
 */
@SuppressLint("SimpleDateFormat")
public class NoticeDialogActivity extends Activity implements OnClickListener {
    /**
     * Static, so one listener serves every instance and outlives it; it is set only through
     * setonFinishDia and called once per successful submit.
     */
    static onDialogAct mondia;
    // 配置照相文件名和存储路径
    @SuppressLint("SdCardPath")
    private static String FILE_SAVEPATH = ComApplicaUtil.Notice_SAVEPATH();

    Cfs119Class app;
    EditText edt_Search;
    Button btn_Search;
    private MyGridView noScrollgridview;
    private GridAdapter adapter;

    private String code;
    private String message; //添加留言内容
    private String picPath;

    private dialogUtil2 dialog;

    /**
     * Holds the file the camera was asked to write; it is kept in a field because the result
     * intent is not read for it, and the path is saved across recreation.
     */
    private File mPhotoFile;// 照相存储文件名
    private String mPhotoPath;

    /**
     * Holds the paths added by the latest result only; it is rebuilt on each doPhototwo call
     * before being appended to Alllist.
     */
    private ArrayList<String> QZlist = new ArrayList<String>();
    /**
     * Holds every attached path in order; a grid position indexes it for preview, and only its
     * first entry is uploaded.
     */
    private ArrayList<String> Alllist = new ArrayList<String>();

    /**
     * The millisecond pattern gives a 17-digit name, so two shots in the same second still get
     * distinct files.
     */
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMddHHmmssSSS");// 设置照片名

    public interface onDialogAct {
        void onFinish();
    }

    public static void setonFinishDia(onDialogAct mon) {
        mondia = mon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        initNew();
        initView();
        initData();
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
        // The notice id passed in as the "code" extra, sent unchanged with the reply.
        code= getIntent().getStringExtra("code");
        dialog = new dialogUtil2(NoticeDialogActivity.this);
        ImageGridActivity.size = 1;
        dialog = new dialogUtil2(this);
    }

    private void initView() {
        edt_Search = (EditText) findViewById(R.id.edt_Search);
        noScrollgridview = (MyGridView) findViewById(R.id.edt_xjqd_photo);
        btn_Search = (Button) findViewById(R.id.btn_Search);
        btn_Search.setOnClickListener(this);
    }

    private void initData() {
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Example: with one photo shown, position 0 is that photo and position 1 is the
                // trailing cell that starts a capture, but only when the network check passes.
                if (position == Bimp.tempSelectBitmap.size()) {//最后一个添加照片
                    if (CommonUtil.checkNet(this)) {
                        takePhoto();
                    } else {
                        ComApplicaUtil.show("网络异常，请先检查网络");
                    }
                } else {
                    try {
                        // Only decodes the file to test that it is readable; a null result reports
                        // that it cannot be previewed.
                        Bitmap b = PictureUtil
                                .getBitmapCamer(Alllist.get(position));
                        if (b == null) {
                            ComApplicaUtil.show("该图片暂时不能预览");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ComApplicaUtil.show("该图片暂时不支持预览");
            }
        });
    }

    // 启动相机
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = new File(FILE_SAVEPATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Date date = new Date(System.currentTimeMillis());
                    mPhotoPath = FILE_SAVEPATH + dateFormat1.format(date)
                            + ".jpg";
                    mPhotoFile = new File(mPhotoPath);
                    // EXTRA_OUTPUT makes the camera write the full image to this file, and request
                    // code 0 ties the reply to onActivityResult.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(mPhotoFile));
                    startActivityForResult(intent, 0);
                } else {
                    ComApplicaUtil.show("无法保存上传的照片，请检查SD卡是否被移除");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ComApplicaUtil.show("内存卡不存在");
        }
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures change nothing; the path kept in mPhotoPath is what gets
        // used, not the returned intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {// 拍照
            doPhototwo(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void doPhototwo(final int requestCode, Intent data) {
        // Request code 1 takes new picks already placed in the shared list: with 2 paths in
        // Alllist and 4 items in the list, items 2 and 3 become QZlist, and no thumbnails are
        // built for them.
        if (requestCode == 1) {
            QZlist = new ArrayList<String>();
            for (int i = Alllist.size(); i < Bimp.tempSelectBitmap.size(); i++) {
                String path = Bimp.tempSelectBitmap.get(i).imagePath;
                QZlist.add(path);
            }
        } else if (requestCode == 0) {
            QZlist = new ArrayList<String>();
            try {
                QZlist.add(mPhotoPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Appended before thumbnails are built, so a path stays in Alllist even if its thumbnail
        // fails.
        Alllist.addAll(QZlist);
        try {
            for (int i = 0; i < QZlist.size(); i++) {
                picPath = QZlist.get(i);
                if (requestCode == 0) {
                    try {
                        Bitmap newBit = BitmapUtiles.getImageThumbnail(picPath, 90, 65);
                        ImageItemTemp temp = new ImageItemTemp();
                        temp.setBitmap(newBit);
                        temp.setImagePath(picPath);
                        Bimp.tempSelectBitmap.add(temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally, so the grid refresh is posted whatever the outcome of the loop.
            Message message = new Message();
            message.what = 1;
            mUIhandler.sendMessage(message);
        }
    }

    /**
     * Created as a field of the activity, this handler runs on the main thread; what 1 passes the
     * refresh handler to adapter.update.
     */
    Handler mUIhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.update(handler);
            }
        }

        ;
    };

    // 刷新图片列表
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("QZlist", QZlist);
        outState.putStringArrayList("Alllist", Alllist);
        outState.putString("mPhotoPath", mPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        QZlist = savedInstanceState.getStringArrayList("QZlist");
        Alllist = savedInstanceState.getStringArrayList("Alllist");
        mPhotoPath = savedInstanceState.getString("mPhotoPath");
        // Appends to the shared list without clearing it, relying on onDestroy having replaced the
        // list so items are not doubled.
        for (int i = 0; i < Alllist.size(); i++) {
            String picPath1 = Alllist.get(i);
            try {
                Bitmap na = PictureUtil.getSmallBitmap(picPath1, 90, 65);
                ImageItemTemp temp = new ImageItemTemp();
                temp.setBitmap(na);
                temp.setImagePath(picPath1);
                Bimp.tempSelectBitmap.add(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh empty list, so thumbnails from this screen do not carry over to the next user of
        // the shared static list.
        Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Search: {
                // Concatenating with the empty string turns the Editable into a String; the prompt
                // text itself is rejected as if it were empty.
                message = edt_Search.getText() + "";
                if (CommonUtil.isNull(message) || "请输入回复内容".equals(message)) {
                    ComApplicaUtil.show("请输入回复内容");
                    return;
                }
                // A fresh task per click, since an AsyncTask instance can run only once; repeated
                // taps each start a new upload.
                new getDataTask().execute();
                break;
            }
        }
    }

    public class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String result = "";
            String fireriskPic = "";
            if (Alllist.size() > 0) {
                // Only the first attached photo is encoded; with none, an empty string is sent in
                // its place.
                fireriskPic = PictureUtil.bitmapToString(Alllist.get(0));
            }
            service_xfwb so = new service_xfwb(app.getComm_ip());
            result = so.getCFS_NoteInfo_write(code, message, app.getUi_userAccount(), app.getUi_userPwd(), fireriskPic);
            return result;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            try {
                // Empty or null means the call produced nothing; any reply containing "success"
                // counts as accepted.
                if ("".equals(result) || null == result) {
                    ComApplicaUtil.show("添加失败，请检查网络");
                    return;
                }
                if (result.indexOf("success") != -1) {
                    ComApplicaUtil.show("添加成功");
                    mondia.onFinish();
                    finish();
                } else {
                    ComApplicaUtil.show("添加失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
