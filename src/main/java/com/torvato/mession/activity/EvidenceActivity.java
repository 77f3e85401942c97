/*
 * Records how a task ended. The user photographs evidence, and each photo is uploaded right after
 * it is taken. One button then submits the task as handled, and the other submits it as unable to
 * be handled, which needs at least one photo and a typed note. Photo entries live in maps with a
 * trailing camera tile, and each camera result rebuilds the URL list in process and the name list
 * in phoyos_qinghua. Both submit paths fill the shared task and process, queue an optional UDP
 * notice in pendingNotice and call presenter.operate(), which reads them through getParams_2. On
 * success the notice is sent, the task's local rows are deleted and the screen closes.
 */
package com.torvato.mession.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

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

public class EvidenceActivity extends MyBaseActivity implements IOperateDM_TASK_LISTView, IUpdateImageView {
    /**
     * Comma-joined server names of all photos taken so far, rebuilt on every camera result. The
     * notice lambdas read this field when they run, not when they are built, so they see the
     * latest photos.
     */
    private StringBuilder phoyos_qinghua = new StringBuilder();
    private DM_TASK_LISTDBManager db;
    private DM_TASK_LIST task;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Single process record shared by both submit paths. onActivityResult sets its file list and
     * that list is kept, while its other fields are overwritten on every submit.
     */
    private DM_TASK_LIST.DM_TASK_PROCESS process = new DM_TASK_LIST().new DM_TASK_PROCESS();
    /**
     * Timestamp for server image names, with a four-digit millisecond field so names taken within
     * the same second still differ.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private UploadUtil util = new UploadUtil();
    /**
     * Readable time embedded in the execute description. mat below is used for the record, execute
     * and completion times.
     */
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DM_TASK_PROCESSDBManager pdb;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    List<TextView> titles;

    LinearLayout ll_back;
    GridView gv_image;
    Button btn_update;
    Button btn_update_1;

    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private static final int CAMERANF_REQUEST = 3;

    private dialogUtil2 dialog;
    /**
     * Grid contents: photo entries keyed by image, photostring, imagename and path, plus at most
     * one trailing entry keyed only by type that acts as the camera tile.
     */
    private List<Map<String, Object>> maps;
    private EquipPicAdapter pAdapter;

    /**
     * Entry of the newest photo. getImageParams hands it to uPresenter, so each upload carries
     * only that one photo.
     */
    private Map<String, Object> map;
    private File imageFile;
    /**
     * MediaStore row created by takePhoto for the camera to write into. onActivityResult reads it
     * back to compress the picture.
     */
    private Uri photoUri;

