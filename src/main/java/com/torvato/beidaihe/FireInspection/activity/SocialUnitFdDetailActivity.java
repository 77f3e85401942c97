/*
 * Shows one hazard record passed in through the intent (`danger`) for re-inspection, and lets the
 * user edit and resubmit it. `initNew` reads the `danger`, `unit` and `type` extras and builds the
 * presenters and date picker; `initView` and `initListener` then read those fields. The item list
 * arrives through `showData` into `infos`, which the adapter shares with this activity and with
 * `handler`. Re-inspection photos go through the camera, a description popup and `uPresenter`, and
 * each upload rewrites `fd_new_photos`. The submit button turns the unresolved-item count into a
 * pass or fail status and sends the whole record as JSON through `oPresenter`. When the `type`
 * extra is present, the screen is read-only: no edit listeners, no add-photo tile, no submit.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.SocialUnitFdReInspectAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.GetFd_infosPresenter;
import com.torvato.beidaihe.FireInspection.presenter.OperateSocialUnitFdPresenter;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.FireInspection.view.IOperateSocialUnitFdView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.CustomDatePicker;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialUnitFdDetailActivity extends MyBaseActivity implements GetFd_infosView, IUpdateImageView, IOperateSocialUnitFdView {

    LinearLayout ll_back;
    List<TextView> titles;
    /**
     * Index order is fixed by the binding class: 0 person, 1 unit, 2 date, 3 yes toggle, 4 no
     * toggle, 5 level, 6 deadline, 7 rectifier.
     */
    List<TextView> tvlist;
    EditText edt_zg_message;
    List<GridView> gvlist;
    /**
     * Index order is fixed by the binding class: 0 deadline row, 1 original-photo row, 2 new-photo
     * row, 3 the row at index 3 (`rl_gw`).
     */
    List<RelativeLayout> rlist;

    MyListView lv_content;
    Button btn_update;
    private SocialUnitFdReInspectAdapter adapter;
    private CFS_JX_fd danger;
    /**
     * Replaced wholesale in showData; the handler and the submit button both scan it for items
     * whose cfd_level is "未整改".
     */
    private List<CFS_F_fdinfo> infos = new ArrayList<>();

    /**
     * Upload payload for the current photo: "photostring" and "path" are set after capture, and
     * "imagename" is set when the popup is confirmed; it is also returned by `getImageParams` and
     * appended to `mData_new` once the upload succeeds.
     */
    private Map<String,Object> photo_map;
    /**
     * MediaStore entry the camera writes into; onActivityResult reads the picture back from it.
     */
    private Uri photoUri;
    private final int CAMERANF_REQUEST = 3;

    private GetFd_infosPresenter fPresenter;
    private UpdateImagePresenter uPresenter;
    private EquipPicAdapter pAdapter_old,pAdapter_new;

    private Cfs119Class app = Cfs119Class.getInstance();
    private List<Map<String, Object>> mData_old = new ArrayList<>();
    /**
     * In edit mode, index 0 is a marker map with only a "type" key, drawn as the add-photo tile;
     * every later entry is a real photo.
     */
    private List<Map<String, Object>> mData_new = new ArrayList<>();
    private dialogUtil2 dialog;
    private OperateSocialUnitFdPresenter oPresenter;
    private String type;
    /**
     * 整改时间选择
     */
    private CustomDatePicker customDatePicker;

    /**
     * 单位
     */
    private SocialUnit unit;

    /**
     * This handler is given to `SocialUnitFdReInspectAdapter` in showData; message 0 recomputes
     * the overall level, and message 1 only redraws the list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Counts unresolved items by rank ("3" into s, "2" into z, "1" into y), and the
                // highest rank present decides the level; for example, two rank-"2" items and one
                // rank-"1" item give s=0 and z=2, so the result is "较大隐患".
                int s = 0, z = 0, y = 0;
                for (CFS_F_fdinfo info : infos) {
                    if (info.getCfd_level().equals("未整改")) {
                        switch (info.getCfd_rank()) {
                            case "1":
                                y++;
                                break;
                            case "2":
                                z++;
                                break;
                            case "3":
                                s++;
                                break;
                        }
                    }
                }
                if (s > 0) {
                    level = "严重隐患";
                } else if (s == 0 && z > 0) {
                    level = "较大隐患";
                } else if (s == 0 && z == 0 && y > 0) {
                    level = "一般隐患";
                } else {
                    level = "无隐患";
                }
                // Shown in the level label and also written into danger, so the next submit
                // carries it.
                tvlist.get(5).setText(level);
                danger.setFd_level(level);
                adapter.notifyDataSetChanged();
            }else if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 隐患级别
     */
    private String level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_unit_fd_detail;
    }

    @Override
    protected void initNew() {
        type = getIntent().getStringExtra("type");
        fPresenter = new GetFd_infosPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
        oPresenter = new OperateSocialUnitFdPresenter(this);
        // danger and unit must be present in the intent, since nearly every method dereferences
        // them without a null check.
        danger = (CFS_JX_fd) getIntent().getSerializableExtra("danger");
        unit = (SocialUnit)getIntent().getSerializableExtra("unit");

        //时间选择器
        customDatePicker = new CustomDatePicker(this, time -> {
            // The first 10 characters are the yyyy-MM-dd part of the picked value, matching the
            // date-only picker.
            danger.setFd_zg_qx_time(time.substring(0,10));
            tvlist.get(6).setText(time.substring(0, 10));
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    protected void initData() {
        fPresenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("隐患复查");
        titles.get(1).setVisibility(View.GONE);

        tvlist.get(0).setText(danger.getFd_cj_userName());
        tvlist.get(1).setText(danger.getFd_cj_dwnam());
        tvlist.get(2).setText(danger.getFd_cj_date());
        tvlist.get(5).setText(danger.getFd_level());
        tvlist.get(6).setText(danger.getFd_zg_qx_time());
        tvlist.get(7).setText(danger.getFd_zg_person());

        // Keeps the layout's default text when the stored message is null or empty.
        if (danger.getFd_zg_message() != null && !danger.getFd_zg_message().equals("")) {
            edt_zg_message.setText(danger.getFd_zg_message());
        }

        // Each comma-separated relative path becomes a full URL on the comm IP, and its last path
        // segment becomes the image name; for example, "upload/x/a.jpg" gives the name "a.jpg".
        if (danger.getFd_photos().equals("")) {
            rlist.get(1).setVisibility(View.GONE);
        }else{
            rlist.get(1).setVisibility(View.VISIBLE);
            gvlist.get(0).setVisibility(View.VISIBLE);
            for (String url : danger.getFd_photos().split(",")) {
                String[] names = url.split("/");
                String image = "http://" + app.getComm_ip() + "/" + url;
                Map<String, Object> map = new HashMap<>();
                map.put("path", image);
                map.put("imagename", names[names.length - 1]);
                mData_old.add(map);
            }
            pAdapter_old = new EquipPicAdapter(this);
            pAdapter_old.setMaps(mData_old);
            gvlist.get(0).setAdapter(pAdapter_old);
        }

        rlist.get(3).setVisibility(View.VISIBLE);

        // The add-photo marker goes first, so it stays at index 0 ahead of the existing photos.
        if (type == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "action");
            mData_new.add(map);
        }

        // Splitting an empty string yields one empty element, which the check below skips, so a
        // record without new photos adds nothing.
        for (String s : danger.getFd_new_photos().split(",")) {
            if (!s.equals("")) {
                String[] names = s.split("/");
                String image = "http://" + app.getComm_ip() + "/" + s;
                Map<String, Object> map = new HashMap<>();
                map.put("path", image);
                map.put("imagename", names[names.length - 1]);
                mData_new.add(map);
            }
        }
        pAdapter_new = new EquipPicAdapter(this);
        pAdapter_new.setMaps(mData_new);
        gvlist.get(1).setAdapter(pAdapter_new);
        gvlist.get(1).setVisibility(View.VISIBLE);

        // fd_type "1" highlights the yes toggle and "0" the no toggle; any other value leaves the
        // layout defaults.
        if (danger.getFd_type() != null && danger.getFd_type().equals("1")) {
            tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_blue_left);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.white));
            tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_white_right);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.huise1));
        } else if(danger.getFd_type() != null && danger.getFd_type().equals("0")) {
            tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_white_left);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.huise1));
            tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_blue_right);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.white));
        }

        // Read-only mode and already-passed records both hide the submit button and the new-photo
        // row.
        if (type != null) {
            btn_update.setVisibility(View.GONE);
            rlist.get(2).setVisibility(View.GONE);
        }

        if (danger.getFd_status().equals("已通过")) {
            btn_update.setVisibility(View.GONE);
            rlist.get(2).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);//添加动画
        });

        // Deadline, toggle and submit listeners exist only in edit mode, while the two photo grids
        // stay clickable in both modes.
        if (type == null) {
            rlist.get(0).setOnClickListener(view->{
                //整改时间选择
                String now = danger.getFd_zg_qx_time();
                customDatePicker.show(now);
            });
            tvlist.get(3).setOnClickListener(view->{
                tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_blue_left);
                tvlist.get(3).setTextColor(getResources().getColor(R.color.white));
                tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_white_right);
                tvlist.get(4).setTextColor(getResources().getColor(R.color.huise1));
                danger.setFd_type("1");
            });
            tvlist.get(4).setOnClickListener(view->{
                tvlist.get(3).setBackgroundResource(R.drawable.btn_entry_white_left);
                tvlist.get(3).setTextColor(getResources().getColor(R.color.huise1));
                tvlist.get(4).setBackgroundResource(R.drawable.btn_entry_blue_right);
                tvlist.get(4).setTextColor(getResources().getColor(R.color.white));
                danger.setFd_type("0");
            });
            btn_update.setOnClickListener(view->{
                // Counts items still marked "未整改"; with zero, the record passes and is stamped
                // with the current minute as its rectification time, and otherwise it is marked
                // failed.
                int a = 0;
                for (CFS_F_fdinfo info : infos) {
                    if (info.getCfd_level().equals("未整改")) {
                        a++;
                    }
                }
                if (a == 0) {
                    danger.setFd_status("已通过");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    danger.setFd_zg_dtime(sdf.format(new Date(System.currentTimeMillis())));
                }else{
                    danger.setFd_status("未通过");
                }

                // An emptied text box does not clear a stored message; only non-empty text
                // overwrites it.
                if (edt_zg_message.getText().length()>0) {
                    danger.setFd_zg_message(edt_zg_message.getText().toString());
                }
                // The item list is attached before operate, because getOperateParmas serializes
                // danger together with flist.
                danger.setFlist(infos);
                oPresenter.operate();
            });
        }
        gvlist.get(0).setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = mData_old.get(position);
            startActivity(new Intent(SocialUnitFdDetailActivity.this,ImageActivity.class).putExtra("image", map.get("path").toString()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//添加动画
        });
        gvlist.get(1).setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = mData_new.get(position);
            // The marker tile opens the camera; server images (with an http prefix) are opened by
            // URL, and freshly captured ones by local file path.
            if (map.containsKey("type")) {
                takePhoto();
            }else if (map.containsKey("path")) {
                String path = map.get("path").toString();
                if (path.startsWith("http")) {
                    startActivity(new Intent(SocialUnitFdDetailActivity.this,ImageActivity.class).putExtra("image", path));
                }else{
                    startActivity(new Intent(SocialUnitFdDetailActivity.this,ImageActivity.class).putExtra("file", map.get("path").toString()));
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//添加动画
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures do nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERANF_REQUEST:
                photo_map = new HashMap<>();
                // Compresses the captured image into a file and stores both its string form and
                // its path; the upload waits until the user names the photo in showWindow.
                File f = PictureUtil.compressPictures(data, photoUri, SocialUnitFdDetailActivity.this, "消防隐患");
                photo_map.put("photostring", PictureUtil.bitmapToString(f.getPath()));
                photo_map.put("path", f.getPath());
                showWindow();
                break;
        }
    }

    /**
     * Asks for a photo description; confirming builds the image name and starts the upload, while
     * cancelling closes the popup with no upload.
     */
    private void showWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_main = (LinearLayout) popupView.findViewById(R.id.ll_bg);
        TextView tv_ok = (TextView) popupView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        TextView tv_hint = (TextView) popupView.findViewById(R.id.tv_title);
        tv_hint.setText("请输入图片描述");

        final EditText edt_content = (EditText) popupView.findViewById(R.id.edt_content);
        edt_content.setBackgroundResource(R.drawable.search_bg);
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        edt_content.setHint("描述中不能带有符号");

        tv_ok.setOnClickListener(view->{
            // The name is the unit's A1 value, "_隐患复查_", the description, "_", a timestamp to the
            // second and ".jpg"; imageSuccess later rebuilds the stored paths from this name.
            photo_map.put("imagename", unit.getA1()+"_隐患复查_" + edt_content.getText().toString() +"_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis())) + ".jpg");
            uPresenter.update();
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(view->popupWindow.dismiss());

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(ll_main, Gravity.CENTER,0,0);
    }

    /**
     * Inserts an empty MediaStore image titled with a timestamp, and the camera writes its output
     * into that entry.
     */
    private void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String photoname = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        // 指定调用相机拍照后照片的储存路径
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, photoname);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    //查看隐患详情
    @Override
    public void showProgress() {
        // All three progress pairs share the single dialog field, so each hide dismisses whichever
        // dialog was shown last.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show("无法连接到服务器..请稍后重试");
    }

    /**
     * Request parameters for the item-list load started in initData.
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String , Object> map = new HashMap<>();
        map.put("danger", danger);
        return map;
    }

    @Override
    public void showData(List<CFS_F_fdinfo> fdinfos) {
        infos = fdinfos;
        adapter = new SocialUnitFdReInspectAdapter(this,infos,handler);
        lv_content.setAdapter(adapter);
    }

    /*上传信息*/
    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    /**
     * Sends the whole record, including status, type, deadline, photos and item list, as one JSON
     * string with the operate flag "update".
     */
    @Override
    public Map<String, String> getOperateParmas() {
        Map<String , String> map = new HashMap<>();
        map.put("operate", "update");
        map.put("fd_json", new Gson().toJson(danger));
        return map;
    }

    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show("无法连接到服务器..请稍后重试");
    }

    @Override
    public void showOperateResult(String result) {
        // Only the exact string "true" counts as success; it returns RESULT_OK to the caller and
        // closes the screen.
        if (result.equals("true")) {
            ComApplicaUtil.show("隐患信息修改成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);//添加动画
        }else{
            ComApplicaUtil.show("隐患信息上传失败,请重试");
        }
    }

    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show("无法连接到服务器..请稍后重试");
    }

    @Override
    public void imageSuccess(String result) {
        if (result.equals("true")) {
            ComApplicaUtil.show("图片上传成功");
            // The uploaded photo is kept with its local path, so tapping it opens the file rather
            // than a URL.
            mData_new.add(photo_map);
            pAdapter_new.setMaps(mData_new);
            StringBuilder sb = new StringBuilder();
            // Starts at index 1 to skip the add-photo marker, then joins the entries with commas
            // under a fixed server folder; for example, photos a.jpg and b.jpg give
            // "upload/notification/WXZY/a.jpg,upload/notification/WXZY/b.jpg".
            for (int i = 1; i < mData_new.size(); i++) {
                sb.append("upload/notification/WXZY/" + mData_new.get(i).get("imagename").toString());
                if (i<mData_new.size()-1) {
                    sb.append(",");
                }
            }
            danger.setFd_new_photos(sb.toString());
            gvlist.get(1).setVisibility(View.VISIBLE);
            // With more than one entry the adapter is only refreshed; otherwise it is reattached
            // to the grid.
            if (mData_new.size()>1) {
                pAdapter_new.notifyDataSetChanged();
            }else{
                gvlist.get(1).setAdapter(pAdapter_new);
            }
        }else{
            ComApplicaUtil.show("图片上传失败,请重试");
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        return photo_map;
    }
}
