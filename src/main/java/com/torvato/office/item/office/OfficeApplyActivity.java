/*
 * Collects an office service request and sends it to a web service. The user picks a unit from a
 * list loaded from the server, picks one of two request types, types a description, a solution and
 * a phone number, picks a date, and can attach a photo from the camera or the album. Attached
 * pictures live in two places that are kept in step: the static Bimp.tempSelectBitmap drives the
 * grid, and Alllist holds the file paths. Each change to the pictures ends in adapter.update,
 * which refreshes the grid through a handler. Submitting runs the field checks in StrYanZheng,
 * then FileUploadTask sends the fields and the first picture.
 */
package com.torvato.office.item.office;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.analyse.analyseOfficeWB;
import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.OfficeComp;
import com.jakewharton.rxbinding.view.RxView;
import com.util.CheckNet;
import com.util.ComApplicaUtil;
import com.util.StrYanZheng;
import com.util.base.MyBaseActivity;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.camear.entity.PicInfoClass;
import com.util.dialog.ListLayoutDialog;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyGridView;
import com.util.picdown.BitmapUtiles;
import com.util.showpic.PictureUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Hosts the request form: MyBaseActivity's init hooks build the views, listeners and data, the
 * click handlers open pickers, and the two AsyncTasks talk to the service.
 */
