/*
 * Shows one fire-hazard record passed in the launching Intent and lets the user re-inspect it and
 * upload the result. initNew reads the "unit" and "danger" extras and creates the presenters.
 * initData asks GetFd_infosPresenter for the per-item records, which arrive through showData and
 * fill a list whose adapter posts messages to the handler so the overall level is recomputed.
 * Camera photos are kept in two lists: mData is the upload payload and mData_new feeds the
 * new-photo grid. The update button builds a check record and calls hdPresenter.update;
 * getUpdateParams, the progress callbacks and success serve that upload. A non-null "type" extra
 * or a status of "已通过" makes the screen read-only.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.adapter.SocialUnitFdReInspectAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.GetFd_infosPresenter;
import com.torvato.beidaihe.FireInspection.presenter.UpdateHDPresenter;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.torvato.db.CFS_F_fdmodeNewDBManager;
import com.torvato.db.CFS_F_fdroleDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionDangerDetailActivity extends MyBaseActivity implements GetFd_infosView, IUpdateHDView {

    /**
     * The order of the ids fixes the indexes: 0 is the back arrow, 1 is the title text and 2 is
     * hidden in initView.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;
    /**
     * Index 0 shows the photos already on the record and index 1 shows the new photos, both server
     * and local.
     */
    @BindViews({R.id.gv_photo, R.id.gv_newphoto})
    List<GridView> gvlist;
    /**
     * Indexes used below: 3 and 4 are the yes/no toggles, 5 is the level, 6 is the deadline and 7
     * is the person responsible.
     */
    @BindViews({R.id.tv_person, R.id.tv_unit, R.id.tv_date, R.id.tv_yes, R.id.tv_no, R.id.tv_level, R.id.tv_qx, R.id.tv_zgr})
    List<TextView> tvlist;
    /**
     * Index 0 opens the date picker, 1 wraps the old photos, 2 is the add-photo button, 3 wraps
     * the new photos and 4 is always hidden.
     */
    @BindViews({R.id.rl_date, R.id.rl_photo, R.id.rl_addpic, R.id.rl_newphoto, R.id.rl_gw})
    List<RelativeLayout> rlist;
    @BindView(R.id.lv_content)
    MyListView lv_content;
    @BindView(R.id.btn_update)
    Button btn_update;

    private Cfs119Class app;
    private dialogUtil2 dialog;
    private GetFd_infosPresenter presenter;
    private SocialUnitFdReInspectAdapter adapter;
    private CFS_JX_Unit unit;
    private CFS_JX_fd danger;
    /**
     * picAdapter backs the new-photo grid and picAdapter_old backs the existing-photo grid.
     */
    private DangerPicAdapter picAdapter, picAdapter_old;
    private Uri photoUri;
    /**
     * The request code for the camera Intent, checked again in onActivityResult.
     */
    private final int CROP_2_REQUEST = 2;
    /**
     * Timestamp used to build unique upload image names.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private CFS_F_fdmodeNewDBManager db;
    private CFS_F_fdroleDBManager rdb;
    /**
     * The deadline being edited. It starts as the stored deadline, and showDatePicker both parses
     * it and overwrites it; getUpdateParams writes it back into danger.
     */
    private String date;
    /**
     * Formats the check record's timestamp.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private UpdateHDPresenter hdPresenter;
    private CFS_JXcheck_List check;
    /**
     * Holds only the photos taken on this screen, each with photostring, path and imagename. It is
     * sent as "newphotos".
     */
    private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
    /**
     * Server URLs of the record's original photos.
     */
    private List<Map<String, Object>> mData_old = new ArrayList<Map<String, Object>>();
    /**
     * Server URLs of earlier new photos plus the photos taken locally. Its size enforces the
     * nine-photo cap.
     */
    private List<Map<String, Object>> mData_new = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    /**
     * Per-item records. showData replaces this list, and the handler, the button and
     * getUpdateParams all scan it.
     */
    private List<CFS_F_fdinfo> infos = new ArrayList<CFS_F_fdinfo>();
    private List<CFS_F_fdmode> modes = new ArrayList<CFS_F_fdmode>();
    /**
     * The overall hazard level that is sent on upload. It starts as the stored level and the
     * handler recomputes it.
     */
    private String level;
    /**
     * Scratch count of items whose level is not "已整改". The date row and the update button recount
     * it before use.
     */
    private int index = 0;
    /**
     * When the "type" extra is present, the screen only displays the record.
     */
    private String type;
    private String jd;
    private String wd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_danger_detail;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        unit = (CFS_JX_Unit) getIntent().getSerializableExtra("unit");
        danger = (CFS_JX_fd) getIntent().getSerializableExtra("danger");
        presenter = new GetFd_infosPresenter(this);
        dialog = new dialogUtil2(this);
        picAdapter = new DangerPicAdapter(this);
        picAdapter_old = new DangerPicAdapter(this);
        // The stored deadline becomes the starting value for both the picker and the upload.
        date = danger.getFd_zg_qx_time();
        db = new CFS_F_fdmodeNewDBManager(this);
        rdb = new CFS_F_fdroleDBManager(this);
        hdPresenter = new UpdateHDPresenter(this);
        type = getIntent().getStringExtra("type");
        // Keeps the stored level so the upload still has one if the handler never runs.
        level = danger.getFd_level();
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("隐患详情");
        titles.get(2).setVisibility(View.GONE);
        tvlist.get(0).setText(danger.getFd_cj_userName());
        tvlist.get(1).setText(danger.getFd_cj_dwnam());
        tvlist.get(2).setText(danger.getFd_cj_date());
        tvlist.get(5).setText(danger.getFd_level());
        tvlist.get(6).setText(danger.getFd_zg_qx_time());
        tvlist.get(7).setText(danger.getFd_zg_person());
        rlist.get(4).setVisibility(View.GONE);
        // An empty photo string hides the old-photo section. Otherwise the string is split on
        // commas, so "a.jpg,b.jpg" gives two grid entries.
        if (danger.getFd_photos().equals("")) {
            rlist.get(1).setVisibility(View.GONE);
        } else {
            rlist.get(1).setVisibility(View.VISIBLE);
            gvlist.get(0).setVisibility(View.VISIBLE);
            String[] strings = danger.getFd_photos().split(",");
            for (String s : strings) {
                // Stored names are relative, so each one is prefixed with the server address and
                // "/center/".
                String url = "http://" + app.getComm_ip() + "/center/" + s;
                Map<String, Object> map = new HashMap<>();
                map.put("path", url);
                mData_old.add(map);
            }
            picAdapter_old.setmData(mData_old);
            gvlist.get(0).setAdapter(picAdapter_old);
        }
        // Earlier new photos are loaded into mData_new but not into mData, so they are never
        // uploaded again.
        if (!danger.getFd_new_photos().equals("")){
            rlist.get(3).setVisibility(View.VISIBLE);
            String[] split = danger.getFd_new_photos().split(",");
            for (String s : split) {
                String url = "http://" + app.getComm_ip() + "/center/" + s;
                Map<String, Object> map = new HashMap<>();
                map.put("path", url);
                mData_new.add(map);
            }
            picAdapter.setmData(mData_new);
            gvlist.get(1).setAdapter(picAdapter);
            gvlist.get(1).setVisibility(View.VISIBLE);
        }

        // "1" highlights the yes toggle and "0" highlights the no toggle. Any other value leaves
        // the layout's default styling.
        if (danger.getFd_type().equals("1")) {
            tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_blue_left);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.white));
            tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_white_right);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.huise1));
        } else if (danger.getFd_type().equals("0")) {
            tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_white_left);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.huise1));
            tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_blue_right);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.white));
        }
        // Read-only mode hides the update and add-photo controls but always shows the new-photo
        // section.
        if (type!=null){
            btn_update.setVisibility(View.GONE);
            rlist.get(2).setVisibility(View.GONE);
            rlist.get(3).setVisibility(View.VISIBLE);
        }
        // A record that has already passed cannot be edited again.
        if (danger.getFd_status().equals("已通过")) {
            btn_update.setVisibility(View.GONE);
            rlist.get(2).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Both the arrow and the hardware back key go through back(), which may ask for
        // confirmation.
        titles.get(0).setOnClickListener(v -> back());
        // Editing listeners are attached only for an editable record that has not passed. The two
        // grid click listeners at the end are attached in every case.
        if (type==null){
        if (!danger.getFd_status().equals("已通过")) {
            rlist.get(2).setOnClickListener(v -> {
                // The cap counts server and local new photos together. For example, six earlier
                // photos leave room for three more.
                if (mData_new.size()==9){
                    ComApplicaUtil.show("最多可以上传9张照片");
                    return;
                }
                takePhoto();
            });
            // The deadline can only change while at least one item is not "已整改". Otherwise a tap
            // does nothing.
            rlist.get(0).setOnClickListener(v -> {
                index = 0;
                for (CFS_F_fdinfo i : infos) {
                    if (!i.getCfd_level().equals("已整改")) {
                        index++;
                    }
                }
                if (index > 0) {
                    showDatePicker();
                }
            });
            tvlist.get(3).setOnClickListener(v -> {
                tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_blue_left);
                tvlist.get(3).setTextColor(getResources().getColor(R.color.white));
                tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_white_right);
                tvlist.get(4).setTextColor(getResources().getColor(R.color.huise1));
                // The toggles change danger directly, and getUpdateParams sends that same object.
                danger.setFd_type("1");
            });
            tvlist.get(4).setOnClickListener(v -> {
                tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_white_left);
                tvlist.get(3).setTextColor(getResources().getColor(R.color.huise1));
                tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_blue_right);
                tvlist.get(4).setTextColor(getResources().getColor(R.color.white));
                danger.setFd_type("0");
            });
            // Only local photos, whose path has no "http", can be deleted. The same map object
            // sits in both lists, so removing it by position and then by identity keeps mData and
            // mData_new in sync.
            gvlist.get(1).setOnItemLongClickListener((parent, view, position, id) -> {
                Map<String, Object> map = mData_new.get(position);
                String path = map.get("path").toString();
                if (!path.contains("http")) {
                    final AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(InspectionDangerDetailActivity.this);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("是否删除该张照片?");
                    normalDialog.setPositiveButton("确定",
                            (dialog, which) -> {
                                mData_new.remove(position);
                                mData.remove(map);
                                picAdapter.setmData(mData_new);
                                picAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            });
                    normalDialog.setNegativeButton("取消",
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                    AlertDialog builder = normalDialog.create();
                    builder.show();
                    // The dialog is widened to 95% of the screen width after show(), once its
                    // window exists.
                    Display display = this.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
                    layoutParams.width = (int) (display.getWidth() * 0.95);
                    builder.getWindow().setAttributes(layoutParams);
                } else {
                    ComApplicaUtil.show("已上传的照片无法删除");
                }
                return true;
            });
        }
        // The button first recounts unresolved items. If any remain and the deadline text still
        // equals the stored deadline, it shows a toast instead of uploading. For example, 2 of 3
        // items not "已整改" with an unchanged deadline is refused.
        btn_update.setOnClickListener(v -> {
            index = 0;
            for (CFS_F_fdinfo i : infos) {
                if (!i.getCfd_level().equals("已整改")) {
                    index++;
                }
            }
            if (index > 0&&tvlist.get(6).getText().toString().equals(danger.getFd_zg_qx_time())){
                ComApplicaUtil.show("请重新指定整改期限");
            }else {
                // The check record is built from the company code, the unit's coordinates, the
                // hazard's user id, the account and the current time, and getUpdateParams sends
                // it.
                check = new CFS_JXcheck_List();
                check.setCcl_user(app.getCi_companyCode());
                check.setCcl_jd(unit.getJd());
                check.setCcl_wd(unit.getWd());
                check.setCcl_userid(danger.getFd_userid());
                check.setCcl_name(app.getUi_userAccount());
                check.setCcl_datetime(format.format(new Date(System.currentTimeMillis())));
                hdPresenter.update();
            }
        });
        }
        // Old photos are always remote, so the URL goes in the "image" extra.
        gvlist.get(0).setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = mData_old.get(position);
            String path = map.get("path").toString();
            startActivity(new Intent(this, ImageActivity.class).putExtra("image", path));
            this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        gvlist.get(1).setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = mData_new.get(position);
            String path = map.get("path").toString();
            // Server photos are passed as a URL under "image" and local captures as a file path
            // under "file".
            if (path.startsWith("http")) {
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", path));
            } else {
                startActivity(new Intent(this, ImageActivity.class).putExtra("file", map.get("path").toString()));
            }
            this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * 选择日期
     */
    private void showDatePicker() {
        // Expects the deadline to start with three dash-separated numbers. Integer.parseInt throws
        // if a part is not numeric.
        String[] split = date.split("-");
        int y = Integer.parseInt(split[0]);
        int m = Integer.parseInt(split[1]);
        int d = Integer.parseInt(split[2]);
        Calendar calendar = Calendar.getInstance();
        // The dialog is created at today's date and then moved to the stored deadline by
        // updateDate below.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialog,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear  月份是从0开始
                    String month = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                    // Zero-pads the day and month, so 5 becomes "05" and the result stays
                    // yyyy-MM-dd.
                    String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                    date = year + "-" + month + "-" + day;
                    // The button compares this displayed text against the stored deadline to
                    // decide whether a new deadline was picked.
                    tvlist.get(6).setText(date);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // DatePicker months start at zero, so a stored month of 3 is passed as 2.
        datePickerDialog.updateDate(y, m - 1, d);
        datePickerDialog.show();
    }


    /**
     * 复查结果上传参数
     */
    @Override
    public Map<String, Object> getUpdateParams() {
        Map<String, Object> map = new HashMap<>();
        // The picked deadline is written into danger only here, when the payload is built.
        danger.setFd_zg_qx_time(date);
        int index = 0;
        for (int i = 0; i < infos.size(); i++) {
            // Any item still "未整改" marks the whole hazard "未通过". For example, [已整改, 未整改] gives
            // "未通过", while an empty list gives "已通过".
            if (infos.get(i).getCfd_level().equals("未整改")) {
                index++;
            }
        }
        if (index > 0) {
            danger.setFd_status("未通过");
        } else {
            danger.setFd_status("已通过");
        }
        danger.setFd_level(level);
        map.put("danger", danger);
        map.put("infos", infos);
        map.put("check", check);
        // Only the photos taken on this screen are sent; server photos are left out.
        map.put("newphotos", mData);
        map.put("type", "update");
        return map;
    }

    /**
     * A second payload that carries only the hazard record.
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("danger", danger);
        return map;
    }


    /**
     * 展示隐患档案信息
     *
     * @param list
     */
    @Override
    public void showData(List<CFS_F_fdinfo> list) {
        // The adapter gets the handler so that item changes can trigger a level recount or a
        // refresh.
        infos = list;
        adapter = new SocialUnitFdReInspectAdapter(this, infos, handler);
        lv_content.setAdapter(adapter);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 recounts unresolved items by rank and picks the most severe level. Message
            // 1 only refreshes the list.
            if (msg.what == 0) {
                int index1 = 0;
                int index2 = 0;
                int index3 = 0;
                for (CFS_F_fdinfo info : infos) {
                    if (info.getCfd_level().equals("未整改")) {
                        // Ranks other than "1" to "3" are ignored, so such items count as no
                        // hazard.
                        switch (info.getCfd_rank()) {
                            case "1":
                                index1++;
                                break;
                            case "2":
                                index2++;
                                break;
                            case "3":
                                index3++;
                                break;
                        }
                    }
                }
                // The highest rank present wins. For example, one unresolved rank-1 item and two
                // rank-2 items give "较大隐患". With no unresolved ranked items the level is "无隐患".
                if (index3 > 0) {
                    level = "严重隐患";
                } else if (index3 == 0 && index2 > 0) {
                    level = "较大隐患";
                } else if (index3 == 0 && index2 == 0 && index1 > 0) {
                    level = "一般隐患";
                } else {
                    level = "无隐患";
                }
                tvlist.get(5).setText(level);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String format = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, format);
        // An empty MediaStore entry titled with the timestamp is created first. Its URI goes to
        // the camera as EXTRA_OUTPUT and is kept in photoUri for onActivityResult.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CROP_2_REQUEST);
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 复查记录展示加载过程
     */
    @Override
    public void showProgress() {
        // Each call creates a new dialog and stores it in the field, so hideProgress dismisses the
        // most recent one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * 上传过程
     */
    @Override
    public void showUpdateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void success(String res) {
        // Only the exact string "true" counts as success. Then RESULT_OK lets the caller react and
        // the screen closes. Any other response keeps the screen open.
        if (res.equals("true")) {
            ComApplicaUtil.show("复查结果上传成功");
            setResult(RESULT_OK);
            finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("复查结果上传失败,请检查网络环境");
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Asks for confirmation only while the record is editable and not yet passed. Every other
        // case closes at once.
        if (type == null) {
            if (!danger.getFd_status().equals("已通过")) {
                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(this);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("隐患信息尚未上传,是否退出?");
                normalDialog.setPositiveButton("确定",
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        });
                normalDialog.setNegativeButton("取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
                AlertDialog builder = normalDialog.create();
                builder.show();
                Display display = this.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
                layoutParams.width = (int) (display.getWidth() * 0.95);
                builder.getWindow().setAttributes(layoutParams);
            } else {
                finish();
                this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else {
            finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture leaves mData unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CROP_2_REQUEST) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The capture is compressed into a file. The map stores the string form of that file
            // for upload, its path for display, and a name built from the account plus
            // yyyyMMddHHmmss plus ".jpg".
            File file = PictureUtil.compressPictures(intent, photoUri, this, "消防隐患");
            map.put("photostring", PictureUtil.bitmapToString(file.getPath()));
            map.put("path", file.getPath());
            map.put("imagename", app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            // The same map is added to both lists, which the long-click delete relies on.
            mData.add(map);
            mData_new.add(map);
            picAdapter.setmData(mData_new);
            rlist.get(3).setVisibility(View.VISIBLE);
            gvlist.get(1).setVisibility(View.VISIBLE);
            // The first local photo attaches the adapter to the grid. Later photos only notify the
            // adapter.
            if (mData.size() > 1) {
                picAdapter.notifyDataSetChanged();
            } else {
                gvlist.get(1).setAdapter(picAdapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload presenter when the screen is destroyed.
        hdPresenter.onDestroy();
    }
}
