/*
 * Shows one danger record passed in the launching Intent and, depending on its status string, lets
 * the user view it, submit a rectification with new pictures, or set it to "已整改" or "重新整改".
 * initNew reads the record and creates the presenter, initView fills the bound views and chooses
 * which panels and buttons show, and initListener wires the clicks. Button taps change danger's
 * status in place and call presenter.update(), which reports back through the IUpdateDangerView
 * callbacks. getUpdateDangerParams builds the request from danger plus the pictures added on this
 * screen, which arrive through onActivityResult.
 */
package com.torvato.patrol.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.presenter.UpdateDangerPresenter;
import com.torvato.patrol.view.IUpdateDangerView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.ImageUtils;
import com.util.base.MyBaseActivity;
import com.util.customView.MyGridView;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class DangerDetailActivity extends MyBaseActivity implements IUpdateDangerView {
    private FireDanger danger;
    /**
     * Read once in initNew. Later taps change danger's status but not this copy, so initView's
     * switch and the picture check in getUpdateDangerParams both follow the status the screen was
     * opened with.
     */
    private String progress;//状态
    private DangerPicAdapter adapter;
    MyGridView gv_image;
    EditText edt_dangermsg;
    /**
     * Indexes follow the order in the binding class: tvlist 0 is the back control, 1 the title and
     * 3 to 9 the record's fields. In lilist, index 3 is the picture row. btnlist holds the action,
     * add-picture, btn_success and btn_again buttons.
     */
    List<TextView> tvlist;
    List<LinearLayout> lilist;
    List<Button> btnlist;
    /**
     * Comma-separated picture names stored on the record; an empty string means none and hides the
     * picture row.
     */
    private String photo;
    /**
     * Every picture shown in the grid: the stored ones from photo, each holding only a "path" URL,
     * followed by those added here. Its size drives the picture limit and the adapter's
     * first-attach check.
     */
    private List<Map<String, Object>> mData;
    /**
     * Only pictures added on this screen, each with "path", "photostring" and "imagename"; these
     * are the ones sent by getUpdateDangerParams. The same map objects also sit in mData.
     */
    private List<Map<String, Object>> mlist = new ArrayList<>();
    private dialogUtil2 dialog;
    private Cfs119Class app;
    private UpdateDangerPresenter presenter;
    /**
     * Request codes that tell onActivityResult whether a result came from the gallery or the
     * camera.
     */
    private static final int CHOOSE_PICTURE = 2;
    private static final int CAMERANF_REQUEST = 3;

    /**
     * Second-precision stamp used in each new picture's imagename.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danger_detail;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        // The "danger" extra is required, since progress and photo are read from it immediately.
        danger = (FireDanger) getIntent().getSerializableExtra("danger");
        progress = danger.getFd_status();
        photo = danger.getFd_photos();
        dialog = new dialogUtil2(this);
        presenter = new UpdateDangerPresenter(this);
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundResource(R.drawable.back);
        tvlist.get(3).setText(danger.getFd_cj_date());
        tvlist.get(4).setText(danger.getFd_cj_person() + "/" + danger.getFd_cj_dwnam());
        tvlist.get(5).setText(danger.getFd_content());
        // An empty photo means no stored pictures. The adapter is created but not attached to the
        // grid here; onActivityResult attaches it when the first picture is added.
        if (photo.equals("")){
            // 没有已有图片时也准备好列表和适配器，供添加图片使用
            mData = new ArrayList<>();
            adapter = new DangerPicAdapter(this);
            lilist.get(3).setVisibility(View.GONE);
        }else{
            // Each name becomes one grid entry whose path is an http URL under /center/ on the
            // configured comm IP; for example, "a.jpg,b.jpg" gives two entries.
            String[] ss = photo.split(",");
            mData = new ArrayList<>();
            for (String s : ss) {
                Map<String, Object> map2 = new HashMap<String, Object>();
                map2.put("path", "http://" + Cfs119Class.getInstance().getComm_ip() + "/center/" + s);
                mData.add(map2);
            }
            adapter = new DangerPicAdapter(this);
            adapter.setmData(mData);
            gv_image.setAdapter(adapter);
            lilist.get(3).setVisibility(View.VISIBLE);
        }
        // Runs after the picture block so that the two rectification statuses can show the picture
        // row again even when photo was empty. A status matching no case keeps the layout's
        // defaults.
        switch (progress) {
            case "未整改":
                tvlist.get(1).setText("隐患详情");
                lilist.get(0).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                tvlist.get(6).setText("未定级");
                tvlist.get(8).setText("请选择整改人");
                break;
            case "整改中"://隐患整改：可添加图片，点击确定后提交为待审核
                tvlist.get(1).setText("隐患整改");
                btnlist.get(1).setVisibility(View.VISIBLE);
                lilist.get(1).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                btnlist.get(0).setVisibility(View.VISIBLE);
                btnlist.get(0).setText("确定");
                lilist.get(3).setVisibility(View.VISIBLE);
                break;
            // Shows the rectification fields already saved on the record, with tv 6 showing the
            // status itself.
            case "待审核":
                tvlist.get(1).setText("隐患复核");
                lilist.get(0).setVisibility(View.VISIBLE);
                lilist.get(2).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                tvlist.get(6).setText(danger.getFd_status());
                tvlist.get(7).setText(danger.getFd_zg_qx_time());
                tvlist.get(8).setText(danger.getFd_zg_person());
                tvlist.get(9).setText(danger.getFd_zg_message());
                break;
            // Same layout as "整改中", so a record sent back is edited the same way.
            case "重新整改":
                tvlist.get(1).setText("隐患整改");
                btnlist.get(1).setVisibility(View.VISIBLE);
                lilist.get(1).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                btnlist.get(0).setVisibility(View.VISIBLE);
                btnlist.get(0).setText("确定");
                lilist.get(3).setVisibility(View.VISIBLE);
                break;
            case "已整改":
                tvlist.get(1).setText("隐患详情");
                lilist.get(0).setVisibility(View.VISIBLE);
                tvlist.get(2).setVisibility(View.GONE);
                tvlist.get(6).setText(danger.getFd_status());
                tvlist.get(7).setText(danger.getFd_zg_qx_time());
                tvlist.get(8).setText(danger.getFd_zg_person());
                tvlist.get(9).setText(danger.getFd_zg_message());
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Each RxView stream is debounced by 500 ms, so only the last tap of a burst acts. debounce
     * emits on a background scheduler, hence the observeOn to the main thread before touching
     * views or finishing.
     */
    @Override
    protected void initListener() {
        /**返回*/
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        /**查看照片*/
        gv_image.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes mData, so stored server URLs and newly added local paths open the
            // same way in ImageActivity.
            String path = mData.get(position).get("path").toString();
            startActivity(new Intent(this, ImageActivity.class)
                    .putExtra("image", path));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        /**隐患整改*/
        RxView.clicks(btnlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Fills in the message, the current user and a minute-precision time on danger and
            // moves it to "待审核" before update(), so the danger object put into the params carries
            // these fields.
            danger.setFd_zg_message(edt_dangermsg.getText().toString());
            danger.setFd_zg_person(app.getUi_userAccount());
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String str = sdf.format(new Date(System.currentTimeMillis()));
            danger.setFd_zg_dtime(str);
            danger.setFd_status("待审核");
            presenter.update();
        });
        /**添加图片*/
        RxView.clicks(btnlist.get(1)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            showPhotoWindow();
        });
        /**已整改*/
        RxView.clicks(btnlist.get(2)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Pictures go along with this update only if the screen was opened in a rectification
            // status (see getUpdateDangerParams).
            danger.setFd_status("已整改");
            presenter.update();
        });
        /**重新整改*/
        RxView.clicks(btnlist.get(3)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            danger.setFd_status("重新整改");
            presenter.update();
        });
    }

    /**
     * 添加图片
     */
    private void showPhotoWindow() {
        // Reuses a shared popup layout: the file option and its divider v1 are hidden, so only
        // album, camera and cancel remain.
        View views = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
        LinearLayout tv = (LinearLayout) views.findViewById(R.id.ll_photo_window);
        LinearLayout tv1 = (LinearLayout) views.findViewById(R.id.ll_camer_window);
        LinearLayout tv2 = (LinearLayout) views.findViewById(R.id.ll_cancel_window);
        LinearLayout tv3 = (LinearLayout) views.findViewById(R.id.ll_full_userinfo);
        LinearLayout tv5 = (LinearLayout) views.findViewById(R.id.ll_file);
        View v1 = views.findViewById(R.id.v1);
        v1.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        // Full-screen and focusable, so the whole layer catches taps; tv2 and the outer layout tv3
        // both just dismiss it.
        PopupWindow window = new PopupWindow(views,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.rua));

        tv.setOnClickListener(v -> {
            // The limit counts stored and new pictures together: with 9 listed another pick is
            // still allowed, and at 10 or more the toast shows instead. The window closes in
            // either case.
            if (mData.size() <= 9) {
                pickPhoto();
            } else {
                ComApplicaUtil.show("无法上传更多图片!");
            }
            window.dismiss();
        });
        tv1.setOnClickListener(v -> {
            if (mData.size() <= 9) {
                takePhoto();
            } else {
                ComApplicaUtil.show("无法上传更多图片!");
            }
            window.dismiss();
        });
        tv2.setOnClickListener(v -> window.dismiss());
        tv3.setOnClickListener(v -> window.dismiss());

        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择相册
     * 跳转相册选择图片
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    /**
     * 选择手机拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERANF_REQUEST);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // One map is built per result and shared by mData and mlist.
        Map<String, Object> map2 = new HashMap<>();
        // A cancelled picker or camera, or a pick with no readable path, adds nothing; any other
        // success appends one entry to both lists.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            String imagePath = null;
            switch (requestCode) {
                case CAMERANF_REQUEST:
                    // Reads the Bitmap from the result's "data" extra and turns it into a file
                    // path through ImageUtils.getPath before encoding it.
                    Bitmap photo = (Bitmap) data.getExtras().getParcelable("data");
                    imagePath = ImageUtils.getPath(photo);
                    map2.put("photostring", PictureUtil.bitmapToString(imagePath));
                    map2.put("path", imagePath);
                    break;
                case CHOOSE_PICTURE:
                    uri = data.getData();
                    String[] imgs = {MediaStore.Images.Media.DATA};    // 要查找的列
                    Cursor cursor = getContentResolver().query(uri, imgs, null, null, null);
                    if (cursor != null) {
                        // Positions on the first row so that getString can read the path column.
                        cursor.moveToFirst();
                    }
                    // With no cursor or no stored path, imagePath stays null and the pick is skipped.
                    int columnIndex = cursor != null ? cursor.getColumnIndex(imgs[0]) : 0;    // 返回指定列的索引
                    imagePath = cursor != null ? cursor.getString(columnIndex) : null;
                    if (imagePath == null) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        ComApplicaUtil.show("无法读取图片!");
                        return;
                    }
                    map2.put("photostring", PictureUtil.bitmapToString(imagePath));
                    map2.put("path", imagePath);
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
            }
            // The upload name is the user account followed by the 14-digit timestamp and ".jpg".
            map2.put("imagename", app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            mData.add(map2);
            mlist.add(map2);
            adapter.setmData(mData);
            gv_image.setVisibility(View.VISIBLE);
            // With a single entry the adapter may never have been attached (photo was empty), so
            // it is attached now; otherwise the grid just refreshes.
            if (mData.size() > 1) {
                adapter.notifyDataSetChanged();
            } else {
                gv_image.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showUpdateDangerProgress() {
        dialog.show("上传中..");
    }

    @Override
    public void hideUpdateDangerProgress() {
        dialog.dismiss();
    }

    @Override
    public void update(String msg) {
        // Only the exact reply "成功" counts as success: the caller gets RESULT_OK and the screen
        // closes. Any other reply keeps the screen open with a toast.
        if (msg.equals("成功")) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("上传失败!");
        }
    }

    @Override
    public void setUpdateDangerError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getUpdateDangerParams() {
        // danger always goes in. Pictures are added only when the screen opened in "整改中" or "重新整改"
        // and at least one was added here. For example, two pictures give imagesize "2" plus
        // imagepath0, photostring0, imagename0, imagepath1, photostring1 and imagename1.
        Map<String, Object> params = new HashMap<>();
        params.put("danger", danger);
        if ((progress.equals("整改中") || progress.equals("重新整改")) && mlist.size() > 0) {
            params.put("imagesize", mlist.size() + "");
            for (int i = 0; i < mlist.size(); i++) {
                params.put("imagepath" + i, mlist.get(i).get("path").toString());
                params.put("photostring" + i, mlist.get(i).get("photostring").toString());
                params.put("imagename"+i,mlist.get(i).get("imagename").toString());
            }
        }
        return params;
    }
}
