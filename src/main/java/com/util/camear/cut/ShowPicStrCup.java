/*
 * Shows one saved screenshot photo full screen, chosen from a list of photo records passed in the
 * launching Intent, and lets the user view its details, share it, or upload it once. The record
 * list and index are read in initNew; initView then reads that record to set the upload icon, and
 * initData draws the picture into the zoom view found in initView, so initNew must run before
 * initView, and initView before initData. A tap on the upload icon encodes the image file and
 * sends it with the record's fields to a server on a background thread. On success the local
 * database row and the in-memory record are both marked "1". The back key returns result code 2
 * with the launching Intent.
 */
package com.util.camear.cut;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.db.CFS_picinfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.camear.ZoomImageViewUtil;
import com.util.camear.entity.PicInfoClass;
import com.util.share.ShareUtil;
import com.util.showpic.PicLocal;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.util.ArrayList;

public class ShowPicStrCup extends MyBaseActivity implements View.OnClickListener {

    /**
     * Tapping this area opens the semi-transparent details dialog built in onClick.
     */
    RelativeLayout rl_photo_xiangqing;
    LinearLayout rl_bottom_more, share_photo;
    /**
     * Its background shows whether the record is uploaded, and tapping it starts an upload.
     */
    ImageView img_upload_bs;
    Cfs119Class app;
    /**
     * The record at position in picArray; a successful upload sets its isUpload to "1" in place,
     * so later taps see it as uploaded.
     */
    PicInfoClass picInfoClass;
    ArrayList<PicInfoClass> picArray;
    /**
     * Index into picArray; it is 0 when the Intent has no "position" extra.
     */
    int position;
    private ZoomImageViewUtil previewPic;
    private Bitmap scaleBitmap;
    /**
     * Used only after a successful upload, to store the uploaded flag for the current user and
     * record idx.
     */
    CFS_picinfoDBManager picInfodb = null;
    RelativeLayout layout;
    /**
     * File path used both to draw the preview and as the source of the uploaded image data.
     */
    private String photoLongName;

    @Override
    protected int getLayoutId() {
        return R.layout.show_pic_str;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        picInfodb = new CFS_picinfoDBManager(ShowPicStrCup.this);
        position = getIntent().getIntExtra("position", 0);
        // picArray must be present and position must be inside it, otherwise get throws:
        // NullPointerException for a missing extra, IndexOutOfBoundsException for a bad index.
        picArray = getIntent().getParcelableArrayListExtra("picArray");
        picInfoClass = picArray.get(position);
        photoLongName = picInfoClass.getPhotoLongName();
        if (picArray.get(position).getPhotoLongName() == null) {
        }
    }

    @Override
    protected void initData() {
        // Relies on previewPic, which is assigned in initView.
        getChangePic(photoLongName);
    }

