/*
 * Lets the user answer a received notice with text and at most one photo, and hands the reply to
 * SendNoticePresenter. initNew reads the notice from the serializable "note" extra and creates the
 * presenter. The photo comes from the gallery or the camera, and onActivityResult fills imagepath,
 * the encoded image string and the photo flag. Tapping reply stores the typed text in message
 * before calling the presenter, which then reads the request fields through getParams_2 and
 * reports back through the view callbacks. The upload callback sets RESULT_OK and closes the
 * screen.
 */
package com.torvato.notice.item;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.NoteClase;
import com.torvato.notice.presenter.SendNoticePresenter;
import com.torvato.notice.view.ISendNoticeView;
import com.torvato.office.item.sign.ImageActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 回复消息的界面
 */

public class NotificationActivity extends MyBaseActivity implements ISendNoticeView {
    EditText edt_notification;
    Button btn_reply;
    ImageView iv_camera1;
    List<TextView> tvlist;
    private SendNoticePresenter presenter;
    private dialogUtil2 dialog;
    private Cfs119Class app;//程序全局参数
    private NoteClase note;//接收的消息
    /**
     * File produced by compressing the camera shot; it is set only on the camera branch of
     * onActivityResult.
     */
    private File imageFile;
    private String imagepath;//图片路径
    /**
     * Encoded image sent to the server. It starts empty, is set after either kind of pick, and
     * becomes null when the user deletes the photo, so getParams_2 checks for both empty and null.
     */
    private String image = "";//图片数据
    private final int CAMERANF_REQUEST = 3; //相机拍照请求码
    /**
     * Builds the timestamp part of the uploaded image name: fourteen digits, from the year down to
     * the second.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private final int CHOOSE_PICTURE = 2;//相册选取照片请求码
    /**
     * True while a photo is attached; it decides whether tapping the image opens the full-size
     * viewer or the picker popup.
     */
    private boolean photo = false;
    private String message;//发送的消息
    /**
     * Media store entry created in takePhoto for the camera to write into. onActivityResult reads
     * it back, so takePhoto has to run before any camera result arrives.
     */
    private Uri photoUri;//图片存取地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    /**
     * Reads the notice being answered. getParams_2 dereferences it without a check, so the screen
     * expects the "note" extra to be present.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // 弹出dialog
        dialog = new dialogUtil2(this);
        //获取传递过来的消息通知列表
        note = (NoteClase) getIntent().getSerializableExtra("note");
        presenter = new SendNoticePresenter(this);//初始化p
    }

    @Override
    protected void initData() {

    }

    /**
     * tvlist follows the binding order: back button, title, a header action hidden here, and a
     * hint shown only while a photo is attached.
     */
    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("回复通知");
        tvlist.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        //返回按钮监听
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn
                (AndroidSchedulers.mainThread()).subscribe(v -> {
            // debounce forwards a click only after 500 ms pass without another, so a double tap
            // closes the screen once. observeOn brings the event back to the main thread because
            // RxJava's debounce emits on its own scheduler.
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //添加照片 点击查看大图
        RxView.clicks(iv_camera1).debounce(500, TimeUnit.MILLISECONDS).observeOn
                (AndroidSchedulers.mainThread()).subscribe(v -> {
            // With a photo attached, the tap opens ImageActivity on the stored path; otherwise it
            // offers the gallery or the camera.
            if (photo) {//查看大图界面
                startActivity(new Intent(this, ImageActivity.class).
                        putExtra("file", imagepath));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                showPhotoWindow();
            }
        });
        // A long press asks for confirmation, then resets the thumbnail, image, path, flag and
        // hint, returning the screen to its empty-photo state. Returning true consumes the press,
        // so no ordinary click follows it.
        iv_camera1.setOnLongClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否删除照片?");
            builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                iv_camera1.setImageResource(R.drawable.icon_addpic_unfocused);
                image = null;
                imagepath = null;
                photo = false;
                tvlist.get(3).setVisibility(View.GONE);
            });
            builder.create().show();
            return true;
        });
        // The text is read here, not in getParams_2, so the presenter gets what was typed at the
        // moment the button was pressed.
        btn_reply.setOnClickListener(view -> {
            message = edt_notification.getText().toString();
            presenter.sendNotice();//回复消息
        });
    }

    //拍照与附件的弹出框
    private void showPhotoWindow() {
        // Builds a full-screen popup with gallery, camera and cancel rows. The file row of the
        // shared layout is hidden because only an image can be attached here. Tapping the outer
        // layout closes the popup just like cancel does.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
        LinearLayout ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo_window);
        LinearLayout ll_camer = (LinearLayout) view.findViewById(R.id.ll_camer_window);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel_window);
        LinearLayout ll_full_userinfo = (LinearLayout) view.findViewById(R.id.ll_full_userinfo);
        LinearLayout fileLayout = (LinearLayout) view.findViewById(R.id.ll_file);
        fileLayout.setVisibility(View.GONE);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.rua));
        ll_photo.setOnClickListener(view1 -> {
            pickPhoto();
            popupWindow.dismiss();
        });
        ll_camer.setOnClickListener(v -> {
            takePhoto();
            popupWindow.dismiss();
        });
        ll_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ll_full_userinfo.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The popup is anchored to the decor view at the bottom; with MATCH_PARENT on both sides
        // it covers the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //相册选取照片
    private void pickPhoto() {
        // The gallery result comes back under CHOOSE_PICTURE and is resolved to a file path in
        // onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOOSE_PICTURE);
        //打开手机中的相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before either branch runs, so any photo already
        // attached is kept.
        if (resultCode != RESULT_OK) return;
        String[] pojo;
        Cursor cursor;
        if (requestCode == CHOOSE_PICTURE) {
            Uri selectedImage = data.getData();  //获取系统返回的照片的Uri
            pojo = new String[]{MediaStore.Images.Media.DATA};
            //从系统表中查询指定Uri对应的照片
            cursor = getContentResolver().
                    query(selectedImage, pojo, null, null, null);
            if (cursor == null) return;
            // The path is read from the DATA column of the first row. An empty cursor or a missing
            // column leaves filename null, and the method closes the cursor and returns without
            // changing the photo.
            int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(pojo[0]) : -1;
            String filename = columnIndex >= 0 ? cursor.getString(columnIndex) : null;  //获取照片路径
            if (filename == null) {
                cursor.close();
                return;
            }
            imagepath = filename;
            // The file is encoded once here for the upload, while Glide loads the same file into
            // the thumbnail.
            image = PictureUtil.bitmapToString(imagepath);
            Glide.with(this).load(new File(imagepath)).into(iv_camera1);
            photo = true;
            tvlist.get(3).setVisibility(View.VISIBLE);
            cursor.close();
        } else if (requestCode == CAMERANF_REQUEST) {//拍照
            // The camera wrote into photoUri, so the picture is compressed from there, with the
            // returned intent also passed, into imageFile. That file then feeds both the upload
            // string and the thumbnail.
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            imagepath = imageFile.getAbsolutePath();
            image = PictureUtil.bitmapToString(imagepath);
            Glide.with(this).load(imageFile).into(iv_camera1);
            photo = true;
            tvlist.get(3).setVisibility(View.VISIBLE);
        }
    }

    //拍照获取相片
    private void takePhoto() {
        // A media store row titled with the current time, to the second, is inserted first. Its
        // Uri can then be handed to the camera as EXTRA_OUTPUT and kept in photoUri for the
        // result.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").
                format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = this.getContentResolver().insert(MediaStore.Images.
                Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);//跳转到相机  请求并录入图片的标记
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    //按键返回效果
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /* P层回调 接口 */
    @Override
    public void showProgress() {
        dialog.show("回复中..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    /**
     * On success, RESULT_OK tells the opening screen that a reply was sent, and then this screen
     * closes.
     */
    @Override
    public void upload() {//上传完成  回调
        Toast.makeText(this, "回复成功!", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override  //网络请求参数获取
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // The reply is addressed to the other party. If the current account equals xtmc, username
        // is the notice's userAccount; otherwise it is xtmc. For example, with account A and xtmc
        // A, username becomes note.getUserAccount().
        if (app.getUi_userAccount().equals(note.getXtmc())) {
            map.put("username", note.getUserAccount());
        } else {
            map.put("username", note.getXtmc());
        }
        map.put("title", "消息回复");
        map.put("message", message);
        // 删除照片后 image 为 null
        if (image != null && !image.equals("")) {
            map.put("imagedata1", image);
            map.put("imagename1", app.getUi_userAccount() +
                    formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            map.put("imagesize", "1");
        }
        // The answered notice's code is always sent, with or without an image.
        map.put("parent_code", note.getCode());
        return map;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }
}
