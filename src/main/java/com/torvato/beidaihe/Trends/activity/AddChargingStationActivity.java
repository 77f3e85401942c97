/*
 * Lets the user write a text entry with photos and either publish it as a new charging-station
 * item or edit an existing one passed in the intent as "dynamic". The mode is fixed in initView by
 * whether that extra is present, and stored in operate. The photo grid and the maps list it shows
 * are the shared state: the click, long-press and activity-result handlers all change maps and
 * then rebind the adapter. On publish, presenter.updateData() is called; the view callbacks below
 * report progress, errors and success, and getParams_2 builds the request map from operate, the
 * text and maps.
 */
package com.torvato.beidaihe.Trends.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.beidaihe.Trends.presenter.UpdateCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.view.UpdateCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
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

public class AddChargingStationActivity extends MyBaseActivity implements UpdateCFS_JX_dynamicView {
    @BindView(R.id.gv_photo)
    GridView gv_photo;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Index order is fixed by the binding: 0 is the back arrow, 1 the page title, 2 the
     * publish/modify action.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;

    private Cfs119Class app;
    private InspectPhotoAdapter pAdapter;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int CHOOSE_PICTURE = 2;
    private static final int CAMERANF_REQUEST = 3;

    private UpdateCFS_JX_dynamicPresenter presenter;
    /**
     * Null means add mode; in add mode a fresh entity is built on each getParams_2 call and stored
     * here.
     */
    private CFS_JX_dynamic dynamic;
    /**
     * Second-resolution stamp used for the entity uid and for uploaded image names; format1 gives
     * the readable cjd_date.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Either "add" or "update", set once in initView and read by getParams_2 to pick the request
     * shape.
     */
    private String operate;
    //图片添加及解析后的上传
    private Uri photoUri;
    private File imageFile;
    /**
     * Grid model with three kinds of entry: {"type"} is the camera tile, {"image", "photostring",
     * "imagename"} a photo picked on this device, and {"path"} a photo already on the server.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new UpdateCFS_JX_dynamicPresenter(this);
        dialog = new dialogUtil2(this);
        dynamic = (CFS_JX_dynamic) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_charging_station;
    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("新增内容");
        titles.get(2).setBackground(null);
        titles.get(2).setTextColor(getResources().getColor(R.color.white));
        titles.get(2).setTextSize(14f);

        pAdapter = new InspectPhotoAdapter(this);

        // Add mode starts with only the camera tile. Update mode never adds a tile, so no new
        // photos can be attached while editing.
        if (dynamic == null) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("type", "action");
            maps.add(map1);
            operate = "add";
            titles.get(2).setText("发布");
        } else {
            edt_content.setText(dynamic.getCjd_content());
            // The photo field is a comma-separated list; a null or empty field adds nothing, and
            // "a.jpg,b.jpg" gives two "path" entries.
            if (dynamic.getCjd_photo() != null && !"".equals(dynamic.getCjd_photo())) {
                String[] photos = dynamic.getCjd_photo().split(",");
                for (String photo : photos) {
                    //photo是photo字段中单张图片的相对路径,path是以http开头的完整网络地址
                    String path = "http://" + app.getComm_ip() + "/center/" + photo;

                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("path", path);
                    maps.add(map1);
                }
            }
            operate = "update";
            titles.get(2).setText("修改");
        }

        // An edited entry with no stored photos leaves maps empty, so the grid is hidden rather
        // than bound.
        if (maps.size() > 0) {
            pAdapter.setMaps(maps);
            gv_photo.setAdapter(pAdapter);
        } else {
            gv_photo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titles.get(0).setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        titles.get(2).setOnClickListener((v) -> {
            // Only a zero-length text is refused; text of spaces alone passes on to the presenter.
            if (edt_content.getText().toString().length() == 0) {
                ComApplicaUtil.show("请输入动态内容");
            } else {
                presenter.updateData();
            }
        });

        gv_photo.setOnItemClickListener((a, v, p, l) -> {
            // The entry's keys decide the action: the tile opens the picker, a local photo is
            // shown by file path, and a server photo by its address.
            Map<String, Object> map = maps.get(p);
            if (map.containsKey("type")) {
                showPhotoWindow();
            } else {
                if (map.containsKey("image")) {
                    String path = map.get("image").toString();
                    startActivity(new Intent(this, ImageActivity.class).putExtra("file", path));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    String path = map.get("path").toString();
                    startActivity(new Intent(this, ImageActivity.class).putExtra("image", path));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }

        });


        // A long press on a photo asks for confirmation before removing it. The adapter is then
        // refreshed from the same list.
        gv_photo.setOnItemLongClickListener((a, v, p, l) -> {
            // The camera tile cannot be deleted; returning true consumes the press so no click
            // follows.
            if (maps.get(p).containsKey("type")) {
                return true;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("提示");
            builder1.setMessage("是否删除该照片?");
            builder1.setPositiveButton("是", (dialog, which) -> {
                // The entry is looked up again by the position captured at long-press time, before
                // the list changes.
                Map<String, Object> map = maps.get(p);
                // With six entries and no tile at the end, a tile is appended before the removal.
                // For example six photos become six photos plus tile, then five photos plus tile.
                if (maps.size() == 6 && !maps.get(maps.size() - 1).containsKey("type")) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("type", "action");
                    maps.add(map1);
                }
                // Removal is by map equality, so the first entry with equal contents is the one
                // dropped.
                maps.remove(map);
                pAdapter.setMaps(maps);
                pAdapter.notifyDataSetChanged();
                dialog.dismiss();
            });

            builder1.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            builder1.create().show();
            return true;
        });
    }

    private void showPhotoWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
        LinearLayout ll_photo = view.findViewById(R.id.ll_photo_window);
        LinearLayout ll_camer = view.findViewById(R.id.ll_camer_window);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel_window);
        LinearLayout full = view.findViewById(R.id.ll_full_userinfo);
        LinearLayout ll_file = view.findViewById(R.id.ll_file);
        // The file option of the shared popup layout is hidden, leaving gallery, camera and
        // cancel.
        ll_file.setVisibility(View.GONE);
        // A full-screen focusable popup; tapping the outer layout dismisses it just like cancel.
        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.rua));
        ll_photo.setOnClickListener((v) -> {
            pickPhoto();
            window.dismiss();
        });
        ll_camer.setOnClickListener((v) -> {
            takePhoto();
            window.dismiss();
        });
        ll_cancel.setOnClickListener((v) -> {
            window.dismiss();
        });
        full.setOnClickListener((v) -> {
            window.dismiss();
        });
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //调用系统图库
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp becomes the MediaStore title. The inserted row's URI is passed as the
        // camera's output target and kept in photoUri for onActivityResult.
        String name = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showProgress() {
        dialog.show("正在发布..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void success(String result) {
        ComApplicaUtil.show("发布成功!");
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        if ("add".equals(operate)) {
            // Leaves out the trailing camera tile so only photo maps are sent. A list of size 1 holds
            // just the tile, so no "photos" key is added. The grid's own list is not changed.
            if (maps.size() > 1) {
                map.put("photos", new ArrayList<>(maps.subList(0, maps.size() - 1)));
            }
            // Each publish attempt builds a new entity, so the uid reflects the moment of that
            // attempt.
            dynamic = new CFS_JX_dynamic();
            dynamic.setUid(format.format(new Date(System.currentTimeMillis())));
            dynamic.setCjd_title("");
            dynamic.setCjd_content(edt_content.getText().toString());
            dynamic.setCjd_name(app.getUi_userAccount());
            // New entries are created with status "1".
            dynamic.setCjd_status("1");
            dynamic.setCjd_type("充电站");
            dynamic.setCjd_date(format1.format(new Date(System.currentTimeMillis())));
            map.put("operate", "add");
            map.put("dynamic", dynamic);
        } else {
            // Update mode changes only the text of the passed-in entity and sends it in a
            // one-element list; photos are not part of this request.
            dynamic.setCjd_content(edt_content.getText().toString());
            List<CFS_JX_dynamic> list = new ArrayList<>();
            list.add(dynamic);
            map.put("operate", "update");
            map.put("list", list);
        }
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave maps untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case CHOOSE_PICTURE:
                    // The file path is read from the DATA column of the picked image. A null
                    // cursor, a missing column, no row or a null value stops here with no change
                    // to the grid.
                    Uri uri = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
                    if (cursor == null) break;
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    String photo_path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (photo_path == null) break;
                    imageFile = new File(photo_path);
                    // photostring holds what PictureUtil.bitmapToString returns for the file; with
                    // imagename it forms the per-photo data later sent under "photos".
                    String photostring = PictureUtil.bitmapToString(photo_path);
                    Map<String, Object> map0 = new HashMap();
                    map0.put("image", photo_path);
                    map0.put("photostring", photostring);
                    map0.put("imagename", app.getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg");
                    // Assumes the camera tile is the last entry: it is dropped, the photo
                    // appended, then a new tile appended, so the tile stays last. For example
                    // [tile] becomes [photo, tile].
                    maps.remove(maps.size() - 1);
                    maps.add(map0);

                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("type", "action");
                    maps.add(map1);

                    pAdapter.setMaps(maps);
                    // The grid may have been hidden or never bound, so the adapter is attached
                    // again rather than only notified.
                    gv_photo.setAdapter(pAdapter);
                    break;
                //拍照
                case CAMERANF_REQUEST: {
                    // The camera result is turned into a file by PictureUtil.compressPictures
                    // using the URI chosen in takePhoto; its absolute path then fills the same
                    // keys as a gallery pick.
                    imageFile = PictureUtil.compressPictures(data, photoUri, AddChargingStationActivity.this, "消防巡查");
                    String photo_path1 = imageFile.getAbsolutePath();
                    String photostring1 = PictureUtil.bitmapToString(photo_path1);
                    Map<String, Object> map2 = new HashMap();
                    map2.put("image", photo_path1);
                    map2.put("photostring", photostring1);
                    map2.put("imagename", app.getUi_userAccount() + format.format(new Date(System.currentTimeMillis())) + ".jpg");
                    maps.remove(maps.size() - 1);
                    maps.add(map2);

                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("type", "action");
                    maps.add(map3);

                    pAdapter.setMaps(maps);
                    gv_photo.setAdapter(pAdapter);
                    break;
                }
            }
        }
    }

    /**
     * Draws each maps entry as one grid cell, choosing the camera icon, a local file or a network
     * image by the entry's keys.
     */
    private class InspectPhotoAdapter extends BaseAdapter {
        private Context context;
        /**
         * Holds the activity's own list by reference, so later changes to it show after
         * notifyDataSetChanged or rebinding.
         */
        private List<Map<String, Object>> maps;

