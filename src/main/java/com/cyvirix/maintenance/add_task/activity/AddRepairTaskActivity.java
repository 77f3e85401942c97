/*
 * Lets the user report a fault by entering a location and a description and taking up to three
 * photos. Each photo is compressed, encoded and placed in photo_map, along with the server URL it
 * will have; that map is returned by getImageParams, and uPresenter.update() starts the upload.
 * Only when imageSuccess receives "true" is that URL added to path_list, which feeds the
 * three-column grid. Submit checks both fields, stores their text, then calls sPresenter.sign(),
 * which is paired with getSignTask. A non-null task finishes the screen with RESULT_OK, first
 * opening RepairActivity for one company type.
 */
package com.cyvirix.maintenance.add_task.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.presenter.MaintenanceSignPresenter;
import com.cyvirix.maintain_company.view.IMaintenanceSignView;
import com.cyvirix.maintenance.add_task.adapter.RepairTaskPhotoAdapter;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增自设故障
 */
public class AddRepairTaskActivity extends MyBaseActivity implements IMaintenanceSignView, IUpdateImageView {

    Toolbar toolbar;
    TextView tv_name;
    EditText edt_location;
    EditText edt_desc;
    ConstraintLayout cl_camera;
    RecyclerView rv;
    Button btn_update;
    TextView tv_node;

    /**
     * Shared singleton that supplies the user account and name, the server address used to build
     * photo URLs, and the company type checked after sign-in.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private Wb_UnitInfo info;
    private MaintenanceSignPresenter sPresenter;//维保人员签到
    private UpdateImagePresenter uPresenter;//图片上传
    /**
     * Rebuilt for every captured photo in onActivityResult and returned as-is by getImageParams.
     */
    private Map<String, Object> photo_map;
    private dialogUtil2 dialog;
    /**
     * URL of the photo currently being uploaded; it is set before the upload starts and copied
     * into path_list only when imageSuccess reports success.
     */
    private String files;//图片文件
    /**
     * URLs of uploaded photos; its size enforces the three-photo limit, and it is joined into the
     * "files" parameter on submit.
     */
    private List<String> path_list = new ArrayList<>();
    private RepairTaskPhotoAdapter adapter;
    private static final int CAMERANF_REQUEST = 3;
    private Uri photoUri;//图片缓存路径
    private File imageFile;//图片文件
    private String fault_location;//故障部位
    private String fault_content;//故障描述

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_repair_task;
    }

    @Override
    protected void initNew() {
        // The launching intent must carry a Wb_UnitInfo under "info"; initData and getSignTask
        // dereference it.
        info = (Wb_UnitInfo) getIntent().getSerializableExtra("info");
        sPresenter = new MaintenanceSignPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
        // The adapter is given this same list instance, so its item count follows path_list.
        adapter = new RepairTaskPhotoAdapter(this, path_list);
    }

    @Override
    protected void initData() {
        tv_name.setText(info.getShortname());
    }

    @Override
    protected void initView() {
        // Three columns match the three-photo cap, so all photos fit in one row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //拍照
        cl_camera.setOnClickListener(v -> {
            //最多上传三张
            if (path_list.size() < 3)
                takePhoto();
            else ComApplicaUtil.show("最多可以上传3张现场图片");
        });
        //确定
        btn_update.setOnClickListener(v -> {
            // Location is checked before description, so only the first empty field gets the
            // message and focus; sign() runs only when both are non-empty.
            if (edt_location.getText().length() == 0) {
                ComApplicaUtil.show("请填写故障部位");
                edt_location.requestFocus();
            } else if (edt_desc.getText().length() == 0) {
                ComApplicaUtil.show("请填写故障描述");
                edt_desc.requestFocus();
            } else {
                //提交数据
                fault_location = edt_location.getText().toString();
                fault_content = edt_desc.getText().toString();
                // The text must be stored before this call because getSignTask reads
                // fault_location and fault_content from these fields.
                sPresenter.sign();//签到
            }

        });

    }


    @Override
    public void showImageProgress() {
        // A new dialog replaces the field each time, so hideImageProgress dismisses the most
        // recently shown one.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传照片");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show("图片上传失败,请重新上传");
    }

    @Override
    public void imageSuccess(String s) {
        //图片上传成功返回的数据
        if (s.equals("true")) {
            path_list.add(files);
            // A fresh adapter is built over the grown list and given a listener that opens the
            // tapped photo's URL in ImageActivity.
            adapter = new RepairTaskPhotoAdapter(this, path_list);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", path_list.get(position)));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        } else
            ComApplicaUtil.show("图片上传失败,请重新上传");
    }

    @Override
    public Map<String, Object> getImageParams() {
        return photo_map;
    }

    @Override
    public void showSignProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("签到中");
    }

    @Override
    public void hideSignProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSignError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showSignData(CFS_WB_TASK task) {
        // A null task does nothing, so the screen stays open.
        if (task != null) {
            //跳到维保
            if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("维保公司")) {
                startActivity(new Intent(this, RepairActivity.class).putExtra("task_id", task.getTask_id()));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public Map<String, String> getSignTask() {
        Map<String, String> param = new HashMap<>();
        param.put("userautoid", info.getUserautoid());
        param.put("userAccount", app.getUi_userAccount());
        param.put("userName", app.getUi_userName());
        // Photo URLs are comma-joined, e.g. ["a", "b", "c"] gives "a,b,c". With no photos the
        // "files" key is left out entirely.
        if (path_list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < path_list.size(); i++) {
                sb.append(path_list.get(i));
                if (i < path_list.size() - 1)
                    sb.append(",");
            }
            param.put("files", sb.toString());
        }
        param.put("fault_location", fault_location);
        param.put("fault_content", fault_content);
        return param;
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//照相机
        // Second-resolution timestamp used only as the MediaStore title of the new entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String photoName = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, photoName);
        // Inserts an empty gallery entry; EXTRA_OUTPUT then tells the camera to write the full
        // picture to that URI.
        photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        {
            // resultCode!=RESULT_OK的情况，可能是取消了
            if (resultCode != RESULT_OK) {
                // A cancelled or failed capture deletes the empty gallery entry created in
                // takePhoto so no blank image is left behind.
                if (requestCode == CAMERANF_REQUEST && photoUri != null)
                    getContentResolver().delete(photoUri, null, null);
                return;
            }
            switch (requestCode) {
                case CAMERANF_REQUEST: //拍照后压缩图片  上传到服务器
                    imageFile = PictureUtil.compressPictures(data, photoUri,
                            AddRepairTaskActivity.this,
                            "消防巡查");
                    String imPath = imageFile.getAbsolutePath();
                    String photostring = PictureUtil.bitmapToString(imPath);
                    photo_map = new HashMap<>();
                    photo_map.put("image", imPath);
                    photo_map.put("photostring", photostring);
                    // The upload name is "WB_" plus a yyyyMMddHHmmss timestamp plus ".jpg".
                    String imagename = "WB_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg";
                    photo_map.put("imagename", imagename);
                    photo_map.put("path", "upload/notification/WXZY" + "/" + photo_map.get("imagename").toString());
                    files = "http://" + app.getComm_ip() + "/" + photo_map.get("path").toString();
                    // Starts the upload only after photo_map and files are both set for this
                    // photo.
                    uPresenter.update();
                    break;
                default:
                    break;
            }
        }

    }
}
