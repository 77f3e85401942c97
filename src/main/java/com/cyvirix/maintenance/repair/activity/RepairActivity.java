/*
 * Loads one maintenance repair task by the id passed in the launching intent, shows it, and drives
 * its workflow: accepting it, urging it, opening the evaluation, and uploading or viewing a repair
 * record. initNew reads the intent extras and creates three presenters. initData asks
 * GetCFS_WB_TASKPresenter to load, and its callback showCFS_WB_TASKData stores the task and sets
 * the progress bar, the cost text and the main button's label. The click handler and
 * showOperateResult both read that label later to decide what runs. Camera photos go from
 * takePhoto through onActivityResult and UpdateImagePresenter to imageSuccess, which appends to
 * photo_list; getOperateParams then joins that list into the submitted data.
 */
package com.cyvirix.maintenance.repair.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.torvato.office.item.sign.ImageActivity;
import com.cyvirix.maintain_company.activity.TestimonialsActivity;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.presenter.OperateCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_TASKView;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_TASKView;
import com.cyvirix.maintenance.add_task.adapter.RepairTaskPhotoAdapter;
import com.cyvirix.maintenance.repair.adapter.Repair_Task_SheetAdapter;
import com.cyvirix.maintenance.repair.adapter.UpdateRepairTaskAdapter;
import com.cyvirix.maintenance.repair.entity.CameraAction;
import com.cyvirix.maintenance.repair.entity.RepairButton;
import com.cyvirix.maintenance.repair.entity.RepairMethod;
import com.cyvirix.maintenance.repair.entity.RepairPhoto;
import com.cyvirix.maintenance.repair.entity.RepairSwitch;
import com.cyvirix.maintenance.repair.entity.UpdateRepairTaskData;
import com.google.gson.Gson;
import com.sushanqiang.statelayout.StateLayout;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.quavazo.main.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the three view interfaces so each presenter can call back into this screen for
 * progress, errors, results and request parameters.
 */
public class RepairActivity extends MyBaseActivity implements IGetCFS_WB_TASKView, IOperateCFS_WB_TASKView, IUpdateImageView {
    /**
     * Sent as the only load parameter and passed on to the evaluation screen.
     */
    private String task_id;
    /**
     * When it equals "query", the main button is replaced by an urge action or hidden once the
     * task loads.
     */
    private String query;
    private RepairTaskPhotoAdapter adapter;
    private GetCFS_WB_TASKPresenter presenter;
    private OperateCFS_WB_TASKPresenter oPresenter;
    private UpdateImagePresenter uPresenter;
    /**
     * First element of the last non-empty load; the evaluation, cost and main-button handlers all
     * read it, so they expect a successful load first.
     */
    private CFS_WB_TASK task;
    /**
     * Rows of the record popup, rebuilt each time the popup opens; imageSuccess refreshes the
     * RepairPhoto row inside it.
     */
    private List<UpdateRepairTaskData> mData;
    /**
     * Upload request built in onActivityResult and handed to UpdateImagePresenter through
     * getImageParams.
     */
    private Map<String, Object> photo_map;
    private UpdateRepairTaskAdapter uAdapter;
    /**
     * Replaced by each show call, so a hide call dismisses the most recently shown dialog.
     */
    private dialogUtil2 dialog;

    RecyclerView rv;
    TextView tv_progress;
    TextView tv_shopping;
    TextView tv_pingjia;
    IndicatorSeekBar seek;
    Button btn_update;
    StateLayout state;
    TextView tv_desc;
    TextView tv_location;
    ConstraintLayout cl;
    TextView tv_title;
    Toolbar toolbar;

    /**
     * Every non-empty file name from every sheet of the task, shown in the main photo grid.
     */
    private List<String> path_list = new ArrayList<>();
    //拍照回传
    private static final int CAMERANF_REQUEST = 0x03;
    /**
     * MediaStore row the camera writes into; onActivityResult reads it back to compress the
     * picture.
     */
    private Uri photoUri;
    private File imageFile;
    /**
     * Server URL of the photo being uploaded; built before the upload and added to photo_list only
     * once the upload succeeds.
     */
    private String files = "";
    /**
     * Photo paths for the repair record: filled from finished or shelved sheets in view mode,
     * grown by imageSuccess in upload mode, and capped at 3 before opening the camera.
     */
    private List<String> photo_list = new ArrayList<>();

