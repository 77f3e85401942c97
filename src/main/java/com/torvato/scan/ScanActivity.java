/*
 * Collects an on-site hazard report (a location, a description, a level picked from a popup, and
 * up to six camera photos) and hands it to OperateCFS_F_fdPresenter for upload. The activity acts
 * as the presenter's view. A submit button builds a CFS_F_fd record into the fd field and calls
 * update(), and getOperateParams packages fd with the photo entries of maps. maps is shared by the
 * photo grid, the camera result handler and the upload parameters. It holds photo entries followed
 * by at most one "type" entry, which acts as the add-photo cell. A "true" result resets the form
 * and the grid.
 */
package com.torvato.scan;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.torvato.patrol_new.presenter.OperateCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_fdView;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.customView.MyGridView;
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
import java.util.UUID;

import butterknife.BindView;
import butterknife.BindViews;

public class ScanActivity extends MyBaseActivity implements IOperateCFS_F_fdView {

    /**
     * Grid model: photo maps (with "image", "photostring" and "imagename") in capture order,
     * followed by one {"type":"action"} entry while fewer than six photos are held. The item-click
     * handler, onActivityResult and getOperateParams all recognise the add-photo cell by its
     * "type" key.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();
    private OperateCFS_F_fdPresenter fPresenter;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.btn_update)
    Button btn_update;
    // 隐患位置
    @BindView(R.id.edt_fd)
    EditText edt_fd;
    // 现场隐患内容
    @BindView(R.id.edt_fd_content)
    EditText edt_fd_content;
    private dialogUtil2 dialog;
    /**
     * Report built by the last valid submit tap. It is not cleared after a successful upload; the
     * next valid tap replaces it.
     */
    private CFS_F_fd fd;
    private Cfs119Class app = Cfs119Class.getInstance();
    private EquipPicAdapter pAdapter;
    @BindView(R.id.gv_photo)
    MyGridView gv_photo;
    private static final int CAMERANF_REQUEST = 3;
    /**
     * URI of the MediaStore row created in takePhoto. It must stay set until the camera returns,
     * because onActivityResult passes it on to locate the captured picture.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * Timestamp used in upload file names. SSSS pads the milliseconds to four digits, so 45 ms is
     * written as 0045.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    @BindView(R.id.rl_level)
    RelativeLayout rl_level;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /**
     * Level choices shown by the popup. The first entry is also the fallback written when tv_level
     * is empty.
     */
    private String[] modes = new String[]{"一般隐患", "较大隐患", "严重隐患"};
    @BindView(R.id.btn_wb)
    Button btn_wb;
    @BindViews({R.id.textView38,R.id.tvTitle})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        fPresenter = new OperateCFS_F_fdPresenter(this);
        pAdapter = new EquipPicAdapter(this);
    }

    @Override
    protected void initView() {
        // titles keeps its binding order: index 0 is textView38 and index 1 is tvTitle.
        titles.get(0).setText("现场取证");
        titles.get(1).setVisibility(View.GONE);

        iv_qr_code.setVisibility( View.GONE);
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        iv_qr_code.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, CaptureActivity.class), 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Seed the grid with only the add-photo cell, so the first tap on the grid opens the
        // camera.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "action");
        maps.add(map);
        pAdapter.setMaps(maps);
        gv_photo.setAdapter(pAdapter);
        // The cell's keys decide the action. A "type" cell starts the camera. A local "image" path
        // opens ImageActivity under the "file" extra. A "path" value is passed under the "image"
        // extra instead.
        gv_photo.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> getMap = maps.get(position);
            if (getMap.containsKey("type")) {
                takePhoto();
            } else if (getMap.containsKey("image")) {
                String path = getMap.get("image").toString();
                startActivity(new Intent(this, ImageActivity.class).putExtra("file", path));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (getMap.containsKey("path")) {
                String imgUrl = getMap.get("path").toString();
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", imgUrl));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        btn_update.setOnClickListener(v -> {
            // Both text fields must be non-empty. Otherwise nothing is built and only a toast is
            // shown.
            if (edt_fd.getText().length() > 0 && edt_fd_content.getText().length() > 0) {
                fd = new CFS_F_fd();
                fd.setUid(UUIDutil.getUUID());
                fd.setFd_cj_person(app.getUi_userName());
                fd.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                fd.setFd_cj_dwnam(app.getCi_companyCode());
                // The content is a sentence built from the user name, the creation time and the
                // typed location. The typed description goes into the detail record instead.
                fd.setFd_content(app.getUi_userName() + "于" + fd.getFd_cj_date() + "在" + edt_fd.getText().toString() + "发现隐患");
                // The level is the one picked into tv_level, "一般隐患" until one is picked.
                fd.setFd_level(tv_level.length() > 0 ? tv_level.getText().toString() : "一般隐患");
                fd.setFd_status("待派发");
                fd.setFd_type("CFS_F_CHECKPOINT");
                fd.setFd_userid(app.getCi_companyCode());
                List<CFS_F_fd.CFS_F_fdinfo> list = new ArrayList<>();
                // The inner class needs an enclosing CFS_F_fd instance, so a separate one is
                // created here. The detail is tied to the report through setCfd_fdui(fd.getUid()),
                // and its timestamp is formatted on its own call.
                CFS_F_fd.CFS_F_fdinfo f_fdinfo = new CFS_F_fd().new CFS_F_fdinfo();
                f_fdinfo.setUid(UUID.randomUUID().toString());
                f_fdinfo.setCfd_content(edt_fd_content.getText().toString());
                f_fdinfo.setCfd_level("0");
                f_fdinfo.setCfd_name(app.getUi_userName());
                f_fdinfo.setCfd_datetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                f_fdinfo.setCfd_fdui(fd.getUid());
                list.add(f_fdinfo);
                fd.setFlist(list);
                // fd must be assigned before update(), because getOperateParams reads the field
                // rather than taking an argument.
                fPresenter.update();
            } else
                ComApplicaUtil.show("信息填写不完整,请完善上报信息");
        });
        // Same required-field check as btn_update, but this builds an XF_WB report with no detail
        // list. The button is hidden at the end of initView.
        btn_wb.setOnClickListener(v -> {
            if (edt_fd.getText().length() > 0 && edt_fd_content.getText().length() > 0) {
                fd = new CFS_F_fd();
                fd.setUid(UUIDutil.getUUID());
                fd.setFd_cj_person(app.getUi_userName());
                fd.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                fd.setFd_cj_dwnam(app.getCi_companyCode());
                fd.setFd_content(edt_fd_content.getText().toString());
                fd.setFd_level(edt_fd.getText().toString());
                fd.setFd_status("待派发");
                fd.setFd_type("XF_WB");
                fd.setFd_userid(app.getCi_companyCode());
                fPresenter.update();
            } else
                ComApplicaUtil.show("信息填写不完整,请完善上报信息");
        });
        rl_level.setOnClickListener(v -> {
            showMultipleWindow(modes);
        });
        btn_wb.setVisibility(View.GONE);
    }

    /**
     * Shows a full-screen focusable popup listing tp. Picking a row writes that string into
     * tv_level and closes the popup. Tapping rl_popup closes it without any change.
     */
    private void showMultipleWindow(String[] tp) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv = popView.findViewById(R.id.lv_popup);
        RelativeLayout rl = popView.findViewById(R.id.rl_popup);
        lv.setAdapter(new MultipleWindowAdapter(tp));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            tv_level.setText(tp[position]);
            popupWindow.dismiss();
        });
        rl.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(rl, Gravity.TOP, 0, 0);
    }

    @Override
    protected void initListener() {

    }

    //调用系统拍照功能
    private void takePhoto() {
        // An empty MediaStore image row titled with the current time is inserted first. Its URI is
        // passed as EXTRA_OUTPUT so the camera writes the picture into that row.
        Intent cameraintent = new Intent("android.media.action.IMAGE_CAPTURE");
        String times = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, times);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraintent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showOperateProgress() {
        // A new dialog is created on every show, and hideOperateProgress dismisses the one made
        // last.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void success(String content) {
        // Only the exact string "true" counts as success. Any other content leaves the form, the
        // photos and fd untouched.
        if (content.equals("true")) {
            ComApplicaUtil.show("隐患上传成功!");
            // A new list replaces maps, so both the grid and later getOperateParams calls drop the
            // uploaded photos. The adapter is set again so the grid redraws.
            maps = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "action");
            maps.add(map);
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
            edt_fd.setText("");
            edt_fd.setHint("请输入隐患位置");
            edt_fd_content.setText("");
            edt_fd_content.setHint("请输入隐患描述");
        }
    }

    @Override
    public void setOperateError(String content) {
        ComApplicaUtil.show(content);
    }

    @Override
    public Map<String, Object> getOperateParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fd", fd);
        List<Map<String, Object>> list = new ArrayList<>();
        // 跳过拍照入口项，只上传照片
        for (int i = 0; i < maps.size(); i++) {
            // Example: maps of [photo1, photo2, action] gives photos [photo1, photo2].
            if (!maps.get(i).containsKey("type")) {
                list.add(maps.get(i));
            }
        }
        map.put("photos", list);
        map.put("type", "add");
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled. Cancelled captures and the request code 2
        // from the QR button fall through unhandled.
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            // The entry keeps the compressed file's path under "image" for previews, plus its
            // bitmapToString form and a generated name, which go out in the photos list.
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            String path = imageFile.getAbsolutePath();
            String photoString = PictureUtil.bitmapToString(path);
            Map<String, Object> map = new HashMap<>();
            map.put("image", path);
            map.put("photostring", photoString);
            String name = Cfs119Class.getInstance().getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg";
            map.put("imagename", name);
            // Drops the trailing add-photo cell, which is last whenever the grid starts the
            // camera. It then appends the photo and re-adds the cell only below six entries.
            // Trace: [action] becomes [p1, action]. With five photos, [p1..p5, action] becomes six
            // photos with no cell, so no further capture can start.
            maps.remove(maps.size() - 1);
            maps.add(map);
            if (maps.size() < 6) {
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("type", "action");
                maps.add(map2);
            }
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
        }
    }

    // 隐患等级选择弹窗列表适配器
    private class MultipleWindowAdapter extends BaseAdapter {
        /**
         * Strings shown one per row. The popup's click handler reads the same array by position.
         */
        private String[] datas;

        MultipleWindowAdapter(String[] data) {
            this.datas = data;
        }

        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int position) {
            return datas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Each row is inflated once, and its TextView is cached in a holder stored as the view
            // tag, then reused on recycling.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ScanActivity.this).inflate(R.layout.item_entry_windowlist, null);
                holder.tv = convertView.findViewById(R.id.tv_equip_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(datas[position]);

            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }
}
