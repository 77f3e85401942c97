/*
 * Lets a user file a repair report for a device: the device id comes from the launching Intent or
 * from a scanned NFC tag, the fault text from toggled preset fault labels or typed input, plus up
 * to four camera photos. initNew builds the label list and the photo list that initView and
 * initListener then hand to their adapters. Pressing the submit button checks the inputs, fills
 * faultReport and calls the presenter's update; getOperateParams then packs faultReport and the
 * real photos. The presenter reports back through showOperateProgress, hideOperateProgress,
 * success and setOperateError.
 */
package com.cyvirix.maintain_company.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.cyvirix.maintenance.adapter.FaultModeAdapter;
import com.cyvirix.maintenance.adapter.FaultPhotoAdapter;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.nfc.NfcUtil;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultRepairActivity extends MyBaseActivity implements IOperateCFS_F_fdView {
    /**
     * Preset fault labels; initNew turns each into one selectable row of mData.
     */
    private String[] modes = {"烟感故障", "设备外观损坏", "水压不足", "主电故障", "备电故障", "线路故障"};
    /**
     * One map per label, holding "checked" ("true" or "false" as strings) and "content"; the tap
     * handler toggles "checked" in place.
     */
    private List<Map<String, String>> mData = new ArrayList<>();
    private FaultModeAdapter adapter;
    RecyclerView rv_mode;
    Button btn_update;
    LinearLayout ll_back;
    EditText tv_node;
    ImageView iv_qr;
    EditText edt_content;
    private String readResult;
    /**
     * Request code that onActivityResult matches to pick out the camera result started by
     * takePhoto.
     */
    private static final int CAMERANF_REQUEST = 3;//相机
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Rebuilt from scratch on each label tap, so it only ever holds the currently checked labels.
     */
    private StringBuilder str = new StringBuilder();
    private File imageFile;

    /**
     * Photo grid items: photo maps carry "image", "photostring" and "imagename", and an optional
     * trailing placeholder carrying "type" opens the camera.
     */
    private List<Map<String, Object>> photos = new ArrayList<>();//repair photo
    RecyclerView rv_photo;
    private FaultPhotoAdapter pAdapter;
    private String node_id;
    private String moinitorid;
    /**
     * MediaStore target the camera writes into; kept in a field because onActivityResult needs it
     * to read the captured image.
     */
    private Uri photoUri;//创建图片的路径
    private OperateCFS_F_fdPresenter fPresenter;
    private String alarm_sn;
    private dialogUtil2 dialog;
    /**
     * Built by the submit handler right before the upload and read by getOperateParams.
     */
    private CFS_F_fd faultReport;
    /**
     * Bound in order center_title, right_title, so index 0 is the center title and index 1 the
     * right one.
     */
    List<TextView> titles;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_repair;
    }

    @Override
    protected void initNew() {
        // Any of these extras may be absent, in which case the field stays null; node_id can later
        // be set by an NFC scan in skip.
        node_id = getIntent().getStringExtra("node_id");
        moinitorid = getIntent().getStringExtra("moinitorid");
        alarm_sn = getIntent().getStringExtra("alarm_sn");

        for (String mode : modes) {
            Map<String, String> map = new HashMap<>();
            map.put("checked", "false");
            map.put("content", mode);
            mData.add(map);
        }
        adapter = new FaultModeAdapter(this, mData);

        pAdapter = new FaultPhotoAdapter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "action");
        photos.add(map);
        // The photo list starts with only the placeholder, so the grid first shows just the
        // add-photo cell.
        pAdapter.setmData(photos);

        fPresenter = new OperateCFS_F_fdPresenter(this);
    }

    @Override
    protected void initView() {
        // Both branches hide iv_qr; only the node text differs. With no id, the prompt text is
        // shown, and the submit handler rejects that exact text.
        if (node_id != null) {
            tv_node.setText("编号:" + node_id);
            iv_qr.setVisibility(View.GONE);
        } else {
            tv_node.setText("请扫描NFC定位设备");
            iv_qr.setVisibility(View.GONE);
        }
        titles.get(0).setText("设备报修");
        titles.get(1).setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_mode.setLayoutManager(manager);
        rv_mode.setAdapter(adapter);

        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        rv_photo.setLayoutManager(manager1);
        rv_photo.setAdapter(pAdapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            FaultRepairActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Toggles the tapped label, then rebuilds the field text from every checked label in list
        // order. Example: checking the first and third labels gives "A,C," and the trailing comma
        // is cut to "A,C". Any hand-typed text in edt_content is replaced.
        adapter.setOnItemClickListener(position -> {
            Map<String, String> map = mData.get(position);
            if (map.get("checked").equals("true")) {
                map.put("checked", "false");
            } else {
                map.put("checked", "true");
            }
            str = new StringBuilder();
            for (Map<String, String> map1 : mData) {
                if (map1.get("checked").equals("true")) {
                    str.append(map1.get("content") + ",");
                }
            }
            if (str.length() > 0) {
                String s = str.toString().substring(0, str.length() - 1);
                edt_content.setText(s);
            } else {
                edt_content.setText("");
            }
            adapter.notifyDataSetChanged();
        });

        pAdapter.setListener(position -> {
            Map map = photos.get(position);
            // The placeholder is the only item carrying "type"; photos added by onActivityResult
            // carry "image" and open the viewer with that path as the "file" extra.
            if (map.containsKey("type")) {//添加照片
                takePhoto();
            } else if (map.containsKey("image")) {//查看照片
                String s = map.get("image").toString();
                startActivity(new Intent(FaultRepairActivity.this, ImageActivity.class).putExtra("file", s));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (map.containsKey("path")) {
                String s = map.get("path").toString();
                startActivity(new Intent(FaultRepairActivity.this, ImageActivity.class).putExtra("image", s));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        btn_update.setOnClickListener(v -> {
            if (edt_content.getText().length() == 0) {
                ComApplicaUtil.show("请输入报修内容");
                edt_content.requestFocus();
                return;
            }
            // Rejects both an empty node field and the unchanged scan prompt set in initView.
            if (tv_node.getText().length() == 0 || "请扫描NFC定位设备".equals(tv_node.getText().toString())) {
                ComApplicaUtil.show("请输入故障位置");
                tv_node.requestFocus();
                return;
            }
            faultReport = new CFS_F_fd();
            faultReport.setUid(UUIDutil.getUUID());
            faultReport.setFd_cj_person(app.getUi_userName());
            faultReport.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            faultReport.setFd_cj_dwnam(app.getCi_companyCode());
            faultReport.setFd_content(edt_content.getText().toString());
            if (node_id != null && !"".equals(node_id)) {
                faultReport.setFd_level(node_id);
            }
            faultReport.setFd_status("待派发");
            faultReport.setFd_type("XF_WB");
            faultReport.setFd_userid(app.getCi_companyCode());
            if (alarm_sn != null) {
                faultReport.setCk_uid(alarm_sn);
            }
            // The stored level is the node field's whole text, so an id shown as "编号:" plus the id
            // keeps that prefix.
            faultReport.setFd_level(tv_node.getText().toString());
            // faultReport is assigned before this call so getOperateParams, which packs it, sees
            // the new report.
            fPresenter.update();
        });
    }

    //调用相机拍照
    private void takePhoto() {
        // The camera is given a fresh MediaStore entry through EXTRA_OUTPUT, so the full image
        // lands at photoUri rather than coming back as a thumbnail in the result Intent.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建图片名称格式
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(openCameraIntent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the photo list unchanged.
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            // Compresses the captured image into a file, and the map keeps both its path and
            // PictureUtil's string form of that bitmap.
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            String imagePath = imageFile.getAbsolutePath();
            String photostring = PictureUtil.bitmapToString(imagePath);
            Map m = new HashMap<>();
            m.put("image", imagePath);
            m.put("photostring", photostring);
            m.put("imagename", Cfs119Class.getInstance().getUi_userAccount() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg");
            // Swaps the trailing placeholder for the new photo and re-adds the placeholder only
            // while fewer than four photos exist. Trace: [ph] → [p1, ph] → [p1, p2, ph] → [p1, p2,
            // p3, ph] → [p1, p2, p3, p4] with no placeholder, so a fifth capture cannot be
            // started.
            photos.remove(photos.size() - 1);
            photos.add(m);
            if (photos.size() < 4) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "action");
                photos.add(map);
            }
            pAdapter.setmData(photos);
            pAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOperateProgress() {
        // A new dialog is created on each call, and hideOperateProgress dismisses whichever one
        // was created last.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }


    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void success(String data) {
        // Only the exact string "true" closes the screen; any other reply leaves the form open
        // with no message.
        if (data.equals("true")) {
            ComApplicaUtil.show("故障点已上报!");
            finish();
            FaultRepairActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public void setOperateError(String error) {

    }

    @Override
    public Map<String, Object> getOperateParams() {
        // The map holds the report under "fd", the photo maps under "photos" and the fixed "add"
        // under "type".
        Map<String, Object> map = new HashMap<>();
        map.put("fd", faultReport);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            // skip the "add photo" placeholder item
            if (!photos.get(i).containsKey("type")) {
                list.add(photos.get(i));
            }
        }
        map.put("photos", list);
        map.put("type", "add");
        return map;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        // Only NDEF- and tech-discovered NFC intents are handled; any other action is ignored.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            readResult = NfcUtil.getInstance().readFromTag(intent);

            if (!readResult.equals("")) {
                skip();
            } else {
                ComApplicaUtil.show("此标签无数据");
            }

        }
    }


    private void skip() {
        // Expects tag text of the form prefix,id,...; the part after the first comma becomes
        // node_id and is shown in the node field. The split assumes at least one comma is present.
        if (readResult.startsWith("消防设施")) {
            String[] arr = readResult.split(",");
            tv_node.setText("编号:" + arr[1]);
            node_id = arr[1];
        } else {
            ComApplicaUtil.show("非消防设施NFC标签!");
        }

    }
}
