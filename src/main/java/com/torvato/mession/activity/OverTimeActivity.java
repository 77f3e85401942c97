/*
 * Lets a user either extend a task's rectification deadline or record a supervision step on it,
 * once at least one photo is attached. The task comes serialized in the intent, and the mode comes
 * from the "action" extra. Each camera photo is compressed, shown in the grid and uploaded at once
 * through UpdateImagePresenter, which reads the newest photo through getImageParams. The button
 * fills the shared process record and calls OperateDM_TASK_LISTPresenter, which reads task and
 * process through getParams_2. On success the deadline mode also sends two UDP notices on a worker
 * thread; then the local copies of the task are deleted and the screen closes.
 */
package com.torvato.mession.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.DM_TASK_LISTDBManager;
import com.torvato.db.zhaotong.DM_TASK_PROCESSDBManager;
import com.torvato.login.LoginIP;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.presenter.OperateDM_TASK_LISTPresenter;
import com.torvato.mession.view.IOperateDM_TASK_LISTView;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.ServerCommunication;
import com.util.UUIDutil;
import com.util.UploadUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.CustomDatePicker;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the view for two presenters: the IOperateDM_TASK_LISTView callbacks cover the task
 * update, and the IUpdateImageView callbacks cover each photo upload.
 */
public class OverTimeActivity extends MyBaseActivity implements IOperateDM_TASK_LISTView,IUpdateImageView {
    private OperateDM_TASK_LISTPresenter taskListPresenter;
    private UpdateImagePresenter uPresenter;
    private DM_TASK_LISTDBManager db;
    private DM_TASK_PROCESSDBManager pdb;
    /**
     * Read from the "task" extra in initNew, edited in place, and sent whole as taskJson.
     */
    private DM_TASK_LIST task;
    private DM_TASK_LIST.DM_TASK_PROCESS process= new DM_TASK_LIST().new DM_TASK_PROCESS();  //增加一个进度对象（进度表）
    private  EquipPicAdapter pAdapter;
    /**
     * Timestamp for photo file names; the four S letters pad milliseconds to four digits, so 123
     * ms becomes 0123.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
    /**
     * Format of the record and execute times that are sent in the process JSON.
     */
    private SimpleDateFormat mat=  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private File imageFile;
    private dialogUtil2 dialog;
    /**
     * Upload parameters of the newest photo; replaced on each capture and returned by
     * getImageParams.
     */
    private Map<String,Object> map;
    private static final int CAMERANF_REQUEST=3;
    private Uri photoUri ;
    /**
     * Grid entries: photo maps followed by a camera placeholder keyed "type", and that placeholder
     * is dropped once six photos exist.
     */
    private List<Map<String,Object>> maps;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    /**
     * Comma-joined image names of all current photos, appended to the deadline notice.
     */
    private StringBuilder phoyos_qinghua =new StringBuilder();
    @BindView(R.id.ll_back)LinearLayout ll_back;
    @BindView(R.id.gv_image)GridView gv_image;
    @BindView(R.id.btn_update)Button btn_update;
    /**
     * Index 0 is tv_title and index 1 is tv_desc, following the order of the ids.
     */
    @BindViews({R.id.tv_title,R.id.tv_desc})List<TextView> titles;
    private UploadUtil util = new UploadUtil();
    private String action;
    private CustomDatePicker customDatePicker;
    /**
     * Assigned only in the date-picker callback, so the supervision mode never sends UDP notices;
     * it is run and cleared in success.
     */
    private Runnable pendingNotice;
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    protected void initNew() {
        db = new DM_TASK_LISTDBManager(this);
        pdb = new DM_TASK_PROCESSDBManager(this);
        fdb = new CFS_F_fdDBManager(this);
        idb = new CFS_F_fdinfoDBManager(this);
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        taskListPresenter =  new OperateDM_TASK_LISTPresenter(this);
        uPresenter =  new UpdateImagePresenter(this);
        pAdapter  = new EquipPicAdapter(this);
        action = getIntent().getStringExtra("action");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_over_time;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // Only the title and the button text depend on the mode; any other action keeps the
        // layout's text.
        if (action.equals("处置时间")){
            titles.get(0).setText("延长处置时间");
            btn_update.setText("延长处置时间");
        }

        else if (action.equals("隐患督办")){
            titles.get(0).setText("隐患督办");
            btn_update.setText("隐患督办");
        }

        // The grid starts with just the placeholder, so a maps size of 1 means no photo yet, which
        // the upload button checks.
        maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "action");
        maps.add(map);
        pAdapter.setMaps(maps);
        gv_image.setAdapter(pAdapter);
        // The picker range runs from 2010-01-01 00:00 up to 2100-01-01 00:00, so a later deadline
        // can be picked.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // When a date is picked, the record is filled as type "1" and the plan date is set.
        // Both are then sent through taskListPresenter; the UDP messages go out once the server
        // accepts them, and only when the task has remarks.
        customDatePicker = new CustomDatePicker(this, date -> {
            // A fresh ID is set on every pick, so picking again after a failed send produces a new
            // record ID.
            process.setID(UUIDutil.getUUID());
            process.setDm_task_list_id(task.getID());
            process.setRecord_type("1");
            process.setRecorder(app.getUi_userName());
            process.setRecord_time(mat.format(new Date(System.currentTimeMillis())));
            process.setExecuter(app.getUi_userName());
            process.setExecute_time(mat.format(new Date(System.currentTimeMillis())));
            process.setExecute_desc(app.getUi_userName() + "于" + format1.format(new Date(System.currentTimeMillis())) + "将工单整改期限延期至" + date);
            // The picked string becomes the task's planned completion time and also appears in the
            // execute description.
            task.setComplete_time_plan(date);

            pendingNotice = null;
            if (task.getRemarks() != null && !"".equals(task.getRemarks())) {
                // Built here but run only from success, so the notice goes out only after the
                // server accepts the update; it reads task and process when it runs.
                pendingNotice = () -> {
                    StringBuilder sb = new StringBuilder();
                    // The message is framed by "$$$@" and "@%%%" and holds "firedanger", the task
                    // code and "&"-separated fields: the text, "2", the user name, the street and
                    // the image names.
                    sb.append("$$$@");
                    sb.append("firedanger");
                    sb.append("@");
                    sb.append(task.getCode());
                    sb.append("&");
                    sb.append("针对");
                    sb.append(task.getOffice_name());
                    sb.append("的");
                    sb.append(task.getFlist().get(0).getFd_content());
                    sb.append("已处理完毕");
                    sb.append("&");
                    sb.append("2");
                    sb.append("&");
                    sb.append(app.getUi_userName());
                    sb.append("&");
                    sb.append(task.getStreet());
                    if (phoyos_qinghua != null && !"".equals(phoyos_qinghua)) {
                        sb.append("&");
                        sb.append(phoyos_qinghua);
                    }
                    sb.append("@%%%");

                    String mlistString = null;
                    try {
                        // Both sends run on the thread started in success; the one-second pause
                        // separates this notice from the following "oneprocess" message.
                        ServerCommunication.sendUdp(LoginIP.third_ip, LoginIP.third_port, sb.toString());

                        Thread.sleep(1000);
                        // The second message carries the process fields as JSON, with FILE being
                        // the comma-joined photo URLs set in onActivityResult.
                        Map<String, Object> mParams = new HashMap<>();
                        mParams.put("CODE", task.getCode());
                        mParams.put("EXECUTER", process.getExecuter());
                        mParams.put("EXECUTE_TIME", process.getExecute_time());
                        mParams.put("EXECUTE_DESC", process.getExecute_desc());
                        mParams.put("FILE", process.getFile());
                        Gson gson = new Gson();
                        mlistString = gson.toJson(mParams);
                        ServerCommunication.sendUdp(LoginIP.third_ip, LoginIP.third_port, "$$$@" +
                                "oneprocess" + "@" + mlistString + "@%%%");

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                };
            }
            // The presenter pulls its data back through getParams_2 and reports through
            // showProgress, success or setError.
            taskListPresenter.operate();
        }, "2010-01-01 00:00", "2100-01-01 00:00");

        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v->{
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        // A click on the placeholder opens the camera; a click on a photo shows it full size in
        // ImageActivity.
        gv_image.setOnItemClickListener((parent, view, position, id) -> {
            Map<String,Object> map = maps.get(position);
            if (map.containsKey("type")) {
                takePhoto();
            } else if (map.containsKey("image")) {
                String imagePath = map.get("image").toString();
                Intent intent = new Intent(OverTimeActivity.this, ImageActivity.class).putExtra("file", imagePath);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        btn_update.setOnClickListener(v->{

            if (maps.size()==1){
                ComApplicaUtil.show("请先拍照留证");
            }else {
                if (action.equals("处置时间")){
                    // The picker opens at the current minute.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm") .format(new Date(System.currentTimeMillis()));
                    customDatePicker.show(time);
                }
                else if (action.equals("隐患督办")){
                    // Supervision mode sets execution state "4" and record type "2" and sends at
                    // once, with no date and no notice.
                    task.setExecution_state("4");
                    process.setID(UUIDutil.getUUID());
                    process.setExecute_desc(app.getUi_userName() +"于"+ format1.format(new Date(System.currentTimeMillis())) +"督促联网单位处理隐患");
                    process.setDm_task_list_id(task.getID());
                    process.setRecord_type("2");
                    process.setRecorder(app.getUi_userName());
                    process.setRecord_time(mat.format(new Date(System.currentTimeMillis())));
                    process.setExecuter(app.getUi_userName());
                    process.setExecute_time(mat.format(new Date(System.currentTimeMillis())));
                    taskListPresenter.operate();
                }

            }

        });

    }
    /**
     * 到相机
     */
    private void takePhoto() {
        // An empty MediaStore row titled with the time is inserted first, and its Uri is passed as
        // EXTRA_OUTPUT so the camera writes the full image there; photoUri keeps it for
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss") .format(new Date());

        //使用content的接口可以将底层的文件地址传库上一个activity
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE,time);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        startActivityForResult(intent,CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the grid and the upload parameters unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode ==CAMERANF_REQUEST) {

            imageFile =PictureUtil.compressPictures(data,photoUri,this,"消防巡查");
            String imagePath = imageFile.getAbsolutePath();
            String imageString = PictureUtil.bitmapToString(imagePath);
            map = new HashMap<>();
            map.put("image",imagePath);
            map.put("photostring",imageString);
            // The name is the task code, a hyphen, the timestamp and ".jpg"; path puts it under
            // the upload folder that the URLs below point to.
            map.put("imagename",  task.getCode() + "-" +format.format(new Date(System.currentTimeMillis())) + ".jpg");
            map.put("path", "upload/notification/WXZY/" + map.get("imagename").toString());
            // The last entry is the placeholder here, because the camera opens only from it, and
            // the new photo takes its place.
            maps.remove(maps.size() - 1);
            maps.add(map);
            // Example: after the fifth photo the list holds five photos and a placeholder; the
            // sixth photo replaces the placeholder and none is added, so no further photo can be
            // taken.
            if (maps.size() < 6) {
                Map<String, Object> m = new HashMap<>();
                m.put("type", "action");
                maps.add(m);
            }
            pAdapter.setMaps(maps);
            gv_image.setAdapter(pAdapter);

            StringBuilder url_pic = new StringBuilder();
            phoyos_qinghua = new StringBuilder();
            // Both lists are rebuilt from scratch on every photo, from every entry of maps except
            // the camera placeholder.
            for (int i = 0; i < maps.size() - (maps.get(maps.size() - 1).containsKey("type") ? 1 : 0); i++) {
                String path = "http://" + app.getComm_ip() + "/" + maps.get(i).get("path").toString();
                String imagename = maps.get(i).get("imagename").toString();
                url_pic.append(path).append(",");
                phoyos_qinghua.append(imagename).append(",");
            }
            String url = url_pic.substring(0, url_pic.length() - 1);
            url_pic = new StringBuilder(url);
            String pic = phoyos_qinghua.substring(0, phoyos_qinghua.length() - 1);
            phoyos_qinghua = new StringBuilder(pic);
            process.setFile(url_pic.toString());

            // Only the newest photo is uploaded, since getImageParams returns map.
            uPresenter.update();
        }

    }


    @Override
    public void showImageProgress() {
        // showImageProgress and showProgress both store a new dialog in the shared field, and each
        // hide method dismisses whichever dialog is stored.
        dialog =new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void imageSuccess(String s) {
        ComApplicaUtil.show("文件上传成功");
    }

    @Override
    public Map<String, Object> getImageParams() {
        return map;
    }
    @Override
    public void showProgress() {
        dialog =new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);

    }

    @Override
    public void success(String s) {
        ComApplicaUtil.show("上报成功!");
        if (pendingNotice != null) {
            // Runs on its own thread because the notice sleeps and does network I/O; clearing the
            // field keeps a later success from sending it again.
            new Thread(pendingNotice).start();
            pendingNotice = null;
        }
        // RESULT_OK tells the caller the task changed; the local task, its process rows and the
        // rows keyed by its ID are then deleted before closing.
        setResult(Activity.RESULT_OK);
        db.deleteById(task);
        pdb.deleteByTaskId(task);
        fdb.deleteByt_uid(task.getID());
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    @Override
    public Map<String, Object> getParams_2() {
        // taskJson is the whole edited task and progressJson is the filled process record.
        Map<String,Object> p = new HashMap<>();
        p.put("operate","update");
        p.put("taskJson",new Gson().toJson(task));
        if (process!=null){
            p.put("progressJson",new Gson().toJson(process));
        }
        return p;
    }
}