        InspectPhotoAdapter(Context context) {
            this.context = context;
        }

        public void setMaps(List<Map<String, Object>> maps) {
            this.maps = maps;
        }

        @Override
        public int getCount() {
            // setMaps must be called before the grid asks for a count, since maps starts null.
            return maps.size();
        }

        @Override
        public Object getItem(int position) {
            return maps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Cells are recycled; the holder keeps the found ImageView so the lookup runs once per
            // inflated view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, null);
                holder.iv_pic = convertView.findViewById(R.id.iv_photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = maps.get(position);
            if (map.containsKey("type")) {
                // Clearing first stops a pending load from a recycled cell from replacing the
                // camera icon.
                Glide.with(context).clear(holder.iv_pic);
                holder.iv_pic.setImageResource(R.drawable.camera_grid);
            } else if (map.containsKey("image")) {
                String name = map.get("image").toString();
                // Local photos load from the file, server photos from their address; either shows
                // the placeholder drawable if loading fails.
                Glide.with(context).load(new File(name)).apply(new RequestOptions().error(R.drawable.zhanwei)).into(holder.iv_pic);
            } else {
                String name = map.get("path").toString();
                Glide.with(context).load(name).apply(new RequestOptions().error(R.drawable.zhanwei)).into(holder.iv_pic);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView iv_pic;
        }
    }
}