    @Override
    protected void initView() {
        layout = (RelativeLayout) this.findViewById(R.id.layout);
        rl_photo_xiangqing = (RelativeLayout) this
                .findViewById(R.id.rl_photo_xiangqing);
        rl_bottom_more = (LinearLayout) this.findViewById(R.id.rl_bottom_more);
        share_photo = (LinearLayout) this.findViewById(R.id.share_photo);
        img_upload_bs = (ImageView) this.findViewById(R.id.img_upload_bs);
        previewPic = (ZoomImageViewUtil) findViewById(R.id.previewPicdaw);
        rl_photo_xiangqing.setVisibility(View.VISIBLE);
        rl_bottom_more.setVisibility(View.VISIBLE);
        img_upload_bs.setVisibility(View.VISIBLE);
        // Only the exact string "1" counts as uploaded; null or any other value gets the
        // not-uploaded icon, and "1".equals never throws on null.
        if ("1".equals(picInfoClass.getIsUpload())) {

            img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);

        } else {

            img_upload_bs.setBackgroundResource(R.drawable.camear_upload);

        }
    }

    @Override
    protected void initListener() {
        layout.setOnClickListener(this);
        rl_photo_xiangqing.setOnClickListener(this);
        rl_bottom_more.setOnClickListener(this);
        share_photo.setOnClickListener(this);
        img_upload_bs.setOnClickListener(this);
    }

    // 第一次打开照片
    private void getChangePic(String path) {
        try {

            scaleBitmap = PicLocal.getPhotoLocal(ShowPicStrCup.this, path, 3);
            previewPic.setmActivity(ShowPicStrCup.this, previewPic, scaleBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_photo_xiangqing:
                // A new dialog is built on each tap; it is not kept in a field.
                final Dialog dialog = new Dialog(ShowPicStrCup.this);
                View view = LayoutInflater.from(ShowPicStrCup.this).inflate(R.layout.camear_photo_item_shouming_cup,
                        null);
                TextView txt_title, txt_upload_time, txt_photo_name, txt_photo_kind, txt_user, txt_comp_code, txt_comp_name, txt_photo_quancheng, txt_photo_isupload;
                txt_title = (TextView) view.findViewById(R.id.txt_title);
                txt_upload_time = (TextView) view
                        .findViewById(R.id.txt_upload_time);
                txt_photo_name = (TextView) view
                        .findViewById(R.id.txt_photo_name);
                txt_photo_kind = (TextView) view
                        .findViewById(R.id.txt_photo_kind);
                txt_user = (TextView) view.findViewById(R.id.txt_user);
                txt_comp_code = (TextView) view.findViewById(R.id.txt_comp_code);
                txt_comp_name = (TextView) view.findViewById(R.id.txt_comp_name);
                txt_photo_quancheng = (TextView) view
                        .findViewById(R.id.txt_photo_quancheng);
                txt_photo_isupload = (TextView) view
                        .findViewById(R.id.txt_photo_isupload);
                try {
                    txt_title.setText("视频截图图片详情内容");
                    txt_upload_time.setText(picInfoClass.getPhotodate());
                    txt_photo_name.setText(picInfoClass.getPhotoShortName());
                    txt_photo_kind.setText("视频截图");
                    txt_user.setText(app.getUi_userAccount());
                    txt_comp_code.setText(picInfoClass.getCompanyCode());
                    txt_comp_name.setText(picInfoClass.getCompanySName());
                    txt_photo_quancheng.setText(picInfoClass.getPhotoLongName());
                    // Same "1" rule as the upload icon, so the dialog text and the icon always
                    // agree.
                    if ("1".equals(picInfoClass.getIsUpload())) {

                        txt_photo_isupload.setText("已上传");
                    } else {

                        txt_photo_isupload.setText("未上传");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // With LEFT|TOP gravity, lp.x and lp.y act as offsets from the screen's top-left
                // corner, placing the dialog 50 by 150 pixels in; alpha 0.7 makes the whole window
                // partly see-through.
                dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
                lp.x = 50; // 新位置X坐标
                lp.y = 150; // 新位置Y坐标
                lp.alpha = 0.7f;
                dialogWindow.setAttributes(lp);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true); // 点击Dialog以外的地方取消Dialog
                break;
            case R.id.share_photo:
                // Shares the photo by its file path, with a fixed title and two empty strings.
                ShareUtil.shareMsg(ShowPicStrCup.this, "相册图片分享", "", "", picInfoClass.getPhotoLongName());
                break;
            case R.id.img_upload_bs: // 上传和补上传
                // This check and the setIsUpload("1") after success together allow at most one
                // successful upload per screen, even when the icon is tapped again.
                if ("1".equals(picInfoClass.getIsUpload())) {
                    Toast.makeText(ShowPicStrCup.this, "已经上传过了，不能再次上传", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The upload runs off the main thread. The button stays disabled until its
                    // result is shown back on the UI thread.
                    img_upload_bs.setEnabled(false);
                    new Thread(() -> {
                        try {
                            String b;
                            try {
                                // Turns the image file at photoLongName into a string that is sent
                                // as the last upload argument.
                                b = PictureUtil.bitmapToString(photoLongName);
                                String idx = picInfoClass.getIdx();
                                // The server address comes from app.getComm_ip() at the time of
                                // the tap.
                                service_photo servicePhoto = new service_photo(
                                        app.getComm_ip());
                                // Sends every identifying field of the record plus the encoded
                                // image; the boolean says whether the server accepted it.
                                boolean uploadsuccess = servicePhoto
                                        .FileSpUploadImage(idx,
                                                picInfoClass.getUserid(),
                                                picInfoClass.getPhotoShortName(),
                                                picInfoClass.getPhotoinfo(),
                                                picInfoClass.getCompanyCode(),
                                                picInfoClass.getCompanySName(),
                                                picInfoClass.getPhotourl(),
                                                picInfoClass.getPhotodate(), b);
                                // Views and the database update are touched only on the UI thread,
                                // through runOnUiThread.
                                runOnUiThread(() -> {
                                    img_upload_bs.setEnabled(true);
                                    if (uploadsuccess) {
                                        // The database row is updated first, then the in-memory
                                        // record and the icon, so both the stored and the
                                        // displayed state say uploaded.
                                        picInfodb.update(app.getUi_userAccount(), idx,
                                                "1");
                                        picInfoClass.setIsUpload("1");
                                        img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
                                        Toast.makeText(ShowPicStrCup.this, "上传成功",
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ShowPicStrCup.this, "上传失败",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(() -> {
                                    img_upload_bs.setEnabled(true);
                                    Toast.makeText(ShowPicStrCup.this, "上传失败",
                                            Toast.LENGTH_SHORT).show();
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
                break;
            case R.id.layout:

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes only the first event of a held back key finish the screen.
        if (keyCode == event.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // 返回 正常返回
            setResult(2, getIntent());
            this.finish();
        }
        return false;
    }

}