    private OperateDM_TASK_LISTPresenter presenter;
    private UpdateImagePresenter uPresenter;
    /**
     * Notice built by a submit action, run only from success() and then cleared. It stays null
     * when the task's remarks are empty.
     */
    private Runnable pendingNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evidence;
    }

    @Override
    protected void initNew() {
        db = new DM_TASK_LISTDBManager(this);
        pdb = new DM_TASK_PROCESSDBManager(this);
        fdb = new CFS_F_fdDBManager(this);
        idb = new CFS_F_fdinfoDBManager(this);
        // The task arrives in the "task" extra, and every later step dereferences it.
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");

        presenter = new OperateDM_TASK_LISTPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
        pAdapter = new EquipPicAdapter(this);
    }

    @Override
    protected void initView() {
        titles.get(0).setText("关闭留证");
        // Start with only the camera tile, so the first grid tap opens the camera.
        maps = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "action");
        maps.add(map);
        pAdapter.setMaps(maps);
        gv_image.setAdapter(pAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener((view) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // A tile with a type key opens the camera. A photo tile opens ImageActivity on its local
        // file path under the "file" extra.
        gv_image.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = maps.get(position);

            if (map.containsKey("type")) {
                takePhoto();
            } else if (map.containsKey("image")) {
                String file = map.get("image").toString();
                startActivity(new Intent(EvidenceActivity.this, ImageActivity.class)
                        .putExtra("file", file));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        btn_update.setOnClickListener((view)->{
            // Each press gets a fresh UUID and therefore a new process record. Record type 1 and
            // execution state 2 are used on both submit paths.
            process.setID(UUIDutil.getUUID());
            process.setDm_task_list_id(task.getID());
            process.setRecord_type("1");
            process.setRecorder(app.getUi_userName());
            process.setRecord_time(mat.format(new Date(System.currentTimeMillis())));
            process.setExecuter(app.getUi_userName());
            process.setExecute_time(mat.format(new Date(System.currentTimeMillis())));
            process.setExecute_desc(app.getUi_userName() + "于" + format1.format(new Date(System.currentTimeMillis())) + "将隐患处理完毕");

            task.setExecution_state("2");
            task.setComplete_time_real(mat.format(new Date(System.currentTimeMillis())));
            // operate() reads task and process through getParams_2, so every field must be set
            // before the operate() call below.
            pendingNotice = null;
            // Only tasks with non-empty remarks also send the UDP notice, once the server accepts
            // the update.
            if (!task.getRemarks().equals("")) {
                // The message reads $$$@firedanger@code&description&2&user&street, then &photo
                // names when any exist, closed by @%%%. Status 2 marks the hazard as handled, and
                // the description uses the first item of task's flist.
                pendingNotice = () -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append("$$$@firedanger@")
                            .append(task.getCode()).append("&")
                            .append("针对").append(task.getOffice_name()).append("的")
                            .append(task.getFlist().get(0).getFd_content())
                            .append("已处理完毕").append("&")
                            .append("2").append("&")
                            .append(app.getUi_userName()).append("&")
                            .append(task.getStreet());
                    if (null == phoyos_qinghua || "".equals(phoyos_qinghua.toString())) {
                    } else {
                        sb.append("&").append(this.phoyos_qinghua);
                    }
                    sb.append("@%%%");
                    ServerCommunication.sendUdp(LoginIP.third_ip, LoginIP.third_port, sb.toString());
                };
            }
            presenter.operate();
        });

        btn_update_1.setOnClickListener((view)->{
            // maps holds only the camera tile until a photo is taken, so this check blocks the
            // unable-to-handle path until at least one photo exists.
            if(maps.size()==1){
                ComApplicaUtil.show("当反馈结果为无法处理时,必须添加附件(图片)");
            }else{
                showEditWindow();
            }
        });
    }

    /**
     * Full-screen popup that asks for a note on the attachments. Confirming submits the task as
     * unable to be handled, while cancel or a tap on the background only dismisses it.
     */
    private void showEditWindow() {
        View layout = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit, null);
        // The window is created focusable, so the EditText inside it can take keyboard input.
        PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_bg = layout.findViewById(R.id.ll_bg);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        ((TextView) layout.findViewById(R.id.tv_title)).setText("请输入附件说明");
        EditText edt_content = layout.findViewById(R.id.edt_content);
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);

        tv_ok.setOnClickListener((view) -> {
            process.setID(UUIDutil.getUUID());
            process.setDm_task_list_id(task.getID());
            process.setRecord_type("1");
            process.setRecorder(app.getUi_userName());
            process.setRecord_time(mat.format(new Date(System.currentTimeMillis())));
            process.setExecuter(app.getUi_userName());
            process.setExecute_time(mat.format(new Date(System.currentTimeMillis())));
            // The typed note is copied into the execute description at the moment of confirmation.
            process.setExecute_desc(app.getUi_userName() + "于" + format1.format(new Date(System.currentTimeMillis())) + "无法处理隐患,上报至大队平台,附件说明为:" + edt_content.getText().toString());
            task.setExecution_state("2");
            task.setComplete_time_real(mat.format(new Date(System.currentTimeMillis())));
            pendingNotice = null;
            if (!task.getRemarks().equals("")) {
                // Same layout as the handled notice but with status 1. The note is appended after
                // the photo names, which the btn_update_1 check guarantees are present.
                pendingNotice = () -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append("$$$@firedanger@")
                            .append(task.getCode()).append("&")
                            .append("针对").append(task.getOffice_name()).append("的")
                            .append(task.getFlist().get(0).getFd_content())
                            .append("无法处理,上报至大队平台").append("&")
                            .append("1").append("&")
                            .append(app.getUi_userName()).append("&")
                            .append(task.getStreet());
                    if (null == phoyos_qinghua || "".equals(phoyos_qinghua.toString())) {
                    } else {
                        sb.append("&").append(this.phoyos_qinghua);
                        sb.append("&").append(edt_content.getText().toString());
                    }
                    sb.append("@%%%");
                    ServerCommunication.sendUdp(LoginIP.third_ip, LoginIP.third_port, sb.toString());
                };
            }
            // The window closes as soon as the request starts, and the outcome arrives through
            // success or setError.
            presenter.operate();
            window.dismiss();
        });

        tv_cancel.setOnClickListener((view) -> {
            window.dismiss();
        });
        ll_bg.setOnClickListener((view) -> {
            window.dismiss();
        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates an empty MediaStore image row titled with the current time and asks the camera app
     * to write the shot there. This makes the full picture reachable through photoUri.
     */
    private void takePhoto() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intentFromCapture, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the grid and the upload state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERANF_REQUEST:
                // Compresses the picture into a file under the given folder name. Its string form
                // from bitmapToString travels with the upload parameters.
                imageFile = PictureUtil.compressPictures(
                        data, photoUri, this, "消防巡查");
                String path = imageFile.getAbsolutePath();
                String s = PictureUtil.bitmapToString(path);
                map = new HashMap<String, Object>();
                map.put("image", path);
                map.put("photostring", s);
                // The server name is the task code, a dash, the timestamp and .jpg, and the server
                // path places it under upload/notification/WXZY/.
                map.put("imagename", task.getCode() + "-" + format.format(new Date(System.currentTimeMillis())) + ".jpg");
                map.put("path", "upload/notification/WXZY/" + map.get("imagename").toString());
                // Drop the camera tile, add the photo, then re-add the tile only while fewer than
                // six entries remain. The fifth photo leaves five photos plus the tile; the sixth
                // replaces the tile, so six photos is the most the grid takes.
                maps.remove(maps.size() - 1);
                maps.add(map);
                if (maps.size() < 6) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("type", "action");
                    maps.add(map);
                }
                pAdapter.setMaps(maps);
                gv_image.setAdapter(pAdapter);

                StringBuilder filepaths = new StringBuilder();
                phoyos_qinghua = new StringBuilder();
                for (int i = 0; i < maps.size(); i++) {
                    // the trailing "take photo" tile has no path
                    if (!maps.get(i).containsKey("path")) {
                        continue;
                    }
                    String filepath = "http://" + app.getComm_ip() + "/" + maps.get(i).get("path").toString();
                    String filename = maps.get(i).get("imagename").toString();
                    filepaths.append(filepath).append(",");
                    phoyos_qinghua.append(filename).append(",");
                }
                // Strip the trailing comma. A photo entry was just added, so neither builder is
                // empty here.
                filepaths = new StringBuilder(filepaths.substring(0, filepaths.length() - 1));
                phoyos_qinghua = new StringBuilder(phoyos_qinghua.substring(0, phoyos_qinghua.length() - 1));
                process.setFile(filepaths.toString());
                // Uploads only the newest photo through getImageParams, because earlier photos
                // were uploaded on their own camera results.
                uPresenter.update();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Both progress dialogs share this field and each show creates a new one, so a hide
        // dismisses whichever was created last.
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void success(String result) {
        ComApplicaUtil.show("上报成功!");
        // The notice goes out only after the server accepts the update. It runs on its own thread
        // so the UDP send stays off the UI thread, and it is cleared so it cannot run twice.
        if (pendingNotice != null) {
            new Thread(pendingNotice).start();
            pendingNotice = null;
        }
        // Tells the caller the task is finished, then removes the task, its process rows and its
        // related rows from the local databases before closing.
        setResult(RESULT_OK);
        db.deleteById(task);
        pdb.deleteByTaskId(task);
        fdb.deleteByt_uid(task.getID());
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("operate", "update");
        params.put("taskJson", new Gson().toJson(task));
        if (process != null) {
            params.put("progressJson", new Gson().toJson(process));
        }
        return params;
    }

    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void imageSuccess(String result) {
        ComApplicaUtil.show("文件上传成功");
    }

    @Override
    public Map<String, Object> getImageParams() {
        return map;
    }
}
