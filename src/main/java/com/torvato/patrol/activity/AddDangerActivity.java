/*
 * Runs the screen for adding, editing or viewing one fire hazard record, which holds a text
 * description and a list of photos. initNew reads the hazard, checkpoint uid, task uid and mode
 * from the Intent, and initData fills the text box and photo grid from any hazard passed in.
 * Photos picked from the gallery or taken with the camera arrive in onActivityResult and go into
 * mData. mData is the list shared by the grid adapter, the confirm handler and getParams_2. On
 * confirm the hazard is saved to the local database. The screen then either closes at once, or
 * starts presenter.upload(), which reads getParams_2 and reports back through the view callbacks.
 */
package com.torvato.patrol.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.db.CFS_F_fdDBManager;
import com.torvato.db.CFS_F_fdmodeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.presenter.UpdateDangerPresenter;
import com.torvato.patrol.presenter.UploadInspectRecordPresenter;
import com.torvato.patrol.view.IUpdateDangerView;
import com.torvato.patrol.view.IUploadInspectRecordView;
import com.jakewharton.rxbinding.view.RxView;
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
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class AddDangerActivity extends MyBaseActivity implements IUploadInspectRecordView, IUpdateDangerView {
    EditText edt_dangermsg;
    GridView gv_pic;
    ImageButton btn_action;
    List<TextView> tvlist;
    List<Button> btnlist;
    private CFS_F_fdmodeDBManager fdb;//模板数据管理者
    /**
     * Local hazard table. The confirm handler calls add for a new hazard and update for an
     * existing one.
     */
    private CFS_F_fdDBManager db;
    /**
     * Row that takePhoto inserts into MediaStore for the camera to write into. onActivityResult
     * reads it back for CAMERANF_REQUEST.
     */
    private Uri photoUri;
    /**
     * Templates loaded by showModeDialog. WordAdapter reads this field directly, so it must be
     * filled before the adapter is used.
     */
    private List<CFS_F_fdmode> modes;
    private UploadInspectRecordPresenter presenter;
    private Cfs119Class app;
    private FireDanger danger;
    /**
     * Second-precision stamp used in image names: the account followed by 14 digits and ".jpg".
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Creation date at minute precision, stored in fd_cj_date.
     */
    private SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private DangerPicAdapter adapter;
    /**
     * One map per photo. "path" is a local file path or a server URL, and "imagename" is a
     * generated name; photos added here also carry "photostring".
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private static final int CHOOSE_PICTURE = 2;
    private static final int CAMERANF_REQUEST = 3;
    private String mCurrentPhotoPath;//拍摄照片的路径
    /**
     * "查看" (view) hides the editing controls and turns stored photo names into server URLs. "编辑"
     * (edit) saves without uploading.
     */
    private String type="";
    private dialogUtil2 dialog;
    private UpdateDangerPresenter dangerPresenter;

    /**
     * ck_uid and t_uid are copied onto a hazard only when this screen creates it.
     */
    private String ck_uid;
    private String t_uid;
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new UploadInspectRecordPresenter(this);
        dialog = new dialogUtil2(this);
        dangerPresenter = new UpdateDangerPresenter(this);


        db=new CFS_F_fdDBManager(this);
        fdb=new CFS_F_fdmodeDBManager(this);
        danger = (FireDanger) getIntent().getSerializableExtra("danger");
        ck_uid = getIntent().getStringExtra("ck_uid");
        t_uid = getIntent().getStringExtra("t_uid");
        type=getIntent().getStringExtra("type");
    }
    /**
     * Runs only for an existing hazard. type is compared with equals, so it must be non-null
     * whenever a hazard was passed.
     */
    @Override
    protected void initData() {
        if(danger!=null){
            edt_dangermsg.setText(danger.getFd_content());
            // View mode hides the template button, the add-photo button, tvlist index 3 and the
            // confirm button, leaving the record read-only.
            if(type.equals("查看")){
                btnlist.get(0).setVisibility(View.GONE);
                btnlist.get(1).setVisibility(View.GONE);
                tvlist.get(3).setVisibility(View.GONE);
                btn_action.setVisibility(View.GONE);

            }
            // fd_photos is a comma-separated list. Splitting "a.jpg,b.jpg" gives two entries,
            // while splitting "" gives one empty element, so the check on ss[0] skips a record
            // with no photos.
            String[] ss=danger.getFd_photos().split(",");
            if(ss.length >0 && !ss[0].equals("")){
                for(String s:ss){
                    Map<String,Object> temp=new HashMap<String,Object>();
                    String path;
                    if(type.equals("查看")){
                        path="http://"+app.getComm_ip()+"/center/"+s;
                    }else{
                        path=s;
                    }
                    temp.put("path",path);
                    temp.put("imagename", app.getUi_userAccount()+formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                    mData.add(temp);
                }
                // Replaces the adapter made in initView so the grid shows the loaded photos.
                adapter=new DangerPicAdapter(this);
                adapter.setmData(mData);
                gv_pic.setAdapter(adapter);
                gv_pic.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The adapter is created here so onActivityResult has one even when initData made none.
     * Indexes into tvlist follow the order set in the view binding.
     */
    @Override
    protected void initView() {
        adapter=new DangerPicAdapter(this);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("隐患信息");
        tvlist.get(2).setVisibility(View.GONE);
        btn_action.setVisibility(View.VISIBLE);
        btn_action.setImageResource(R.drawable.ok_xungeng);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_danger;
    }

    /**
     * Each click stream is debounced by 500 ms, so a burst of taps acts once, after the last tap.
     * observeOn moves the handler back to the main thread, because debounce emits on RxJava's
     * computation scheduler.
     */
    @Override
    protected void initListener() {
        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        RxView.clicks(btnlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    showModeDialog();
                });
        RxView.clicks(btnlist.get(1))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // The photo window opens only while fewer than 6 photos are held. At 6 a
                    // message is shown instead.
                    if (mData.size() < 6) {
                        showPhotoWindow();
                    } else {
                        ComApplicaUtil.show("无法继续添加图片");
                    }
                });
        RxView.clicks(btn_action)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    // Joins the photo paths with commas and drops the trailing comma: paths a and
                    // b give "a,b," and then "a,b".
                    String path="";
                    if(mData.size()>0){//如果集合中含有图片，那么将图片路径提交
                        for(Map<String,Object> map:mData){
                            path += map.get("path").toString() + ",";
                        }
                        path = path.substring(0, path.length() - 1);
                    }
                    // An empty description blocks saving altogether.
                    if(!edt_dangermsg.getText().toString().equals("")){
                        // A new hazard gets a random UUID and starts as "未定级" (unrated) and "未整改"
                        // (not rectified). It is stored under the current user's account.
                        if(danger==null){//如果未获取到隐患信息实体，那么确定是第一次添加，需要自己生成隐患实体
                            danger=new FireDanger();
                            UUID uuid = UUID.randomUUID();
                            danger.setUid(uuid.toString());
                            if(ck_uid!=null){
                                danger.setCk_uid(ck_uid);
                            }
                            if(t_uid!=null){//如果有任务uid，则给隐患赋值
                                danger.setT_uid(t_uid);
                            }
                            danger.setFd_level("未定级");
                            danger.setFd_status("未整改");
                            danger.setFd_content(edt_dangermsg.getText().toString());
                            danger.setFd_photos(path);
                            danger.setFd_cj_person(app.getUi_userName());
                            danger.setFd_cj_date(formatter1.format(new Date(System.currentTimeMillis())));
                            danger.setFd_cj_dwnam(app.getCi_companySName());
                            danger.setFd_userid(app.getCi_companyCode());
                            db.add(danger,app.getUi_userAccount());
                        }else{//否则就是更新图片或内容
                            danger.setFd_content(edt_dangermsg.getText().toString());
                            danger.setFd_photos(path);
                            db.update(danger);
                        }
                        // With a task uid or in edit mode the screen returns RESULT_OK straight
                        // away. Otherwise the upload presenter runs, and the screen closes only
                        // when upload(String) reports success.
                        if(t_uid!=null||"编辑".equals(type)){//有任务uid或处于编辑状态时，不需要调用上传隐患
                            setResult(RESULT_OK);
                            finish();
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }else{
                            presenter.upload();
                        }
                    }else{
                        ComApplicaUtil.show("请填写隐患内容");
                    }
                });
        //gridview 点击事件，查看图片
        gv_pic.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the viewer with whatever "path" holds, which is either a local file or a
            // server URL.
            String photopath = mData.get(position).get("path").toString();
            startActivity(new Intent(this, ImageActivity.class).putExtra("file", photopath));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //gridview 长按事件，删除图片
        gv_pic.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                mData.remove(position);
                adapter.setmData(mData);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            });
            builder.setNeutralButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alert=builder.create();
            alert.show();
            return true;
        });
    }

    /**
     * Reloads templates from fdb each time. With no templates no dialog appears. Choosing one
     * replaces the whole description with the template text.
     */
    private void showModeDialog() {
        modes=fdb.query();
        if(modes.size()>0){
            AlertDialog.Builder dialog=new AlertDialog.Builder(this);
            dialog.setSingleChoiceItems(new WordAdapter(), -1, (dialogInterface, i) -> {
                edt_dangermsg.setText(modes.get(i).getFdm_content());
                dialogInterface.dismiss();
            });
            dialog.setNegativeButton("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            AlertDialog alert=dialog.create();
            alert.show();
        }
    }
    /**
     * Lists modes numbered from 1, for example "1:" followed by the first template's content.
     */
    private class WordAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return modes.size();
        }

        @Override
        public Object getItem(int position) {
            return modes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(AddDangerActivity.this).inflate(R.layout.item_dialog_wenzi, null);
            TextView textView=(TextView)view.findViewById(R.id.tv_content);
            textView.setText((position+1)+":"+modes.get(position).getFdm_content());
            return view;
        }
    }
    @Override
    public void showUpdateDangerProgress() {
        dialog.show("隐患上传中..");
    }

    @Override
    public void hideUpdateDangerProgress() {
        dialog.dismiss();
    }

    @Override
    public void update(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void setUpdateDangerError(String s) {
        ComApplicaUtil.show(s);
    }

    /**
     * Hands the current hazard to UpdateDangerPresenter under the key "danger".
     */
    @Override
    public Map<String, Object> getUpdateDangerParams() {
        Map<String,Object>params=new HashMap<>();
        params.put("danger",danger);
        return params;
    }

    /**
     * Builds a popup with gallery, camera and cancel options. The file option and its divider v1
     * are hidden.
     */
    private void showPhotoWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_userinfo, null);
        LinearLayout photo = (LinearLayout) view.findViewById(R.id.ll_photo_window);//相册
        LinearLayout camera = (LinearLayout) view.findViewById(R.id.ll_camer_window);//照相
        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.ll_cancel_window);
        LinearLayout rootview = (LinearLayout) view.findViewById(R.id.ll_full_userinfo);
        LinearLayout file = (LinearLayout) view.findViewById(R.id.ll_file);
        View v = view.findViewById(R.id.v1);
        v.setVisibility(View.GONE);
        file.setVisibility(View.GONE);//不需要文件选项
        // The popup covers the screen. A tap on rootview outside the option rows dismisses it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.rua));
        photo.setOnClickListener(v1 -> {
            // Both options dismiss the popup after starting their action, so the popup is gone
            // before the result returns.
            if (mData.size() <= 9) {
                pickPhoto();
            } else {
                ComApplicaUtil.show("无法上传更多图片!");
            }
            window.dismiss();
        });
        camera.setOnClickListener(v12 -> {
            if (mData.size() <= 9) {
                takePhoto();
            } else {
                ComApplicaUtil.show("无法上传更多图片!");
            }
            window.dismiss();
        });
        cancel.setOnClickListener(v13 -> window.dismiss());
        rootview.setOnClickListener(v14 -> window.dismiss());
        window.setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // The popup matches the parent in both directions, so showing it at the bottom of the
        // decor view covers the whole screen.
        window.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //选择相册
    private void pickPhoto() {
        // The chosen image comes back to onActivityResult under CHOOSE_PICTURE as a content Uri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    //启动相机
    private void takePhoto() {
        // Inserts an empty MediaStore row titled with the current time and passes its Uri as
        // EXTRA_OUTPUT, so the camera writes the full image there. photoUri keeps the Uri for
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String date = sdf.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, date);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Cancelled or failed results are ignored. Each accepted photo becomes one mData entry holding
     * a path, a string form from PictureUtil.bitmapToString and a generated name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, Object> map = new HashMap<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri uri = data.getData();//获取系统返回的照片的Uri
                    // The gallery Uri is resolved to a file path through the MediaStore DATA
                    // column of its row.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};//从系统表中查询指定Uri对应的照片
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    String path = null;
                    if (cursor != null) {
                        cursor.moveToFirst();
                        path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));//获取照片路径
                        cursor.close();
                    }
                    // A pick with no cursor or no stored path adds nothing.
                    if (path == null) {
                        ComApplicaUtil.show("无法读取图片!");
                        return;
                    }
                    map.put("photostring", PictureUtil.bitmapToString(path));
                    map.put("path",path);
                    break;
                case CAMERANF_REQUEST:
                   // The camera image is compressed by PictureUtil into a file, and that file's
                   // path is what gets stored.
                   File file = PictureUtil.compressPictures(data, photoUri, this,"消防隐患");
                    String p = PictureUtil.bitmapToString(file.getPath());
                    map.put("photostring", p);
                    map.put("path",file.getPath());
                    break;
            }
            map.put("imagename",app.getUi_userAccount()+formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
            mData.add(map);
            adapter.setmData(mData);
            gv_pic.setVisibility(View.VISIBLE);
            // For the first photo the adapter is attached to the grid. Later photos only need the
            // grid told that its data changed.
            if (mData.size() > 1) {
                adapter.notifyDataSetChanged();
            } else {
                gv_pic.setAdapter(adapter);
            }
        }
    }

    /**
     * Leaves without setResult, so the caller receives the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showUploadProgress() {
        dialog.show("上传隐患..");
    }

    @Override
    public void hideUploadProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    /**
     * Only the exact string "成功" (success) closes the screen with RESULT_OK. Any other text leaves
     * it open.
     */
    @Override
    public void upload(String s) {
        if(s.equals("成功")){
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
    /**
     * Flattens the hazard and its photos into indexed keys. Two photos give imagesize "2" and
     * imagepath0/1, photostring0/1 and imagename0/1.
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("danger",danger);
        if(mData.size()>0){//如果集合中含有图片，那么将图片路径提交
            map.put("imagesize", mData.size() + "");
            for (int i = 0; i < mData.size(); i++) {
                map.put("imagepath" + i, mData.get(i).get("path").toString());
                map.put("photostring" + i, mData.get(i).get("photostring").toString());
                map.put("imagename" + i,mData.get(i).get("imagename").toString() );
            }
        }
        return map;
    }
}
