/*
 * Collects on-site evidence: the user enters a title, one of four kinds and a description,
 * attaches up to five photos or videos, and submits them all in one upload request. Camera,
 * recorder and picker results flow through onActivityResult into doPhototwo, which appends paths
 * to Alllist and thumbnails to the shared static Bimp.tempSelectBitmap list. Index i in both lists
 * must refer to the same file, because the grid draws from one and previews from the other. Each
 * change to that list is followed by adapter.update(), whose worker thread posts refresh messages
 * to a main-thread Handler. Submitting runs FileUploadTask, which saves each file to the local
 * database before the network call and marks it uploaded on success; a ten-second countdown then
 * closes the screen.
 */
package com.torvato.setting.item;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.db.CFS_picQzDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.CheckNet;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.camear.entity.PicInfoClass;
import com.util.camear.video.TakeVideoActivity;
import com.util.mylistview.MyGridView;
import com.util.picdown.BitmapUtiles;
import com.util.showpic.PictureUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// 现场取证
public class SceneEvidenceActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    TextView txt_back;
    TextView txtfiretitle;
    EditText edt_title,edt_content;
    Spinner spinner_kind;
    Button submit,back;

    private TimeCount time;  // 倒计时
    /**
     * qz_title and qz_content are read from the form at submit time, while qz_kind is set by the
     * spinner listener each time a kind is selected.
     */
    String qz_title,qz_kind,qz_content;
    /**
     * The selected entry's text itself, not its index, becomes qz_kind; it is sent to the server
     * and stored on every picture record.
     */
    private String[] kindNames = {"火警","故障","误报","其它"};

    private Cfs119Class app;
    private ProgressDialog pd;
    private MyGridView noScrollgridview;
    private GridAdapter adapter;
    /**
     * takePhoto appends the timestamped file name directly to this string, so it has to end with a
     * path separator for files to land inside the directory it creates.
     */
    private String FILE_SAVEPATH = ComApplicaUtil.SceneEvid();
    /**
     * Set by takePhoto and cleared by videoMethod, so an empty value means the last request-code-0
     * launch was a video recording; doPhototwo relies on this to tell photos from videos.
     */
    private String mPhotoPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_evidence;
    }

    @Override
    protected void initNew() {
        // Creates the holder of account and server details, the local evidence-photo database and
        // the progress dialog that FileUploadTask shows.
        app = Cfs119Class.getInstance();
        picInfodb = new CFS_picQzDBManager(this);
        pd = new ProgressDialog(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        txt_back = (TextView) findViewById(R.id.txt_back);
        edt_title = (EditText) findViewById(R.id.edt_title);
        edt_content = (EditText) findViewById(R.id.edt_content);
        submit = (Button) findViewById(R.id.submit);
        txtfiretitle = (TextView) findViewById(R.id.txtfiretitle);
        back = (Button) findViewById(R.id.back);
        noScrollgridview = (MyGridView) findViewById(R.id.image_show);
        txtfiretitle.setText("现场取证");

        spinner_kind = (Spinner) findViewById(R.id.spinner_kind);
        // The spinner reports its initial item once it is laid out, so qz_kind starts as the first
        // kind even if the user never touches it.
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, kindNames);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_kind.setAdapter(adapter1);
        spinner_kind.setVisibility(View.VISIBLE);

        // A transparent selector removes the default press highlight over the thumbnails.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        // Starts the refresh thread once so the grid reflects whatever Bimp.tempSelectBitmap
        // already holds; with nothing attached that is only the add cell.
        adapter.update();
        noScrollgridview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        txt_back.setOnClickListener(this);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);

        spinner_kind.setOnItemSelectedListener(new SpinnerSelectedListener());

        noScrollgridview.setOnItemClickListener(this);
    }
            @Override  // 选择图片时预览
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                try {
                    // The cell whose index equals the item count is the add button. Any smaller
                    // index is an attached file and is previewed from Alllist at the same index,
                    // which relies on the two lists staying in step.
                    if (arg2 != Bimp.tempSelectBitmap.size()) {
                        try {
                            // A null return means the preview helper could not open the file, so
                            // the user gets a toast instead of a silent tap.
                            if (ShowPicUtil.getPhotoAll(this, Alllist.get(arg2),0) == null) {
                                Toast.makeText(this, "该图片暂时不能预览",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Adding media depends on a connection check; offline users get a toast
                        // and no chooser.
                        if (CheckNet.islianwang(this)) {
                            dialog(1);
                        }else{
                            Toast.makeText(this, "网络异常，请先检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "该图片暂时不支持预览",Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Adapter over Bimp.tempSelectBitmap plus one trailing add cell. It is redrawn through
             * its own Handler each time loading() moves Bimp.max.
             */
            private class GridAdapter extends BaseAdapter {
                private boolean shape;
                public boolean isShape() {
                    return shape;
                }
                public void setShape(boolean shape) {
                    this.shape = shape;
                }

                private LayoutInflater inflater;   // 视图容器
                GridAdapter(Context context) {
                    inflater = LayoutInflater.from(context);
                }

                public void update() {
                    loading();
                }

                /**
                 * Shows one cell per item plus the add cell, capped at five. With 3 items there
                 * are 4 cells; with 5 items there are exactly 5 and no add cell.
                 */
                public int getCount() {
                    if(Bimp.tempSelectBitmap.size() == 5){
                        return 5;
                    }
                    return (Bimp.tempSelectBitmap.size() + 1);
                }

                public Object getItem(int arg0) {
                    return null;
                }
                public long getItemId(int arg0) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView,ViewGroup parent) {
                    // ViewHolder keeps the three image views in the row's tag, so recycled rows
                    // skip findViewById.
                    ViewHolder holder;
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_published_grida,
                                parent, false);
                        holder = new ViewHolder();
                        holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                        holder.img_is_upload = (ImageView) convertView.findViewById(R.id.img_is_upload);
                        holder.img_video = (ImageView) convertView.findViewById(
                             R.id.img_video);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }

                    // The path is stored in the video marker's tag so that the extension check
                    // further down reads this position's path, even on a recycled row.
                    if(Bimp.tempSelectBitmap.size() > position){
                        holder.img_video.setTag(""+Bimp.tempSelectBitmap.get(position).imagePath);
                    }
                    // The add cell shows the plus icon, and its upload and video markers are
                    // hidden.
                    if (position == Bimp.tempSelectBitmap.size()) {
                        holder.image.setImageBitmap(BitmapFactory.decodeResource(
                                getResources(), R.drawable.icon_addpic_unfocused));
                        holder.img_is_upload.setVisibility(View.GONE);
                        holder.img_video.setVisibility(View.GONE);
                        if (position == 5) {
                            holder.image.setVisibility(View.GONE);
                        }
                    } else {
                        String str = Bimp.tempSelectBitmap.get(position).imagePath;
                        // A video is recognised by its extension text appearing anywhere in the
                        // path. Videos get a 68x68 micro thumbnail extracted from the file; photos
                        // use the thumbnail bitmap already stored in the list entry.
                        if (str.contains("mp4") || str.contains("wmv")
                                || str.contains("avi") || str.contains("3gp")) {
                            Bitmap bitmap = BitmapUtiles.getVideoThumbnail(str, 68,68, MediaStore.Images.Thumbnails.MICRO_KIND);
                            holder.image.setImageBitmap(bitmap);
                        } else {
                            holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
                        }

                        holder.img_is_upload.setVisibility(View.VISIBLE);
                        try {
                            // Upload state comes from picInfo at the same index: "0" shows the
                            // not-uploaded icon, "1" the uploaded icon, and any other value hides
                            // the marker. picInfo is filled only by FileUploadTask, so before a
                            // submit the lookup throws, the exception is caught, and the marker
                            // stays visible as set just above.
                            if(picInfo.get(position).getIsUpload().equals("0")){
                                holder.img_is_upload.setImageResource(R.drawable.icon_data_no_select);
                            }else if(picInfo.get(position).getIsUpload().equals("1")) {
                                holder.img_is_upload.setImageResource(R.drawable.icon_data_select);
                            }else{
                                holder.img_is_upload.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String p = holder.img_video.getTag().toString();
                            if(p.contains("mp4") || p.contains("wmv") || p.contains("avi") || p.contains("3gp")){
                                if(Bimp.tempSelectBitmap.size() > position){
                                    holder.img_video.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return convertView;
                }

                class ViewHolder {
                    ImageView image;
                    ImageView img_is_upload;
                    ImageView img_video;
                }

                /**
                 * Runs on a worker thread and moves Bimp.max one step at a time toward the item
                 * count, posting a refresh at each step and a final one when they match. For
                 * example, max 2 with 4 items posts refreshes at 3 and 4, then stops. Max 4 with 1
                 * item climbs to 6, is reset to 0 because it left the range 0..5, rises to 1 and
                 * stops.
                 */
                public void loading() {
                    new Thread(new Runnable() {
                        public void run() {
                            while (true) {
                                if (Bimp.max >= 0 && Bimp.max <= 5) {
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
                        }
                    }).start();
                }

                /**
                 * This Handler is built when the adapter is constructed in initView on the UI
                 * thread, so notifyDataSetChanged runs there even though loading() sends its
                 * messages from a worker thread.
                 */
                Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                adapter.notifyDataSetChanged();
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };
            }

            /**
             * File object for the pending camera capture; its path is the same as mPhotoPath.
             */
            private File mPhotoFile;

            @Override
            public void onClick(View v) {
                switch (v.getId()) {		 // 返回
                    case R.id.txt_back:
                        // Leaving with attached media asks for confirmation first; with nothing
                        // attached the screen closes directly.
                        if (Alllist.size() > 0) {
                            showQuitDialog();
                        } else {
                            finish();
                        }
                        break;
                    case R.id.back:			// 返回
                        if (Alllist.size() > 0) {
                            showQuitDialog();
                        } else {
                            finish();
                        }
                        break;
                    case R.id.submit:		// 提交
                        // success becomes 1 only after a confirmed upload. After that, submit only
                        // reports completion, and the countdown also makes the button unclickable.
                        if (success == 1) {
                            Toast.makeText(this, "已全部上传完成", Toast.LENGTH_SHORT).show();
                        } else {
                            qz_title = edt_title.getText() + "";
                            qz_content = edt_content.getText() + "";
                            // One timestamp is taken per submit and shared by every file in the
                            // batch. It becomes part of each local record's idx and is also sent
                            // with the upload.
                            date = new Date(System.currentTimeMillis());
                            pic_date = dateFormat.format(date);
                            // Checks run in this order: title, kind, attached media, content. The
                            // first failure shows its message and stops the submit.
                            if(qz_title.equals("")){
                                Toast.makeText(this, "请填写取证主题", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(qz_kind.equals("")){
                                Toast.makeText(this, "请填写取证类型", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Alllist.size() == 0) {
                                Toast.makeText(this, "请拍照或者选择相册", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(qz_content.equals("")){
                                Toast.makeText(this, "请填写取证内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The upload runs off the UI thread; doInBackground does not read the
                            // string argument.
                            new FileUploadTask().execute("");
                        }
                        break;
                    case R.id.image_show:
                        // This branch opens the camera directly when online, with no chooser; it
                        // handles clicks whose view id is the grid's.
                        if (CommonUtil.checkNet(SceneEvidenceActivity.this)) {
                            takePhoto();
                        } else {
                            Toast.makeText(SceneEvidenceActivity.this, "网络异常，请先检查网络", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }

            /**
             * Builds one local record per attached file, saves them, sends all files in a single
             * service call and reports the result back to the UI as "1" or something else.
             */
            private class FileUploadTask extends AsyncTask<String, Void, String> {
                @Override
                protected String doInBackground(String... params) {
                    try {
                        // Each attached path fills one slot of imageStr and imageStrTitle by
                        // index, so the file at Alllist position t goes to upload slot t; the
                        // service call below always passes five slots.
                        for (int t = 0; t < Alllist.size(); t++) {
                            picPath = Alllist.get(t);
                            imageStr[t] = PictureUtil.bitmapToString(picPath);
                            // The title is the file name after the last slash; for example,
                            // a/b/x.jpg gives x.jpg.
                            imageStrTitle[t] = picPath.substring(picPath.lastIndexOf("/")+1, picPath.length());
                            picClass = new PicInfoClass();
                            picClass.setUserid(app.getUi_userAccount());
                            // The local key joins account, the "qz" marker, the batch timestamp
                            // and the full path, so the same file submitted twice gets two
                            // different keys.
                            picClass.setIdx(app.getUi_userAccount() + "qz" + pic_date + picPath);
                            picClass.setCompanyCode(app.getCi_companyCode());
                            picClass.setCompanySName(app.getCi_companyFName());
                            picClass.setPhotodate(pic_date);
                            picClass.setPhotoinfo("");
                            picClass.setPhotoLongName(picPath);
                            picClass.setPhotoShortName(picPath.substring(picPath.lastIndexOf("/") + 1, picPath.length()));
                            picClass.setQztitle(qz_title);
                            picClass.setQzkind(qz_kind);
                            picClass.setQzcontent(qz_content);
                            picClass.setQzpickind("现场取证");
                            // Every record starts as not uploaded and is written before the
                            // network call, so a failed upload leaves its rows in the database
                            // marked "0".
                            picClass.setIsUpload("0");
                            picInfo.add(picClass);
                        }
                        // Writes all records of this batch in one call, under the current account.
                        picInfodb.add(picInfo, app.getUi_userAccount());
                        try {
                            // One request carries the credentials, title, kind, five file/name
                            // pairs, content, the fixed evidence category and the batch timestamp;
                            // slots beyond the attached count are passed as they stand in the
                            // arrays.
                            boolean resultBoo = new service_photo(app.getComm_ip()).FileQZUploadImage(app.getUi_userAccount(), app.getUi_userPwd(), qz_title, qz_kind,
                                    imageStr[0], imageStrTitle[0], imageStr[1], imageStrTitle[1], imageStr[2], imageStrTitle[2], imageStr[3], imageStrTitle[3], imageStr[4], imageStrTitle[4], qz_content,"现场取证",pic_date);
                            // A true result sets success and marks each record "1", both in memory
                            // and in the database by its idx; any other outcome leaves the rows at
                            // "0".
                            if (resultBoo) {
                                success = 1;
                                for (int t = 0; t < Alllist.size(); t++) {
                                    picInfo.get(t).setIsUpload("1");
                                    String idx = picInfo.get(t).getIdx();
                                    picInfodb.update(app.getUi_userAccount(), idx, "1");
                                }
                            } else {
                                error = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            error = 0;
                        }
                        // Returns "1" after a confirmed upload and "0" after a rejected or thrown
                        // service call.
                        return success + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "传输出错";
                    }
                }

                @Override
                protected void onPreExecute() {
                    pd.setMessage("正在上传稍后...");
                    pd.show();
                }

                @Override
                protected void onPostExecute(String result) {
                    pd.dismiss();
                    // 出错时返回的是提示文字，按上传失败处理
                    if ("1".equals(result)) {
                        Toast.makeText(SceneEvidenceActivity.this,"上传成功,10秒内将退出此页面",Toast.LENGTH_SHORT).show();
                        // Refreshing the grid shows the uploaded icons that picInfo now carries.
                        adapter.update();
                    } else {
                        Toast.makeText(SceneEvidenceActivity.this,"上传失败,请到个人相册页面继续上传，10秒内将退出此页面",Toast.LENGTH_SHORT).show();
                    }
                    try {
                        // Whatever the outcome, a 10 s timer with 1 s ticks closes the screen;
                        // onDestroy cancels it if the activity goes away first.
                        time = new TimeCount(10000, 1000);  // 构造CountDownTimer对象
                        time.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * Countdown that disables submit and shows the seconds left on it, then finishes the
             * activity.
             */
            private class TimeCount extends CountDownTimer {
                TimeCount(long millisInFuture, long countDownInterval) {
                    super(millisInFuture, countDownInterval);
                }
                @Override
                public void onFinish() {
                    finish();
                }
                @Override
                public void onTick(long millisUntilFinished) {
                    submit.setClickable(false);
                    // Whole seconds come from integer division: 9999 ms shows 9, and 1500 ms shows
                    // 1.
                    submit.setText("退出" + millisUntilFinished / 1000 + "秒");
                }
            }

            /**
             * Indices 0 to 3 map in dialog() to camera, video recorder, image picker and video
             * picker.
             */
            private String[] items = {"拍照", "录像", "相册", "视频"};
            /**
             * Paths of all attached files in the order they were attached. Its size gates the quit
             * prompt and the submit, and entry i must match Bimp.tempSelectBitmap entry i.
             */
            private ArrayList<String> Alllist = new ArrayList<String>();
            /**
             * success is set to 1 after a confirmed upload; error is assigned 0 when the service
             * call returns false or throws.
             */
            int success = 0, error = 0;
            Date date;
            /**
             * 17-digit year-to-millisecond stamp, used both for camera file names and for the
             * batch date.
             */
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            /**
             * Five upload slots, matching the five-item cap of the grid; FileUploadTask fills them
             * by index.
             */
            String[] imageStr = new String[5];  // 定义文件名数组
            String[] imageStrTitle = new String[5];
            String pic_date;

            /**
             * A count of 1 builds the add-media chooser. Any other count builds a prompt naming
             * how many items are not uploaded, where the leave button finishes the activity and
             * the other button just closes the prompt.
             */
            protected void dialog(int count) {   // 弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (count == 1) {
                    builder.setTitle("现场取证");
                    builder.setItems(items, (dialog, which) -> {
                        switch (which) { // 判断下标
                            case 0:
                                dialog.dismiss();
                                takePhoto();  // 执行拍照
                                break;
                            case 1:
                                dialog.dismiss();
                                videoMethod();
                                break;
                            case 2:
                                dialog.dismiss();
                                pickPhoto();
                                break;
                            case 3:
                                dialog.dismiss();
                                pickVideo();
                                break;
                        }

                    });
                    builder.setNegativeButton("取消",(dialog, which) -> dialog.dismiss());
                } else {
                    builder.setTitle("您还有" + count + "张图片没有上传，是否确定放弃上传");
                    builder.setPositiveButton("重新上传", (dialog, which) -> dialog.dismiss());
                    builder.setNegativeButton("确定离开", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
                }
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            /**
             * Scratch reference, reused for each record built in FileUploadTask.
             */
            private PicInfoClass picClass;
            CFS_picQzDBManager picInfodb = null;   // 照片数据库
            private ArrayList<PicInfoClass> picInfo = new ArrayList<PicInfoClass>(); // 存放所有照片需要的信息
            // 拍照方法
            private void takePhoto() {
                // Capture needs mounted external storage, because the camera writes straight to a
                // file there.
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent startCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相机
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File dir = new File(FILE_SAVEPATH);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            date = new Date(System.currentTimeMillis());
                            // The timestamped .jpg name is unique per millisecond. It is kept in
                            // mPhotoPath so the result handler knows a photo was requested.
                            mPhotoPath = FILE_SAVEPATH + dateFormat.format(date) + ".jpg";
                            mPhotoFile = new File(mPhotoPath);
                            // EXTRA_OUTPUT makes the camera write the full image to this file, and
                            // the result intent may then carry no data; doPhototwo tolerates that.
                            startCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
                            // Request code 0 is shared with video recording; mPhotoPath tells the
                            // two apart.
                            startActivityForResult(startCameraIntent, 0);
                        } else {
                            Toast.makeText(getApplication(),"无法保存上传的照片，请检查SD卡是否被移除",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
                }
            }
            // 点击了录像后的方法
            private void videoMethod(){
                Intent intent = new Intent();
                intent.setClass(SceneEvidenceActivity.this, TakeVideoActivity.class);// 视频拍照控件
                // Clearing mPhotoPath marks this request as a video, so doPhototwo takes the path
                // from the returned videoStr extra.
                mPhotoPath = "";
                startActivityForResult(intent, 0);
            }
            private void pickPhoto() {
                Intent intent = new Intent();
                intent.setClass(this, ImageGridActivity.class);
                // "0" asks the picker for images and pickVideo passes "1" for videos. Both use
                // request code 1, for which doPhototwo reads the new entries from
                // Bimp.tempSelectBitmap, not from the result intent.
                intent.putExtra("which","0");
                startActivityForResult(intent, 1);
            }
            private void pickVideo(){
                Intent intent = new Intent();
                intent.setClass(this, ImageGridActivity.class);
                intent.putExtra("which","1");
                startActivityForResult(intent, 1);
            }
            private String picPath;
            // 重写的回调信息
            @Override
            protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                // RESULT_OK is acted on only for request code 0. Result code 2 is
                // processed for any request code.
                if (resultCode == RESULT_OK) {
                    if (requestCode == 0) {
                        doPhototwo(requestCode, data);  // 进入回调方法当中去
                    }
                } else if (resultCode == 2) {
                    doPhototwo(requestCode, data);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
            /**
             * Paths added by the most recent result; the list is also saved across recreation.
             */
            private ArrayList<String> QZlist = new ArrayList<String>(); //相册返回数组地址
            private void doPhototwo(int requestCode, Intent data) {   // 拍照后的回调方法
                // Picker results: entries past Alllist.size() in the shared list are the newly
                // picked ones. For example, with 2 attached and 4 in the list, indices 2 and 3 are
                // added.
                if (requestCode == 1) {
                    QZlist = new ArrayList<String>();
                    for (int i = Alllist.size() ; i < Bimp.tempSelectBitmap.size(); i++) {
                        String photoPath = Bimp.tempSelectBitmap.get(i).imagePath;
                        QZlist.add(photoPath);
                    }// for end
                } else if (requestCode == 0) {
                    // 拍照或录像回调
                    QZlist =  new ArrayList<String>();
                    String videoStr = "";
                    try{
                        // After a camera capture with EXTRA_OUTPUT, data can be null; the
                        // resulting exception is caught and videoStr stays empty.
                        videoStr = data.getStringExtra("videoStr");
                        if (videoStr == null) {
                            videoStr = "";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Exactly one of videoStr and mPhotoPath must be non-empty. Video only means a
                    // recording, photo path only means a photo, and both or neither is treated as
                    // a failed save.
                    if(!("").equals(videoStr) && ("").equals(mPhotoPath)){// 录像
                        QZlist.add(data.getStringExtra("videoStr"));
                    }else if(("").equals(videoStr) && !("").equals(mPhotoPath)){//拍照
                        QZlist.add(mPhotoPath);
                    }else{
                        ComApplicaUtil.show("照片或视频未能保存下来，请重试");
                        return;
                    }
                }
                // Alllist grows before thumbnails are added, so both lists gain the same new paths
                // in the same order.
                Alllist.addAll(QZlist);
                try {
                    for (int i = 0; i < QZlist.size(); i++) {
                       picPath = QZlist.get(i);
                        // Camera and recorder results need a 90x65 thumbnail entry; picker results
                        // already have theirs in Bimp.tempSelectBitmap.
                        if(requestCode == 0){
                            try{
                                Bitmap bm1 = BitmapUtiles.getImageThumbnail(
                                        picPath, 90,
                                        65);
                                ImageItemTemp takePhoto = new ImageItemTemp();
                                takePhoto.setBitmap(bm1);
                                takePhoto.setImagePath(picPath);
                                Bimp.tempSelectBitmap.add(takePhoto);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } // for
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {  // 这里不管发生什么都要执行
                    Message message = new Message();
                    message.what = 0;
                    mUIhandler.sendMessage(message); // 在这里才用handle 去发送消息，处理结果
                }
            }

            /**
             * INITOVER, posted by doPhototwo, restarts the grid's refresh thread from the UI
             * thread.
             */
            private final int INITOVER = 0;
            Handler mUIhandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case INITOVER:
                            adapter.update();
                            break;
                    }
                }
            };
            @Override
            protected void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                // Saving the paths lets the screen survive being destroyed while the camera or
                // picker is in front.
                outState.putStringArrayList("QZlist", QZlist);
                outState.putStringArrayList("Alllist", Alllist);
                outState.putString("mPhotoPath", mPhotoPath);
            }
            @Override
            protected void onRestoreInstanceState(Bundle savedInstanceState) {
                super.onRestoreInstanceState(savedInstanceState);
                QZlist = savedInstanceState.getStringArrayList("QZlist");
                Alllist = savedInstanceState.getStringArrayList("Alllist");
                mPhotoPath = savedInstanceState.getString("mPhotoPath");
                // Rebuilds a thumbnail entry in the static list for every restored path, so the
                // grid has an item for each one.
                for (int i = 0; i < Alllist.size(); i++) {
                    String picPath = Alllist.get(i);
                    try {
                        Bitmap bm1 = BitmapUtiles.getImageThumbnail(
                                picPath, 90,
                                65);
                        ImageItemTemp takePhoto = new ImageItemTemp();
                        takePhoto.setBitmap(bm1);
                        takePhoto.setImagePath(picPath);
                        Bimp.tempSelectBitmap.add(takePhoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
            }
            @Override
            protected void onDestroy() {
                super.onDestroy();
                // Replacing the static list keeps files attached here from appearing the next time
                // this screen opens.
                Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
                // Cancelling stops the countdown from calling finish on an activity that is
                // already destroyed.
                if (time != null) {
                    time.cancel();
                }
            }

            /**
             * Confirming finishes the activity and discards the unsent attachments; cancelling
             * just closes the dialog.
             */
            public void showQuitDialog() {
                new AlertDialog.Builder(SceneEvidenceActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("退出则不能上传照片了").setPositiveButton("确定",(dialog, which) -> finish())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
            }

            /**
             * false until the first selection, which the spinner reports when first laid out. That
             * first call sets qz_kind silently; later selections also show a toast.
             */
            private boolean isFirst = false;
            private class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                    qz_kind = kindNames[arg2];
                    if(isFirst){
                        ComApplicaUtil.show("您选择的取证类型是："+kindNames[arg2]);
                    }
                    isFirst = true;
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            }
        }