    @Override
    protected void initNew() {

        // Extras are read before the presenters exist because the load parameters come from
        // task_id.
        task_id = getIntent().getStringExtra("task_id");
        query = getIntent().getStringExtra("query");
        // Each presenter gets this activity as its view and answers through the interface
        // callbacks below.
        presenter = new GetCFS_WB_TASKPresenter(this);
        oPresenter = new OperateCFS_WB_TASKPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initData() {
        // The result arrives in showCFS_WB_TASKData, or in setCFS_WB_TASKError on failure.
        presenter.showData();
    }

    @Override
    protected void initView() {

        // Placeholder title; a successful load replaces it with the task's short name.
        tv_title.setText("维修任务");
        // Photo grid with three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        // The seek bar only displays progress; the user cannot move it, and its position comes
        // from the task state.
        seek.setClickable(false);
        // The indicator shows the text of the current tick.
        seek.setIndicatorTextFormat("${TICK_TEXT}");
        seek.setUserSeekAble(false);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Opens the evaluation screen with task type "1" and the task's maintenance id and
        // executor.
        tv_pingjia.setOnClickListener(view -> {
            startActivity(new Intent(this, TestimonialsActivity.class)
                    .putExtra("task_type", "1")
                    .putExtra("task_id", task_id)
                    .putExtra("maintenance_id", task.getMaintenance_id())
                    .putExtra("person_id", task.getExecutor()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tv_shopping.setOnClickListener(view -> {
            // The texts "暂无" and "无" mean there is nothing to open; any other cost text opens the
            // cost screen with request code 1, and its OK result reloads the task.
            if (!tv_shopping.getText().toString().equals("暂无")) {
                if (!tv_shopping.getText().toString().equals("无")) {
                    startActivityForResult(new Intent(this, MaintenanceShoppingActivity.class)
                            .putExtra("task", task), 1);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        btn_update.setOnClickListener(view -> {

            // The label was chosen from the task state and query mode in showCFS_WB_TASKData, so
            // it selects the action here.
            if (btn_update.getText().equals("接单")) {
                //接单操作
                task.setTask_tate("3");
                oPresenter.operate();
            } else if (btn_update.getText().equals("催单")) {
                //催单操作
                task.setRemarks("客户催单");
                oPresenter.operate();
            } else if (btn_update.getText().equals("评价")) {
                startActivity(new Intent(this, TestimonialsActivity.class)
                        .putExtra("task_type", "1")
                        .putExtra("task_id", task_id)
                        .putExtra("maintenance_id", task.getMaintenance_id())
                        .putExtra("person_id", task.getExecutor()));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // Any other label ("维修" or "维修记录") opens a full-screen popup for the repair
                // record.
                PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view_dialog = LayoutInflater.from(this).inflate(R.layout.window_repair_task_record, null);

                RecyclerView rv_dialog = view_dialog.findViewById(R.id.rv);
                rv_dialog.setLayoutManager(new LinearLayoutManager(this));
                ImageView iv_close = view_dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(view22 -> window.dismiss());
                TextView title = view_dialog.findViewById(R.id.title);
                // Rows are rebuilt on every open, so text entered in a previous popup does not
                // carry over.
                mData = new ArrayList<>();
                // States "3" and "4" get an editable upload form of five rows; every other state
                // gets a read-only view built from the task.
                if (task.getTask_tate().equals("3") || task.getTask_tate().equals("4")) {
                    mData.add(new RepairSwitch());
                    mData.add(new RepairMethod());
                    mData.add(new CameraAction());
                    mData.add(new RepairPhoto());
                    mData.add(new RepairButton());
                    title.setText("维修记录上传");
                } else {
                    RepairSwitch rs = new RepairSwitch();
                    // Read-only switch showing the current state.
                    rs.setState(task.getTask_tate());
                    rs.setEnable(false);
                    mData.add(rs);
                    StringBuilder sbMethod = new StringBuilder();
                    // Joins every troubleshooting method with a trailing space.
                    for (CFS_WB_TASK.CFS_WB_Troubleshooting troubleshooting : task.getList()) {
                        sbMethod.append(troubleshooting.getMaintenance_method()).append(" ");
                    }
                    RepairMethod method = new RepairMethod();
                    method.setMethod(sbMethod.toString());
                    method.setEnable(false);
                    mData.add(method);
                    RepairPhoto photo = new RepairPhoto();
                    // Clearing first makes the view show only sheets whose content contains "完成"
                    // or "搁置".
                    photo_list.clear();
                    for (CFS_WB_TASK.CFS_WB_M_Sheet sheet : task.getSlist() != null ? task.getSlist() : new ArrayList<CFS_WB_TASK.CFS_WB_M_Sheet>()) {
                        if (sheet.getContent().contains("完成") || sheet.getContent().contains("搁置")) {
                            // Comma-split names are added as they are, including empty entries.
                            for (String s : sheet.getFile_name().split(",")) {
                                photo_list.add(s);
                            }
                        }
                    }
                    photo.setPath_list(photo_list);
                    mData.add(photo);
                    title.setText("维修记录查看");
                }
                uAdapter = new UpdateRepairTaskAdapter(this, mData);
                rv_dialog.setAdapter(uAdapter);
                // Row clicks are routed by the id of the clicked view.
                uAdapter.setOnItemClickListener((position, view1) -> {

                    switch (view1.getId()) {
                        case R.id.cl_camera:
                            // Counts photos already uploaded in this screen; with 3 uploaded, the
                            // camera stays closed and a message is shown.
                            if (photo_list != null && photo_list.size() < 3) {
                                //拍照
                                takePhoto();
                            } else {
                                ComApplicaUtil.show("最多可以上传3张照片");
                            }
                            break;
                        case R.id.btn:
                            boolean can = true;
                            String method = "";
                            // RepairSwitch comes before RepairMethod in mData, so the chosen state
                            // is copied into the task before an empty method stops the loop.
                            for (UpdateRepairTaskData data : mData) {
                                if (data instanceof RepairMethod) {
                                    method = ((RepairMethod) data).getMethod();
                                    if (method == null || "".equals(((RepairMethod) data).getMethod())) {
                                        can = false;
                                        break;
                                    }
                                }
                                if (data instanceof RepairSwitch) {
                                    task.setTask_tate(((RepairSwitch) data).getState());
                                }
                            }
                            // On submit, end and executor dates get the same current time as
                            // "yyyy-MM-dd HH:mm:ss", and the method text is copied to the remarks
                            // and to every troubleshooting entry.
                            if (can) {
                                //提交
                                task.setEnd_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                        .format(new Date(System.currentTimeMillis())));
                                task.setExecutor_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                        .format(new Date(System.currentTimeMillis())));
                                task.setRemarks(method);
                                for (CFS_WB_TASK.CFS_WB_Troubleshooting troubleshooting : task.getList()) {
                                    troubleshooting.setMaintenance_method(method);
                                }
                                oPresenter.operate();
                            } else {
                                ComApplicaUtil.show("请填写现场情况");
                            }
                            break;
                    }
                });
                window.setContentView(view_dialog);
                // Focusable so the popup takes key input and touches.
                window.setFocusable(true);
                window.showAtLocation(cl, Gravity.CENTER, 0, 0);
            }
        });
    }

    //进入相机
    private void takePhoto() {
        // Inserts a MediaStore image row titled with the current timestamp and passes its uri as
        // EXTRA_OUTPUT, so the full-size photo is written there.
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(openCamera, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns early, so a cancelled camera or a cost screen
        // closed without OK uploads or reloads nothing.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        if (requestCode == CAMERANF_REQUEST) {
            //压缩照片并上传
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            String image = imageFile.getAbsolutePath();
            // The upload carries the image as a base64 string from that file.
            String base64 = PictureUtil.bitmapToString(image);
            photo_map = new HashMap<>();
            photo_map.put("image", image);
            photo_map.put("photostring", base64);
            String datetime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
            // Name is "WB_" plus a 14-digit yyyyMMddHHmmss time plus ".jpg"; the server path puts
            // it under upload/notification/WXZY/.
            photo_map.put("imagename", "WB_" + datetime + ".jpg");
            photo_map.put("path", "upload/notification/WXZY/" + photo_map.get("imagename").toString());
            // URL from the configured server address and that path; it is kept in the field until
            // imageSuccess adds it.
            files = "http://" + Cfs119Class.getInstance().getComm_ip() + "/" + photo_map.get("path").toString();
            // The presenter pulls photo_map through getImageParams.
            uPresenter.update();
        }
        // Request code 1 comes from the cost screen.
        if (requestCode == 1) {
            //更新数据
            presenter.showData();
        }
    }

    @Override
    public void showCFS_WB_TASKProgress() {
        // Inflates a fresh loading view for each load.
        View view = LayoutInflater.from(this).inflate(R.layout.loading, null);
        state.setLoadingView(view);
        state.showLoadingView();
    }

    @Override
    public void hideCFS_WB_TASKProgress() {
        state.showContentView();
    }

    @Override
    public void setCFS_WB_TASKError(String result) {
        // The error view's retry reloads the same task; the login callback does nothing.
        state.showErrorView();
        state.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                presenter.showData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void showCFS_WB_TASKData(List<CFS_WB_TASK> list) {
        state.showContentView();
        // An empty list shows the empty view and leaves any earlier task in place.
        if (list.size() > 0) {
            task = list.get(0);
            tv_title.setText(task.getShortname());
            StringBuilder sbLocation = new StringBuilder();
            StringBuilder sbDesc = new StringBuilder();
            // Each entry is followed by ";", so the trailing separator is trimmed below.
            for (CFS_WB_TASK.CFS_WB_Troubleshooting troubleshooting : task.getList()) {
                sbLocation.append(troubleshooting.getFault_location()).append(";");
                sbDesc.append(troubleshooting.getFault_description()).append(";");
            }
            // Rebuilt on every load and skips empty names, so "a.jpg," gives one photo.
            path_list = new ArrayList<>();
            if (task.getSlist() != null && task.getSlist().size() > 0) {
                for (CFS_WB_TASK.CFS_WB_M_Sheet sheet : task.getSlist()) {
                    for (String s : sheet.getFile_name().split(",")) {
                        if (!"".equals(s)) {
                            path_list.add(s);
                        }
                    }
                }
            }
            // Trims only when there is at least one entry, e.g. "A;B;" becomes "A;B"; a single
            // empty location gives "" and falls back to "未录入故障位置".
            if (task.getList().size() > 0) {
                String location = sbLocation.substring(0, sbLocation.length() - 1);
                String desc = sbDesc.substring(0, sbDesc.length() - 1);
                tv_desc.setText(desc);
                if (location != null && !"".equals(location)) {
                    tv_location.setText(location);
                } else {
                    tv_location.setText("未录入故障位置");
                }
            }
            // Tapping a photo opens it full-screen by its path.
            adapter = new RepairTaskPhotoAdapter(this, path_list);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                startActivity(new Intent(this, ImageActivity.class).putExtra("image", path_list.get(position)));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });

            // State "0"→tick 1 and "1"→tick 2 with no button, "2"→tick 3 accept, "3" and "4"→tick
            // 4 repair, "5"→tick 5 record view; any other state leaves the button unchanged.
            switch (task.getTask_tate()) {
                case "0":
                    seek.setProgress(1);
                    btn_update.setVisibility(View.GONE);
                    break;
                case "1":
                    seek.setProgress(2);
                    btn_update.setVisibility(View.GONE);
                    break;
                case "2":
                    seek.setProgress(3);
                    btn_update.setText("接单");
                    btn_update.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    seek.setProgress(4);
                    btn_update.setText("维修");
                    btn_update.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    seek.setProgress(4);
                    btn_update.setText("维修");
                    btn_update.setVisibility(View.VISIBLE);
                    // States "4" and "5" relabel the ticks from pending review through finished.
                    seek.customTickTexts(new String[]{"待审核", "待派单", "待接单", "维修中", "已完成"});
                    break;
                case "5":
                    seek.setProgress(5);
                    btn_update.setVisibility(View.VISIBLE);
                    btn_update.setText("维修记录");
                    seek.customTickTexts(new String[]{"待审核", "待派单", "待接单", "维修中", "已完成"});
                    break;
            }

            // Query mode overrides the state-based button: unfinished tasks for the company type
            // "私营企业" get the urge action, and all others hide it.
            if (query != null && "query".equals(query)) {
                //未完成且为私营企业时可催单
                if (!task.getTask_tate().equals("5") && Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
                    btn_update.setVisibility(View.VISIBLE);
                    btn_update.setText("催单");
                } else {
                    btn_update.setVisibility(View.GONE);
                }
            }

            // Registered again on each load; the popup lists the task's sheets in ascending order
            // of troubleshooting date.
            tv_progress.setOnClickListener(view -> {
                PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view_dialog = LayoutInflater.from(this).inflate(R.layout.window_repair_task_record, null);

                RecyclerView rv_dialog = view_dialog.findViewById(R.id.rv);
                rv_dialog.setLayoutManager(new LinearLayoutManager(this));

                // Sorts the task's own sheet list in place when it is not null.
                List<CFS_WB_TASK.CFS_WB_M_Sheet> slist = task.getSlist() != null ? task.getSlist() : new ArrayList<>();
                Collections.sort(slist, (sheet, tmp) -> {
                    try {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sheet.getTroubleshooting_date());
                        Date date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tmp.getTroubleshooting_date());

                        return Long.compare(date1.getTime(), date2.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return 0;
                    }
                });
                Repair_Task_SheetAdapter adapter1 = new Repair_Task_SheetAdapter(this, slist);
                rv_dialog.setAdapter(adapter1);

                ImageView iv_close = view_dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(view22 -> window.dismiss());

                window.setContentView(view_dialog);
                window.showAtLocation(cl, Gravity.CENTER, 0, 0);
            });

            // The evaluation link appears only for finished tasks (state "5").
            if (task.getTask_tate().equals("5")) {
                tv_pingjia.setVisibility(View.VISIBLE);
            } else {
                tv_pingjia.setVisibility(View.GONE);
            }

            // For the company type "维保公司" the cost text depends on the state, e.g. money 0 in
            // state "3" shows "添加维保经费记录", which stays clickable; other types show the amount or
            // "无".
            if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("维保公司")) {
                if (task.getTask_tate().equals("5")) {
                    if (task.getMoney() > 0) {
                        tv_shopping.setText(task.getMoney() + "元(点击查看明细)");
                    } else {
                        tv_shopping.setText("无");
                    }

                } else if (task.getTask_tate().equals("3") || task.getTask_tate().equals("4")) {
                    if (task.getMoney() > 0) {
                        tv_shopping.setText(task.getMoney() + "元(点击编辑)");
                    } else {
                        tv_shopping.setText("添加维保经费记录");
                    }

                } else {
                    tv_shopping.setText("暂无");
                }
            } else {
                if (task.getMoney() > 0) {
                    tv_shopping.setText(task.getMoney() + "元(点击查看明细)");
                } else {
                    tv_shopping.setText("无");
                }
            }
        } else {
            state.showEmptyView();
        }
    }

    @Override
    public Map<String, String> getCFS_WB_TASKParams() {

        Map<String, String> map = new HashMap<>();
        // The task id is the only load parameter.
        map.put("task_id", task_id);
        return map;
    }

    @Override
    public void showOperateProgress() {
        // Shows "接单中" whenever the task state is "3", which also holds for uploads submitted from
        // state "3".
        dialog = new dialogUtil2(this);
        if (task.getTask_tate().equals("3")) {
            dialog.show("接单中");
        } else {
            dialog.show("上传中");
        }
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String result) {
        ComApplicaUtil.show(result);
    }

    @Override
    public void showOperateResult(String result) {
        // Only the exact result "true" counts; any other result does nothing.
        if (result.equals("true")) {
            // Reports the change to the launching screen before reloading or closing.
            setResult(RESULT_OK);
            // Accepting reloads so the button moves to the repair step; urging and record uploads
            // show a message and close.
            if (btn_update.getText().toString().equals("接单")) {
                presenter.showData();
            } else {
                ComApplicaUtil.show(btn_update.getText().toString().equals("催单") ? "催单成功" : "维修记录已上传");
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
    }

    @Override
    public Map<String, String> getOperateParams() {
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        // The whole task, including every change made in the handlers, is sent as one JSON string.
        map.put("json", gson.toJson(task));
        // Joins the paths with commas, e.g. [a, b, c] gives "a,b,c"; the key is left out when the
        // list is empty.
        if (photo_list.size() > 0) {
            StringBuilder files = new StringBuilder();
            for (int i = 0; i < photo_list.size(); i++) {
                files.append(photo_list.get(i));
                if (i < photo_list.size() - 1) {
                    files.append(",");
                }
            }
            map.put("files", files.toString());
        }
        return map;
    }

    @Override
    public void showImageProgress() {
        // Replaces the dialog field, so hideImageProgress dismisses this one.
        dialog = new dialogUtil2(this);
        dialog.show("图片上传中");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String result) {
        // The server's message is ignored; the same retry hint is always shown.
        ComApplicaUtil.show("图片上传失败,请重新上传");
    }

    @Override
    public void imageSuccess(String result) {
        // Adds the URL built in onActivityResult and refreshes the popup's photo row; this relies
        // on the upload popup having set mData and uAdapter.
        photo_list.add(files);
        for (UpdateRepairTaskData data : mData) {
            if (data instanceof RepairPhoto) {
                ((RepairPhoto) data).setPath_list(photo_list);
            }
        }
        uAdapter.setmData(mData);
        uAdapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Returns the map built in the most recent camera result.
        return photo_map;
    }
}
