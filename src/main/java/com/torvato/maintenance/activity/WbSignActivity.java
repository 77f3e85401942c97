/*
 * Shows and collects the signatures for one maintenance record. The record is loaded from the
 * local database, and its main signature is shown in iv_sign1. Its comma-separated co-signatures
 * go into maps, a list where each entry holds exactly one of the keys "url", "file", "image" or
 * "action", and that key decides how the entry is drawn and opened. An empty slot opens
 * WbSignNaturePadActivity with request 1 for the main signature or 2 for a co-signature.
 * onActivityResult writes the returned path into the record, saves it, and uploads it through the
 * presenter when the device is online; an upload failure points the record back at the local file.
 */
package com.torvato.maintenance.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.torvato.db.zhaotong.CFS_XF_JLDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维保任务签名
 */
public class WbSignActivity extends MyBaseActivity implements IUpdateImageView {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.lv_sign)
    ListView lv_sign;
    @BindView(R.id.iv_sign1)
    ImageView iv_sign1;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindViews({R.id.tv_title, R.id.tv_title2})
    List<TextView> titles;
    @BindViews({R.id.tv_date1, R.id.tv_date2})
    List<TextView> dates;
    private Cfs119Class app = Cfs119Class.getInstance();
    private dialogUtil2 dialog;
    /**
     * Database access for the record; every change to jl is written back through jdb.update.
     */
    private CFS_XF_JLDBManager jdb;
    private CFS_XF_JL jl;
    private UpdateImagePresenter presenter;
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    /**
     * Upload parameters (image, photostring, imagename) for the latest signature. A new map
     * replaces it on each pad result, and getImageParams and keepLocalSignature both read it.
     */
    private Map<String, Object> map;


    @Override
    protected void initNew() {
        // The "jl" extra is required and only its id is used. The record is then re-read from the
        // database so the screen starts from the stored copy.
        jl = (CFS_XF_JL) getIntent().getSerializableExtra("jl");
        jdb = new CFS_XF_JLDBManager(this);
        jl = jdb.queryById(jl.getId());
        presenter = new UpdateImagePresenter(this);
    }

    /**
     * Entries backing SignPicAdapter, in display order; when the add row is present it is always
     * the last entry.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();

    @Override
    protected void initView() {
        titles.get(0).setText("维保任务签名");
        titles.get(1).setVisibility(View.GONE);
        if (jl.getWb_safe_qz() != null && !"".equals(jl.getWb_safe_qz())) {
            String cs[] = jl.getWb_safe_qz().split(",");
            for (String c : cs) {
                Map<String, Object> map = new HashMap<>();
                if (c.startsWith("upload")) {
                    map.put("url", "http://" + app.getComm_ip() + "/" + c);
                    maps.add(map);
                } else {
                    map.put("file", c);
                    maps.add(map);
                }
            }
        }
        // The add-signature row follows while fewer than 6 co-signatures are stored; with none
        // stored, the list holds only this row.
        if (maps.size() < 6) {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "");
            maps.add(map);
        }

        if (jl.getWbqz() != null && !"".equals(jl.getWbqz())) {
            // For an uploaded main signature, a cached copy named by the last path segment is
            // tried first, e.g. ".../WXZY/x.jpg" becomes "/storage/emulated/0/com.torvato/x.jpg".
            // If there is no cache and no network, the image stays empty.
            if (jl.getWbqz().startsWith("upload")) {
                String cs[] = jl.getWbqz().split("/");
                File file = new File("/storage/emulated/0/com.torvato/" + cs[cs.length - 1]);
                if (file.exists()) {
                    Glide.with(this).load(file).into(iv_sign1);
                } else {
                    if (NetworkUtil.isNetworkConnected(this)) {
                        Glide.with(this).load("http://" + app.getComm_ip() + "/" + jl.getWbqz()).into(iv_sign1);
                    }
                }
            } else {
                // A main signature saved offline is a local path, and it is drawn only while that
                // file still exists.
                File file = new File(jl.getWbqz());
                if (file.exists()) Glide.with(this).load(file).into(iv_sign1);
            }
        }
        // The adapter is set only after maps is filled, so the first layout shows every entry.
        lv_sign.setAdapter(new SignPicAdapter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Saving only reports success and closes; each signature was already written to the
        // database in onActivityResult.
        btn_update.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            ComApplicaUtil.show("维保任务已保存");
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        });
        // Leaving through the back bar needs confirmation, but the confirmed path also returns
        // RESULT_OK.
        ll_back.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("无签名的维保任务是无效的,是否继续?");
            builder.setPositiveButton("是", (dialog, which) -> {
                setResult(Activity.RESULT_OK);
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            });

            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });

        // The key of the tapped entry picks the action: the add row opens the pad with request 2,
        // and any other entry opens its image full screen.
        lv_sign.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = maps.get(position);
            if (map.containsKey("action")) {
                startActivityForResult(new Intent(this, WbSignNaturePadActivity.class), 2);
            } else if (map.containsKey("image")) {
                String image = map.get("image").toString();
                if (image.startsWith("upload")) {
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("image", "http://" + app.getComm_ip() + "/" + map.get("image").toString()));
                } else {
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("file", image));
                }
            } else if (map.containsKey("url")) {
                String image = map.get("url").toString();
                // Online, the stored URL is opened. Offline, a cached copy named by the URL's last
                // segment is tried, and a toast is shown if no cache exists.
                if (NetworkUtil.isNetworkConnected(this)) {
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("image", image));
                } else {
                    String cs[] = image.split("/");
                    File file = new File("/storage/emulated/0/com.torvato/" + cs[cs.length - 1]);
                    if (file.exists()) {
                        startActivity(new Intent(this, ImageActivity.class)
                                .putExtra("file", file.getAbsolutePath()));
                    } else {
                        ComApplicaUtil.show("本地无缓存");
                    }
                }
            } else if (map.containsKey("file")) {
                startActivity(new Intent(this, ImageActivity.class)
                        .putExtra("file", map.get("file").toString()));
            }
            // The transition runs after every tap, including taps that only show the no-cache
            // toast.
            overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        });

        // An existing main signature is only shown, never replaced here; the pad with request 1
        // opens only when the record has none.
        rl_sign.setOnClickListener(v -> {
            if (jl.getWbqz() != null && !"".equals(jl.getWbqz())) {
                if (jl.getWbqz().startsWith("upload")) {
                    if (NetworkUtil.isNetworkConnected(this)) {
                        startActivity(new Intent(this, ImageActivity.class)
                                .putExtra("image", "http://" + app.getComm_ip() + "/" + jl.getWbqz()));
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    } else {
                        String cs[] = jl.getWbqz().split("/");
                        // For a path shaped like "upload/notification/WXZY/x.jpg", index 3 of the
                        // split is "x.jpg".
                        File file = new File("/storage/emulated/0/com.torvato/" + cs[3]);
                        if (file.exists()) {
                            startActivity(new Intent(this, ImageActivity.class)
                                    .putExtra("file", file.getAbsolutePath()));
                        } else {
                            ComApplicaUtil.show("本地无缓存");
                        }
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                } else {
                    startActivity(new Intent(this, ImageActivity.class)
                            .putExtra("file", jl.getWbqz()));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);

                }
            } else {
                startActivityForResult(new Intent(this, WbSignNaturePadActivity.class), 1);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pad closed without saving gives no data, so the method stops before it reads the
        // "file" extra.
        if (resultCode != Activity.RESULT_OK)
            return;
        File file = new File(data.getStringExtra("file"));
        String info = data.getStringExtra("content");
        String imagePath = file.getAbsolutePath();
        // The image is converted to a string and kept under "photostring" with the path and file
        // name as upload parameters.
        String imagebitmap = PictureUtil.bitmapToString(imagePath);
        map = new HashMap<>();
        map.put("image", imagePath);
        map.put("photostring", imagebitmap);
        map.put("imagename", file.getName());
        switch (requestCode) {
            case 1:
                // The server path is written before any upload happens. Offline handling below, or
                // keepLocalSignature after a failed upload, replaces it with the local path.
                jl.setWbqz("upload/notification/WXZY/" + map.get("imagename").toString());
                Glide.with(this).load(file).into(iv_sign1);
                break;
            case 2:
                // The list entry is a separate map from the upload parameters, so a later result
                // that replaces map leaves the displayed entries unchanged.
                Map<String, Object> map2 = new HashMap<>();
                map2.put("image", imagePath);
                map2.put("photostring", imagebitmap);
                map2.put("imagename", file.getName());
                // replace the trailing "add signature" entry with the new signature
                maps.remove(maps.size() - 1);
                maps.add(map2);
                // Example: two signatures plus the add row make 3 entries. Removing the row leaves
                // 2 and adding the new one makes 3, which is below 6, so the row returns and the
                // list holds 4.
                if (maps.size() < 6) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "");
                    maps.add(map);
                }
                // A new adapter is set so the list redraws with the changed entries.
                lv_sign.setAdapter(new SignPicAdapter());
                // Only the online branch appends the server path here; offline, the local path is
                // appended further down instead, so each signature is appended once.
                if (NetworkUtil.isNetworkConnected(this)) {
                    StringBuilder builder;
                    if (jl.getWb_safe_qz() != null && !"".equals(jl.getWb_safe_qz())) {
                        builder = new StringBuilder(jl.getWb_safe_qz());
                        builder.append(",upload/notification/WXZY/").append(map2.get("imagename").toString());
                    } else {
                        builder = new StringBuilder();
                        builder.append("upload/notification/WXZY/").append(map2.get("imagename").toString());
                    }
                    jl.setWb_safe_qz(builder.toString());
                }
                // Sets the co-signing date in yyyy-MM-dd form.
                jl.setWb_safe_rq(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
                break;
        }

        // The record is saved before the upload starts, so the new path survives even if the
        // upload never finishes.
        jdb.update(jl);
        if (NetworkUtil.isNetworkConnected(this)) {
            presenter.update();
        } else {
            // Offline, the server path written above is overwritten with the local path, and the
            // record is saved a second time.
            if (requestCode == 1) {
                jl.setWbqz(file.getAbsolutePath());
                jdb.update(jl);
            } else if (requestCode == 2) {
                StringBuilder builder;
                if (jl.getWb_safe_qz() != null && !"".equals(jl.getWb_safe_qz())) {
                    builder = new StringBuilder(jl.getWb_safe_qz());
                    builder.append(",").append(file.getAbsolutePath());
                } else {
                    builder = new StringBuilder();
                    builder.append(file.getAbsolutePath());
                }
                jl.setWb_safe_qz(builder.toString());
                jl.setWb_safe_rq(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
                jdb.update(jl);
            }

        }
    }

    /**
     * Draws one row per maps entry, reusing rows through ViewHolder.
     */
    class SignPicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            // A row is inflated only when the list offers no recycled view; a recycled row gets
            // its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(WbSignActivity.this).inflate(R.layout.item_wb_sign, null);
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.iv_sign = convertView.findViewById(R.id.iv_sign);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = maps.get(position);
            // The row number is position + 1, so the add row is numbered too, e.g. position 0
            // shows "…人1".
            holder.tv_title.setText("消防安全(管理)人" + (position + 1));
            if (map.containsKey("image")) {
                String image = map.get("image").toString();
                // "image" entries come from this session's pad results and are always local files.
                Glide.with(WbSignActivity.this).load(new File(image)).into(holder.iv_sign);
            } else if (map.containsKey("url")) {
                if (NetworkUtil.isNetworkConnected(WbSignActivity.this)) {
                    String image = map.get("url").toString();
                    Glide.with(WbSignActivity.this).load(image).into(holder.iv_sign);
                } else {
                    // Offline, a URL entry falls back to the cached file named by its last path
                    // segment, and stays blank if that file is missing.
                    String cs[] = map.get("url").toString().split("/");
                    File file = new File("/storage/emulated/0/com.torvato/" + cs[cs.length - 1]);
                    if (file.exists()) {
                        Glide.with(WbSignActivity.this).load(file).into(holder.iv_sign);
                    }
                }
            } else if (map.containsKey("file")) {
                File file = new File(map.get("file").toString());
                if (file.exists()) Glide.with(WbSignActivity.this).load(file).into(holder.iv_sign);
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;
            ImageView iv_sign;
        }
    }

    @Override
    public void showImageProgress() {
        // A new dialog is made on each call; hideImageProgress dismisses the most recent one and
        // needs this method to have run first.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String msg) {
        ComApplicaUtil.show(msg);
        // A failed upload keeps the record pointing at the local file so the signature is still
        // shown.
        keepLocalSignature();
    }

    // Points the record back at the local file when its image did not reach the server.
    private void keepLocalSignature() {
        // Needs map from onActivityResult. Example: with imagename "abc.jpg", wb_safe_qz
        // "upload/a.jpg,upload/notification/WXZY/abc.jpg" becomes "upload/a.jpg,<local path of
        // abc.jpg>", and wbqz changes only if it equals that server path.
        String server = "upload/notification/WXZY/" + map.get("imagename").toString();
        String local = map.get("image").toString();
        if (server.equals(jl.getWbqz())) jl.setWbqz(local);
        String qz = jl.getWb_safe_qz();
        if (qz != null && !"".equals(qz)) {
            String[] cs = qz.split(",");
            for (int i = 0; i < cs.length; i++) if (cs[i].equals(server)) cs[i] = local;
            jl.setWb_safe_qz(TextUtils.join(",", cs));
        }
        jdb.update(jl);
    }

    @Override
    public void imageSuccess(String msg) {
        // Only the exact reply "true" counts as success; any other reply keeps the local path.
        if (msg.equals("true"))
            ComApplicaUtil.show("签名上传成功");
        else {
            ComApplicaUtil.show("签名上传失败");
            keepLocalSignature();
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Returns the parameters of the latest pad result; the value is null until a result
        // arrives.
        return map;
    }

    // Saves the signature as a JPEG in the public pictures directory
    public File addJpgSignatureToGallery(Bitmap signature) {
        File file = null;
        try {
            // The file name carries the current time in milliseconds, e.g.
            // "Signature_<millis>.jpg" inside Pictures/SignaturePad. An IOException from the write
            // is printed and the same File is still returned.
            file = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, file);
            scanMediaFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void scanMediaFile(File photo) {
        // The media-scan broadcast lets gallery apps list the new file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // The signature is drawn over a white canvas because JPEG stores no transparency, so
        // transparent strokes' background would otherwise not come out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 on the 0–100 JPEG scale.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log can appear even
        // though the directory is usable; the File is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    @Override
    public void onBackPressed() {
        // Same confirmation as the back bar. super is not called, so the system back key closes
        // the screen only through this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("无签名的维保任务是无效的,是否继续?");
        builder.setPositiveButton("是", (dialog, which) -> {
            dialog.dismiss();
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        });

        builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_sign;
    }
}