public class OfficeApplyActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Cfs119Class app;
    private dialogUtil2 dialog;
    Button text_sbmit;
    TextView edt_unti_code;
    TextView edt_unti_name;
    EditText edt_unti_centre;
    EditText edt_unti_sbname;
    TextView edt_unti_sb_code;
    EditText edt_unti_tel_soft;
    List<TextView> tvlist;

    private GridAdapter adapter;
    private MyGridView noScrollgridview;
    private ProgressDialog pd;

    /**
     * Units returned by getDataTask, one map per unit with "UserID" and "ShortName" keys. The unit
     * picker reads it, so the list stays empty until that task finishes.
     */
    ArrayList<HashMap<String, String>> shuzuArray = new ArrayList<>();
    /**
     * The two fixed request types added in initData; each map has only a "ShortName" key.
     */
    ArrayList<HashMap<String, String>> GenghuanArray = new ArrayList<>();
    HashMap<String, String> map;
    /**
     * UserID of the chosen unit, sent apart from the displayed name; it stays empty until a unit
     * is picked.
     */
    String gh_userid = "";

    List<OfficeComp> ncs;

    /**
     * Names camera photos with a 17-digit timestamp down to milliseconds, so two photos taken in
     * the same second still get different names.
     */
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    Date date;
    private ArrayList<PicInfoClass> picInfo = new ArrayList<>();
    /**
     * Index 0 opens the camera and index 1 the album, matching the switch in dialog.
     */
    private String[] items = new String[]{"拍照", "相册"};

    private String mPhotoPath;     //拍照路径

    /**
     * Prefix for camera files; mPhotoPath appends the file name to it directly, with no separator
     * added.
     */
    private String FILE_SAVEPATH = ComApplicaUtil.Weibao_SAVEPATH();

    private ArrayList<String> QZlist = new ArrayList<>();       //本次新增的图片路径
    /**
     * Every attached path in grid order; it survives recreation through the saved state, and index
     * 0 is the picture that gets uploaded.
     */
    private ArrayList<String> Alllist = new ArrayList<>();
    /**
     * Message code sent by doPhototwo to mUIhandler to refresh the grid.
     */
    private final int INITOVER = 0;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        pd = new ProgressDialog(this);
        dialog = new dialogUtil2(this);
    }

    @Override
    protected void initView() {
        text_sbmit = (Button) findViewById(R.id.text_sbmit);
        edt_unti_code = (TextView) findViewById(R.id.edt_unti_code);
        edt_unti_name = (TextView) findViewById(R.id.edt_unti_name);
        edt_unti_centre = (EditText) findViewById(R.id.edt_unti_centre);
        edt_unti_sbname = (EditText) findViewById(R.id.edt_unti_sbname);
        edt_unti_sb_code = (TextView) findViewById(R.id.edt_unti_sb_code);
        edt_unti_tel_soft = (EditText) findViewById(R.id.edt_unti_tel_soft);
        noScrollgridview = (MyGridView) findViewById(R.id.edt_xjqd_photo);
        // A transparent selector stops the grid from drawing a pressed highlight over the
        // thumbnails.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        // Starts the counter thread in loading, which posts the first grid refresh.
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        // Title bar views: index 0 becomes the back button, index 1 shows the title, and index 2
        // is hidden.
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("消防办公");
        tvlist.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        text_sbmit.setOnClickListener(this);
        noScrollgridview.setOnItemClickListener(this);
        edt_unti_sb_code.setOnClickListener(this);
        edt_unti_name.setOnClickListener(this);
        edt_unti_code.setOnClickListener(this);
        // debounce emits only after 500 ms with no further taps, so a burst of taps closes the
        // screen once. debounce delivers on a background scheduler, which is why observeOn moves
        // finish back to the main thread.
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {
        // Runs in the background; the unit list fills when it ends, while the fixed types below
        // are ready at once.
        new getDataTask().execute();

        // A new map is made before each put, so the two list entries stay separate objects.
        map = new HashMap<>();
        map.put("ShortName", "故障维修");
        GenghuanArray.add(map);
        map = new HashMap<>();
        map.put("ShortName", "更换申请");
        GenghuanArray.add(map);

        // Static setting shared with the album screen, set here before the album can be opened
        // from this screen.
        ImageGridActivity.size = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bx_office;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        try {
            // The cell whose position equals the picture count is the add cell. With no pictures,
            // position 0 is that cell and opens the source dialog only when the network is up; any
            // other position previews a picture.
            if (position == Bimp.tempSelectBitmap.size()) {
                if (CheckNet.islianwang(this)) {
                    dialog(1);
                } else {
                    Toast.makeText(this, "网络异常，请先检查网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    // Alllist holds every picture in grid order, so it is indexed by grid position.
                    if (ShowPicUtil.getPhotoAll(this, Alllist.get(position), 0) == null) {
                        Toast.makeText(this, "该图片暂时不能预览", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "该图片暂时不支持预览", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the thumbnails in Bimp.tempSelectBitmap and, after them, an add cell.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // Once one picture is attached the count stays at 1, so no add cell is shown.
            // Otherwise the count is size + 1, e.g. 0 pictures gives 1 cell, which is the add
            // cell.
            if (Bimp.tempSelectBitmap.size() == 1) {
                return 1;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.img_is_upload = (ImageView) convertView
                        .findViewById(R.id.img_is_upload);
                holder.img_video = (ImageView) convertView
                        .findViewById(R.id.img_video);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (Bimp.tempSelectBitmap.size() > position) {
                // The path is kept as a tag so the video-badge check further down can read it from
                // the view itself.
                holder.img_video.setTag("" + Bimp.tempSelectBitmap.get(position).imagePath);//视频
            }
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                holder.img_is_upload.setVisibility(View.GONE);//上传状态
                holder.img_video.setVisibility(View.GONE);//视频
                if (position == 1) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                String url = Bimp.tempSelectBitmap.get(position).imagePath;
                // Detects video by a substring anywhere in the path, not only at the end; videos
                // get a 68×68 micro thumbnail instead of the stored bitmap.
                if (url.contains("mp4") || url.contains("wmv") || url.contains("avi") || url.contains("3gp")) {
                    Bitmap lastImageThumbnail = BitmapUtiles.getVideoThumbnail(url, 68, 68, MediaStore.Images.Thumbnails.MICRO_KIND);
                    holder.image.setImageBitmap(lastImageThumbnail);
                } else {
                    holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());//照片
                }
                holder.img_is_upload.setVisibility(View.VISIBLE);
                try {
                    // Upload flag "0" or "1" picks the icon, and any other value hides it. If
                    // picInfo has no entry for this position, the exception is caught and the icon
                    // keeps the image it already had.
                    if (picInfo.get(position).getIsUpload().equals("0")) {
                        holder.img_is_upload.setImageResource(R.drawable.icon_data_no_select);
                    } else if (picInfo.get(position).getIsUpload().equals("1")) {
                        holder.img_is_upload.setImageResource(R.drawable.icon_data_select);
                    } else {
                        holder.img_is_upload.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String url1 = holder.img_video.getTag().toString();
                    if (url1.contains("mp4") || url1.contains("wmv") || url1.contains("avi") || url1.contains("3gp")) {
                        if (Bimp.tempSelectBitmap.size() > position) {
                            holder.img_video.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return convertView;
        }

        /**
         * Built on the main thread along with the adapter, so the background thread in loading can
         * trigger notifyDataSetChanged through it.
         */
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        //张数
        public void loading() {
            // Steps the static counter Bimp.max toward the picture count, posting a refresh at
            // each step. A value outside 0..1 is first reset to 0. Trace with max 0 and one
            // picture: max becomes 1 and a refresh is posted; the next pass finds them equal,
            // posts again and stops. With max 1 and no pictures: max becomes 2, is reset to 0,
            // then matches and stops.
            new Thread(() -> {
                while (true) {
                    if (Bimp.max >= 0 && Bimp.max <= 1) {
                        if (Bimp.max == Bimp.tempSelectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } else {
                        Bimp.max = 0;
                    }
                }
            }).start();
        }

        /**
         * Holds a cell's child views so a recycled cell skips findViewById.
         */
        public class ViewHolder {
            ImageView image;
            ImageView img_is_upload;
            ImageView img_video;
        }
    }

    @Override
    public void onClick(View v) {
        Boolean cancelable;
        switch (v.getId()) {
            case R.id.edt_unti_code:
                cancelable = true;
                ListLayoutDialog.layDialog(this, 1, R.layout.dialog_list, cancelable, shuzuArray, "请选择单位名称");
                // The selection callback gets the index of the tapped row in the same array, so
                // the name and the UserID come from one entry.
                ListLayoutDialog.SetonZdyDialog(position -> {
                    Toast.makeText(this, "您选择了" + shuzuArray.get(position).get("ShortName"), Toast.LENGTH_SHORT).show();
                    edt_unti_code.setText("" + shuzuArray.get(position).get("ShortName"));
                    gh_userid = "" + shuzuArray.get(position).get("UserID");
                });
                break;
            case R.id.edt_unti_name:
                cancelable = true;
                ListLayoutDialog.layDialog(this, 1, R.layout.dialog_list, cancelable, GenghuanArray, "请选择更换类型");
                ListLayoutDialog.SetonZdyDialog(position -> {
                    Toast.makeText(this, "您选择了" + GenghuanArray.get(position).get("ShortName"), Toast.LENGTH_SHORT).show();
                    edt_unti_name.setText("" + GenghuanArray.get(position).get("ShortName"));
                });
                break;
            case R.id.edt_unti_sb_code:
                // Opens the managed dialog with id 0, the date picker in onCreateDialog. The
                // Activity creates a managed dialog once and reuses it afterwards.
                showDialog(0);
                break;
            case R.id.text_sbmit:
                String edt_unti_code_txt = edt_unti_code.getText().toString();
                String edt_unti_name_txt = edt_unti_name.getText().toString();
                String edt_unti_centre_txt = edt_unti_centre.getText().toString();
                String edt_unti_sbname_txt = edt_unti_sbname.getText().toString();
                String edt_unti_sb_code_txt = edt_unti_sb_code.getText().toString();
                String edt_unti_tel_soft_txt = edt_unti_tel_soft.getText().toString();

                // Each row gives a label, a maximum length, the value and a prompt; the phone row
                // carries an extra "true" flag. A false result stops the submit before anything is
                // sent.
                if (!StrYanZheng.StrYZ(this, new String[][]{
                        {"单位名称", "50", edt_unti_code_txt, "请选择     >>"},
                        {"文件类型", "50", edt_unti_name_txt, "请选择     >>"},
                        {"问题描述", "150", edt_unti_centre_txt, "请输入描述内容（150字内）"},
                        {"解决方法", "150", edt_unti_sbname_txt, "请输入解决办法（150字内）"},
                        {"预期时间", "50", edt_unti_sb_code_txt, "请选择     >>"},
                        {"联系电话", "11", edt_unti_tel_soft_txt, "请输入11位的手机号码", "true"},
                })) return;
                new FileUploadTask().execute("");
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar time = Calendar.getInstance();
        switch (id) {
            case 0:
                // monthOfYear counts from 0, hence +1, and nothing is zero-padded: picking the 5th
                // of March gives "Y-3-5".
                DatePickerDialog.OnDateSetListener listenerDate = (view1, year, monthOfYear, dayOfMonth) -> edt_unti_sb_code.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                return new DatePickerDialog(this, listenerDate, time.get(Calendar.YEAR),
                        time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
            case 1:
                // 24-hour picker, written with a full-width colon and no padding, e.g. 9:05
                // becomes "9：5".
                TimePickerDialog.OnTimeSetListener listener = (view12, hourOfDay, minute) -> edt_unti_sb_code.setText(hourOfDay + "：" + minute);
                return new TimePickerDialog(this, listener, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true);
        }
        return null;
    }

    //弹框显示
    protected void dialog(int is) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (is == 1) {
            builder.setTitle("现场取证");
            builder.setItems(items, (dialog, which) -> {
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        takePhoto();
                        break;
                    case 1:
                        dialog.dismiss();
                        pickPhoto();
                        break;
                }
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        } else {
            builder.setTitle("您还有" + is + "张图片没有上传，是否确定放弃上传");
            builder.setPositiveButton("重新上传", (dialog, which) -> dialog.dismiss());
            builder.setNegativeButton("确定离开", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
        }
        builder.create().show();
    }

    // 拍照
    private void takePhoto() {
        // 判断是否有内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(getApplication(), "无法保存上传的照片，请检查SD卡是否被移除", Toast.LENGTH_SHORT).show();
                    return;
                }
                File destDir = new File(FILE_SAVEPATH);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                date = new Date(System.currentTimeMillis());
                // Builds the photo file path from the save directory, the 17-digit timestamp and
                // ".jpg". It is kept in mPhotoPath because the camera writes its full image to
                // EXTRA_OUTPUT, so onActivityResult has to use this stored path.
                mPhotoPath = FILE_SAVEPATH + dateFormat1.format(date) + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPhotoPath)));

                startActivityForResult(intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    // 图库相册选择图片
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setClass(this, ImageGridActivity.class);
        intent.putExtra("which", "0");
        // Request code 1 marks album results in onActivityResult and doPhototwo.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result is used only on RESULT_OK with request 0. Result code 2 is handled for
        // any request code and is how the album result arrives; RESULT_OK coming back from the
        // album is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                doPhototwo(requestCode);
            }
        } else if (resultCode == 2) {
            doPhototwo(requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void doPhototwo(int requestCode) {
        if (requestCode == 1) {
            QZlist = new ArrayList<>();
            // The album adds its picks to Bimp.tempSelectBitmap itself, so the new ones are the
            // entries past Alllist.size(). Example: Alllist has 0 paths and the grid list has 1,
            // so only index 0 is copied.
            for (int i = Alllist.size(); i < Bimp.tempSelectBitmap.size(); i++) {
                String s = Bimp.tempSelectBitmap.get(i).imagePath;
                QZlist.add(s);
            }
        } else if (requestCode == 0) {
            QZlist = new ArrayList<>();
            try {
                String s = mPhotoPath;
                QZlist.add(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Alllist takes the new paths in the order they were added to the grid, which keeps it
        // indexed like the grid.
        Alllist.addAll(QZlist);
        try {
            for (int i = 0; i < QZlist.size(); i++) {
                String s = QZlist.get(i);
                // Only camera photos need a grid entry built here; 90×65 thumbnails are made from
                // the file, while album picks are already in the list.
                if (requestCode == 0) {
                    try {
                        Bitmap c = BitmapUtiles.getImageThumbnail(s, 90, 65);
                        ImageItemTemp contentBean = new ImageItemTemp();
                        contentBean.setBitmap(c);
                        contentBean.setImagePath(s);
                        Bimp.tempSelectBitmap.add(contentBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The refresh is posted in finally, so the grid updates even when making a thumbnail
            // fails.
            Message msg = new Message();
            msg.what = INITOVER;
            mUIhandler.sendMessage(msg);
        }
    }

    Handler mUIhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INITOVER:
                    // Runs on the main thread and restarts the counter thread, which is what makes
                    // the new pictures appear.
                    adapter.update();
                    break;
            }
        }
    };

    // 保存临时路径
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the paths and the pending camera path, because the camera can cause this activity
        // to be recreated before onActivityResult runs.
        outState.putStringArrayList("QZlist", QZlist);
        outState.putStringArrayList("Alllist", Alllist);
        outState.putString("mPhotoPath", mPhotoPath);
    }

    // 获取临时路径
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        QZlist = savedInstanceState.getStringArrayList("QZlist");
        Alllist = savedInstanceState.getStringArrayList("Alllist");
        mPhotoPath = savedInstanceState.getString("mPhotoPath");
        // Rebuilds a thumbnail entry for each saved path and appends it to the static grid list.
        for (int i = 0; i < Alllist.size(); i++) {
            String TempDataImage = Alllist.get(i);

            try {
                Bitmap c = BitmapUtiles.getImageThumbnail(TempDataImage, 90, 65);
                ImageItemTemp contentBean = new ImageItemTemp();
                contentBean.setBitmap(c);
                contentBean.setImagePath(TempDataImage);
                Bimp.tempSelectBitmap.add(contentBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bimp.tempSelectBitmap is static, so it is replaced here; otherwise the next screen using
        // Bimp would start with this screen's pictures.
        Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
    }

    private class FileUploadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... judge) {
            String edt_unti_code_txt = edt_unti_code.getText().toString();
            String edt_unti_name_txt = edt_unti_name.getText().toString();
            String edt_unti_centre_txt = edt_unti_centre.getText().toString();
            String edt_unti_sbname_txt = edt_unti_sbname.getText().toString();
            String edt_unti_sb_code_txt = edt_unti_sb_code.getText().toString();
            String edt_unti_tel_soft_txt = edt_unti_tel_soft.getText().toString();
            String picData = "";
            String picName = "";
            // 只上传第一张图片
            if (Alllist.size() > 0) {
                picData = PictureUtil.bitmapToString(Alllist.get(0));
                picName = "" + Alllist.get(0);
                // Keeps only the part after the last slash, e.g. "/a/b/x.jpg" becomes "x.jpg". A
                // path with no slash is kept whole, because lastIndexOf returns -1 and the
                // substring starts at 0.
                picName = picName.substring(picName.lastIndexOf("/") + 1, picName.length());
            }

            // Sends the account, password, user name and company short name from the app
            // singleton, then the chosen unit's UserID, the six form fields, the encoded picture
            // and its file name. The service's reply text becomes the task result.
            return new service_zytz(app.getComm_ip()).getWb_insertG_WB_SQ(app.getUi_userAccount(), app.getUi_userPwd(), app.getUi_userName(), app.getCi_companySName(), gh_userid, edt_unti_code_txt, edt_unti_name_txt, edt_unti_centre_txt, edt_unti_sbname_txt, edt_unti_sb_code_txt, edt_unti_tel_soft_txt, picData, picName);
        }

        @Override
        protected void onPreExecute() {
            pd.setMessage("正在上传中...");
            pd.show();
        }

        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
            // The empty-string test is written as "".equals(result), so a null result does not
            // throw before the null check runs.
            if ("".equals(result)||result==null) {
                ComApplicaUtil.show("添加失败，请检查网络");
                return;
            }

            // A reply containing the success text sets result code 2 for the caller and closes the
            // screen; any other reply leaves the form open so the user can try again.
            if (result.contains("成功")) {
                ComApplicaUtil.show("添加成功");
                Intent intent = getIntent();
                setResult(2, intent);
                finish();
            } else {
                ComApplicaUtil.show("添加失败");
            }
        }
    }

    public class getDataTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // Asks the service for the user list with the account credentials and the fixed
            // arguments "1" and "10".
            return new service_zytz(app.getComm_ip()).getUserList(app.getUi_userAccount(), app.getUi_userPwd(), "1", "10");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            analyseOfficeWB anw = new analyseOfficeWB();

            try {
                // A parse failure is caught and leaves ncs as it was, which is null on the first
                // run, so the check below returns without filling the list.
                ncs = anw.read_GetUserList_XML(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (ncs == null) {
                return;
            }
            // Each parsed unit becomes a map with its UserID and ShortName, appended to shuzuArray
            // for the unit picker.
            for (int i = 0; i < ncs.size(); i++) {
                map = new HashMap<>();
                OfficeComp nc = ncs.get(i);
                map.put("UserID", nc.getUserID());
                map.put("ShortName", nc.getShortName());
                shuzuArray.add(map);
            }
        }
    }
}
