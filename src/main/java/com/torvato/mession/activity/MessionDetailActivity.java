/*
 * Shows one task order with its hazard items and lets the user act on it: accept or handle it,
 * report it to a higher level, end it, extend its deadline, or sign in for maintenance. The order
 * comes as the "task" intent extra or is reloaded by id through GetDM_TASK_LISTPresenter, and
 * freshUI redraws the status text and the two bottom buttons from the execution state, the
 * executors code, the user's company type level and the clickStr entry label. Each action fills
 * the shared process record (and, for a report, a transfer record), changes the task state and
 * calls OperateDM_TASK_LISTPresenter.operate; success then appends those records to the task,
 * resets them and redraws. NFC tags and QR codes pick hazard items by ck_uid and open
 * UpdateEquipDangerActivity, and every child screen reports back through onActivityResult by
 * request code.
 */
package com.torvato.mession.activity;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.zhaotong.DM_TASK_LISTDBManager;
import com.torvato.db.zhaotong.DM_TASK_PROCESSDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.activity.MainTenanceSignActivity;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.presenter.GetDM_TASK_LISTPresenter;
import com.torvato.mession.presenter.OperateDM_TASK_LISTPresenter;
import com.torvato.mession.view.IGetDM_TASK_LISTView;
import com.torvato.mession.view.IOperateDM_TASK_LISTView;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.activity.UpdateEquipDangerActivity;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity serves as the view for three presenters: task operation, contact loading and task
 * loading. Each presenter is built with this activity as its view.
 */
public class MessionDetailActivity extends MyBaseActivity implements IOperateDM_TASK_LISTView, IGetDDContactView, IGetDM_TASK_LISTView {


    LinearLayout ll_back;
    /**
     * Index 0 is the page title. Index 1 is a title-bar action whose current text ("签到" or "结束工单")
     * decides what tapping it does in initListener.
     */
    List<TextView> titles;
    ImageView iv_qr_code;
    /**
     * Indexes 0 to 6 hold code, create date, content, type label, planned completion, executor
     * names and state text, in the order freshUI fills them.
     */
    List<TextView> tvlist;
    TextView tv_firedanger;
    /**
     * The two bottom buttons. Their listeners dispatch on the label text, so freshUI's choice of
     * label is also its choice of action.
     */
    List<Button> btnlist;
    MyListView lv_fd;
    LinearLayout ll_buttom;
    /**
     * Index 1 opens the transfer (report) records, index 2 the process records and index 3 the
     * hazard detail screen.
     */
    List<LinearLayout> lilist;
    LinearLayout ll_task_plan_date;

    private DM_TASK_LISTDBManager db;
    private CFS_F_fdDBManager fdb;
    private CFS_F_fdinfoDBManager idb;
    private DM_TASK_PROCESSDBManager pdb;

    private GetDM_TASK_LISTPresenter tPresenter;

    private OperateDM_TASK_LISTPresenter presenter;
    private GetDDContactPresenter dPresenter;
    private Cfs119Class app;

    /**
     * Hazard items whose ck_uid matches the last scanned tag or QR code, rebuilt on each scan. The
     * choice dialogs read this field when clicked, so the chosen index refers to the latest match
     * list.
     */
    private List<CFS_F_fd> mData = new ArrayList<CFS_F_fd>();
    private List<CFS_F_fd> flist;
    /**
     * Pending process record for the next operate call. Actions fill it, success appends it to the
     * task's process list and then replaces it with a fresh instance.
     */
    private DM_TASK_LIST.DM_TASK_PROCESS process;
    private DM_TASK_LIST task;

    private dialogUtil2 dialog;

    /**
     * When non-empty at success time, an extra dialog offers to end the task order; success then
     * clears it.
     */
    private String miaoshu = "";

    private MessionDetailFdAdapter adapter;
    /**
     * Machine-readable timestamps for record and execute times, year-month-day hour:minute:second.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set only by a report in showEditWindow. While non-null, getParams_2 sends it and success
     * appends it to the task's transfer list before clearing it.
     */
    private DM_TASK_LIST.DM_TASK_TRANSFER transfer;
    /**
     * Result code that CaptureActivity must return, with a "qr_scan_result" extra, for request 2
     * to be handled (0xa1 is 161).
     */
    public static final int RESULT_CODE_QR_SCAN = 0xa1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mession_detail;
    }

    @Override
    protected void initNew() {
        db = new DM_TASK_LISTDBManager(this);
        pdb = new DM_TASK_PROCESSDBManager(this);
        fdb = new CFS_F_fdDBManager(this);
        idb = new CFS_F_fdinfoDBManager(this);
        app = Cfs119Class.getInstance();
        presenter = new OperateDM_TASK_LISTPresenter(this);
        dPresenter = new GetDDContactPresenter(this);
        tPresenter = new GetDM_TASK_LISTPresenter(this);
        // DM_TASK_PROCESS is an inner class, so it needs an enclosing DM_TASK_LIST instance; a
        // throwaway one is used here.
        process = new DM_TASK_LIST().new DM_TASK_PROCESS();
        adapter = new MessionDetailFdAdapter();
        // A pending id left in shared data by another screen is taken once and then removed, so a
        // later opening does not reuse it.
        task_id = ShareData.getShareStringData("source_id");
        clickStr = getIntent().getStringExtra("clickStr");
        ShareData.remove("source_id");
        // An id on the task passed in the intent takes precedence over the shared-data id.
        this.task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        if (task != null && task.getID() != null && !"".equals(task.getID())) {
            task_id = task.getID();
        }
        // Sets up NFC foreground dispatch; ifNFCUse may touch titles, so the views must already be
        // bound.
        init();
    }

    @Override
    protected void initData() {
        // Contacts are loaded only for users whose level contains this group-leader text; their
        // names become report recipients in showDDContactData.
        if (app.getUi_userLevel().contains("手机巡查组长"))
            dPresenter.showData();
        // A reload is requested only when an id is known; its result replaces task in showTaskData
        // and redraws.
        if (task_id != null && !"".equals(task_id)) {
            tPresenter.showData();
        }
    }

    @Override
    protected void initView() {
        titles.get(0).setText("隐患详情");
        // The intent copy is drawn immediately so the screen is filled before any reload answers.
        if (task != null) {
            flist = task.getFlist();
            freshUI();
        }
    }

    /**
     * Id used by getTaskParams to reload the order from the server.
     */
    private String task_id;

    /**
     * A non-empty name means "report the order to this recipient"; an empty name means "end the
     * order". The popup collects the reason text for either case.
     */
    private void showEditWindow(final String name) {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_entry_edit, null);

        // The popup fills the screen; ll_bg is its backdrop, and tapping it dismisses the window.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setFocusable(true);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setText("确定");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (!"".equals(name)) {
            tv_title.setText("请输入上报原因");
        } else {
            tv_title.setText("请输入结束原因");
        }
        EditText edt_content = (EditText) view.findViewById(R.id.edt_content);
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        tv_ok.setOnClickListener(v -> {
            // Report path: state becomes "3", and the process description records who reported,
            // when, to whom and why.
            if (!"".equals(name)) {//上报
                String now = format.format(new Date(System.currentTimeMillis()));
                task.setExecution_state("3");
                process.setID(UUIDutil.getUUID());
                process.setDm_task_list_id(task.getID());
                process.setRecorder(app.getUi_userName());
                process.setRecord_time(now);
                process.setExecuter(app.getUi_userName());
                process.setExecute_time(now);
                process.setExecute_desc(app.getUi_userName() + "于" + now + "将任务单上报至" + name + ",原因:" + edt_content.getText().toString());
                // "社区,街道" maps to record type 4 and executors "1"; "防火参谋" maps to record type 3
                // and executors "2". Any other name, such as a contact name, leaves both values as
                // they were.
                switch ("" + name) {
                    case "社区,街道":
                        process.setRecord_type("4");
                        task.setExecutors("1");
                        break;
                    case "防火参谋":
                        process.setRecord_type("3");
                        task.setExecutors("2");
                        break;
                }
                // The transfer record is filled before operate so getParams_2 includes it;
                // receiver_ids holds the chosen display name itself.
                transfer = task.new DM_TASK_TRANSFER();
                transfer.setID(UUIDutil.getUUID());
                transfer.setDm_task_list_id(task.getID());
                transfer.setApplicant_id(app.getUi_userAccount());
                transfer.setApplicant_name(app.getUi_userName());
                transfer.setApplication_time(now);
                transfer.setReason(edt_content.getText().toString());
                transfer.setComplete_time_plan(task.getComplete_time_plan());
                transfer.setReceiver_ids(name);
                transfer.setOffice_id(task.getOffice_id());
                presenter.operate();
            } else {
                // End path: state becomes "2" and record type "1". complete makes success finish
                // the activity after the update.
                String now = format.format(new Date(System.currentTimeMillis()));
                task.setExecution_state("2");
                process.setID(UUIDutil.getUUID());
                process.setDm_task_list_id(task.getID());
                process.setRecord_type("1");
                process.setRecorder(app.getUi_userName());
                process.setRecord_time(now);
                process.setExecuter(app.getUi_userName());
                process.setExecute_time(now);
                process.setExecute_desc(app.getUi_userName() + "于" + now + "结束了隐患,原因为:" + edt_content.getText().toString());
                // Must be set before operate so success sees it.
                complete = true;
                presenter.operate();
            }
            // The popup closes right after the request is started, whether or not it later
            // succeeds.
            window.dismiss();
        });
        tv_cancel.setOnClickListener(v -> window.dismiss());

        ll_bg.setOnClickListener(v -> window.dismiss());

        window.setTouchable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));

        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * Redraws everything from task and clickStr, both of which must be non-null; it runs on first
     * display, after a reload and after each successful operation.
     */
    private void freshUI() {
        iv_qr_code.setVisibility(View.GONE);
        tvlist.get(0).setText(task.getCode());//任务单号
        tvlist.get(1).setText(task.getCreate_date());//任务单日期
        tvlist.get(2).setText(task.getContent());//任务内容
        String type = task.getType();
        // Concatenating with "" turns a null type into the text "null", which matches no case, so
        // the switch cannot throw. Unknown types leave the previous label.
        switch ("" + type) {
            case "1":
                tvlist.get(3).setText("隐患处理");//任务类型
                break;
            case "2":
                tvlist.get(3).setText("设备保养");//任务类型
                break;
            case "3":
                tvlist.get(3).setText("设备维修");//任务类型
                break;
        }
        // Fire supervision users in the hazard-handling entry get an "end order" title action
        // unless the order is already completed.
        if (!task.getExecution_state().equals("2") && clickStr.equals("隐患处置") && app.getCi_companyTypeLevel().equals("防火监督")) {
            titles.get(1).setVisibility(View.VISIBLE);
            titles.get(1).setText("结束工单");
        }
        // A maintenance company sees the sign-in action while the order is unaccepted or in
        // progress; signing in is checked for state "1" when tapped.
        if (app.getCi_companyTypeLevel().equals("维保公司") && (task.getExecution_state().equals("0") || task.getExecution_state().equals("1")) && clickStr.equals("任务单")) {
            titles.get(1).setVisibility(View.VISIBLE);
            titles.get(1).setText("签到");
        }
        if (clickStr.equals("隐患处置")) {
            tvlist.get(4).setText(task.getComplete_time_plan());//计划完成
        } else {
            ll_task_plan_date.setVisibility(View.GONE);
        }
        String name = task.getExecutors_name();
        // Drops one trailing comma from the executor list, for example "a,b," becomes "a,b".
        if (name.endsWith(",")) {
            name = name.substring(0, name.length() - 1);
        }
        tvlist.get(5).setText(name);//执行人
        String executionState = task.getExecution_state();
        // The hazard-handling entry shows the state plus who is responsible. For example, state
        // "1" with executors "2" gives "处理中(防火参谋核实)". A state outside 0 to 4 leaves the previous
        // text.
        if (clickStr.equals("隐患处置")) {
            StringBuilder sb = new StringBuilder();
            switch ("" + executionState) {
                case "0"://未接收
                    sb.append("待处理");
                    switch ("" + task.getExecutors()) {
                        case "0":
                            sb.append("(单位处理)");
                            break;
                        case "1":
                            sb.append("(社区,街道督办)");
                            break;
                        case "2":
                            sb.append("(防火参谋核实)");
                            break;
                    }
                    tvlist.get(6).setText(sb.toString());
                    break;
                case "1"://已接收,正在处理
                    sb.append("处理中");
                    switch ("" + task.getExecutors()) {
                        case "0":
                            sb.append("(单位处理)");
                            break;
                        case "1":
                            sb.append("(社区,街道督办)");
                            break;
                        case "2":
                            sb.append("(防火参谋核实)");
                            break;
                    }
                    tvlist.get(6).setText(sb.toString());
                    break;
                case "2"://已完成
                    sb.append("已完成");
                    switch ("" + task.getExecutors()) {
                        case "0":
                            sb.append("(单位处理)");
                            break;
                        case "1":
                            sb.append("(社区,街道督办)");
                            break;
                        case "2":
                            sb.append("(防火参谋核实)");
                            break;
                    }
                    tvlist.get(6).setText(sb.toString());
                    break;
                case "3"://已上报
                    sb.append("已上报");
                    switch ("" + task.getExecutors()) {
                        case "0":
                            sb.append("(单位处理)");
                            break;
                        case "1":
                            sb.append("(社区,街道督办)");
                            break;
                        case "2":
                            sb.append("(防火参谋核实)");
                            break;
                    }
                    tvlist.get(6).setText(sb.toString());
                    break;
                case "4"://督促办理
                    sb.append("督促办理");
                    switch ("" + task.getExecutors()) {
                        case "0":
                            sb.append("(单位处理)");
                            break;
                        case "1":
                            sb.append("(社区,街道督办)");
                            break;
                        case "2":
                            sb.append("(防火参谋核实)");
                            break;
                    }
                    tvlist.get(6).setText(sb.toString());
                    break;
            }
        } else if (clickStr.equals("任务单")) {
            switch ("" + executionState) {
                case "0"://未接收
                    tvlist.get(6).setText("待接单");
                    break;
                case "1"://已接收,正在处理
                    tvlist.get(6).setText("处理中");
                    break;
                case "2"://已完成
                    tvlist.get(6).setText("已完成");
                    break;
                case "3"://已上报
                    tvlist.get(6).setText("已上报");
                    break;
            }
        }

        // Uses the freshly read list so the adapter shows the same items as flist. With no items,
        // the list view keeps whatever adapter it had.
        if (flist != null && flist.size() > 0) {
            adapter.setmData(task.getFlist());
            lv_fd.setAdapter(adapter);
        }
        // Chooses the bottom bar by who is responsible. freshUI runs more than once, so a view
        // hidden in an earlier pass stays hidden unless a branch here sets it VISIBLE.
        switch ("" + task.getExecutors()) {
            case "0":
                //单位处理
                switch ("" + executionState) {
                    case "2":
                        ll_buttom.setVisibility(View.GONE);
                        break;
                    case "0":
                        if (clickStr.equals("隐患处置")) {
                            ll_buttom.setVisibility(View.VISIBLE);
                            btnlist.get(0).setText("处理");
                            btnlist.get(1).setText("上报");
                            tv_firedanger.setText("整改隐患");
                        } else {
                            ll_buttom.setVisibility(View.VISIBLE);
                            if (app.getCi_companyTypeLevel().equals("维保公司")) {
                                btnlist.get(0).setText("接单");
                                btnlist.get(1).setVisibility(View.GONE);
                            } else {
                                // Plain substring test: the user may accept if their account text
                                // appears anywhere in the stored executor names.
                                if (task.getExecutors_name().contains(app.getUi_userAccount())) {
                                    btnlist.get(0).setText("接单");
                                    btnlist.get(1).setVisibility(View.GONE);
                                } else {
                                    btnlist.get(0).setVisibility(View.GONE);
                                    btnlist.get(1).setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    default:
                        if (clickStr.equals("隐患处置")) {
                            ll_buttom.setVisibility(View.VISIBLE);
                            btnlist.get(0).setVisibility(View.GONE);
                            btnlist.get(1).setVisibility(View.VISIBLE);
                            btnlist.get(1).setText("上报");
                            if (app.getCi_companyTypeLevel().equals("私营企业")) {
                                tv_firedanger.setText("整改隐患");
                            }
                        } else {
                            ll_buttom.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // Executors "1": a completed order can still be reported. Community or street users
            // get supervise and report, with supervise hidden once the order is already in state
            // "4". Everyone else gets no bar.
            case "1":
                //社区街道督办
                if (task.getExecution_state().equals("2")) {
                    ll_buttom.setVisibility(View.VISIBLE);
                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setText("上报");
                    btnlist.get(1).setVisibility(View.VISIBLE);
                } else if (app.getCi_companyTypeLevel().equals("社区")
                        || app.getCi_companyTypeLevel().equals("街道")) {
                    ll_buttom.setVisibility(View.VISIBLE);
                    if (task.getExecution_state().equals("4")) {
                        btnlist.get(0).setVisibility(View.GONE);
                    }
                    btnlist.get(0).setText("督办");
                    btnlist.get(1).setText("上报");
                } else {
                    if (clickStr.equals("隐患处置")) {
                        if (app.getCi_companyTypeLevel().equals("私营企业")) {
                            tv_firedanger.setText("整改隐患");
                        }
                        tv_firedanger.setText("整改隐患");
                        ll_buttom.setVisibility(View.GONE);
                    } else {
                        ll_buttom.setVisibility(View.GONE);
                    }

                }
                break;
            // Executors "2": fire supervision can close the alarm order or extend the deadline in
            // any state. Headquarters can handle it. A private enterprise can handle or report
            // only while the order is new.
            case "2":
                //防火参谋核实
                if (task.getExecution_state().equals("2")) {
                    if (app.getCi_companyTypeLevel().equals("防火监督")) {
                        ll_buttom.setVisibility(View.VISIBLE);
                        btnlist.get(0).setText("关闭告警工单");
                        btnlist.get(1).setText("延长处置时间");
                        titles.get(1).setVisibility(View.GONE);
                    } else {
                        ll_buttom.setVisibility(View.GONE);
                    }
                } else {
                    // Switching on a String throws if the company type level is null.
                    switch (app.getCi_companyTypeLevel()) {
                        case "防火监督":
                            ll_buttom.setVisibility(View.VISIBLE);
                            btnlist.get(0).setText("关闭告警工单");
                            btnlist.get(1).setText("延长处置时间");
                            break;
                        case "总队":
                            ll_buttom.setVisibility(View.VISIBLE);
                            btnlist.get(0).setText("处理");
                            btnlist.get(1).setVisibility(View.GONE);
                            break;
                        case "私营企业":
                            if (task.getExecution_state().equals("0")) {
                                ll_buttom.setVisibility(View.VISIBLE);
                                btnlist.get(0).setText("处理");
                                btnlist.get(1).setText("上报");
                                tv_firedanger.setText("查看隐患信息");
                            } else {
                                tv_firedanger.setText("整改隐患");
                                ll_buttom.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            ll_buttom.setVisibility(View.GONE);
                            break;
                    }
                    // Hides the title action, including an "end order" action set earlier in this
                    // pass.
                    titles.get(1).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // The transfer-record row is hidden when there is nothing to show. It is not shown again
        // in later passes.
        if (task.getTlist() == null || task.getTlist().size() == 0) {
            lilist.get(1).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Dispatches on the label freshUI gave the title action.
        titles.get(1).setOnClickListener(v -> {
            switch (titles.get(1).getText().toString()) {
                case "签到":
                    //维保签到
                    if (task.getExecution_state().equals("1")) {
                        startActivityForResult(new Intent(MessionDetailActivity.this, MainTenanceSignActivity.class).putExtra("task", task), 3);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        ComApplicaUtil.show("请先接单后才可以签到");
                    }
                    break;
                case "结束工单":
                    //结束告警工单
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("提示");
                    dialog.setMessage("是否结束工单?(该操作不可逆)");
                    dialog.setPositiveButton("是", (dialog12, which) -> {
                        showEditWindow("");
                        dialog12.dismiss();
                    });
                    dialog.setNegativeButton("否", (dialog1, which) -> dialog1.dismiss());
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                    miaoshu = "";
                    break;
            }
        });

        ll_back.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // A private enterprise edits the first hazard item directly (request 1). Other users open
        // the detail screen (request 100), whose result replaces task.
        lilist.get(3).setOnClickListener(v -> {
            //fd详情
            if (app.getCi_companyTypeLevel().equals("维保公司")) {
                startActivityForResult(new Intent(MessionDetailActivity.this, MessionFdDetailActivity.class)
                        .putExtra("task", task), 100);
            } else {
                if (app.getCi_companyTypeLevel().equals("私营企业")) {
                    startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                            .putExtra("fd", task.getFlist().get(0)).putExtra("task", task), 1);
                } else {
                    startActivityForResult(new Intent(MessionDetailActivity.this, MessionFdDetailActivity.class)
                            .putExtra("task", task), 100);
                }
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Opens the process history only when the task carries process records.
        lilist.get(2).setOnClickListener(v -> {
            //执行记录
            if (task.getPlist() != null && task.getPlist().size() > 0) {
                startActivity(new Intent(MessionDetailActivity.this, MessionActionActivity.class)
                        .putExtra("task", task));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ComApplicaUtil.show("无执行记录");
            }
        });
        // Opens the report history only when the task carries transfer records.
        lilist.get(1).setOnClickListener(v -> {
            //上报记录
            if (task.getTlist() != null && task.getTlist().size() > 0) {
                startActivity(new Intent(MessionDetailActivity.this, MessionShiftActivity.class)
                        .putExtra("task", task));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ComApplicaUtil.show("无上报记录");
            }
        });

        // The label set by freshUI picks the action. Accept and handle post state "1" at once,
        // while close and supervise open screens whose OK result (request 101) finishes this one.
        btnlist.get(0).setOnClickListener(v -> {
            switch (btnlist.get(0).getText().toString()) {
                case "接单":
                    task.setExecution_state("1");
                    // The description uses a readable timestamp with Chinese date units; record
                    // and execute times use the machine format in format.
                    process.setExecute_desc(app.getUi_userName() + "于" + new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis())) + "接受了任务单");
                    process.setID(UUIDutil.getUUID());
                    process.setDm_task_list_id(task.getID());
                    process.setRecord_type("1");
                    process.setRecorder(app.getUi_userName());
                    process.setRecord_time(format.format(new Date(System.currentTimeMillis())));
                    process.setExecuter(app.getUi_userName());
                    process.setExecute_time(format.format(new Date(System.currentTimeMillis())));
                    presenter.operate();
                    break;
                case "关闭告警工单":
                    startActivityForResult(new Intent(MessionDetailActivity.this, EvidenceActivity.class)
                            .putExtra("task", task), 101);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "处理":
                    task.setExecution_state("1");
                    process.setExecute_desc(app.getUi_userName() + "于" + new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis())) + "开始处理隐患");
                    process.setID(UUIDutil.getUUID());
                    process.setDm_task_list_id(task.getID());
                    process.setRecord_type("1");
                    process.setRecorder(app.getUi_userName());
                    process.setRecord_time(format.format(new Date(System.currentTimeMillis())));
                    process.setExecuter(app.getUi_userName());
                    process.setExecute_time(format.format(new Date(System.currentTimeMillis())));
                    presenter.operate();
                    break;
                case "督办":
                    startActivityForResult(new Intent(MessionDetailActivity.this, OverTimeActivity.class)
                            .putExtra("task", task).putExtra("action", "隐患督办"), 101);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });
        // The extend label opens the deadline screen; any other label is a report and asks for a
        // recipient first.
        btnlist.get(1).setOnClickListener(v -> {
            if (btnlist.get(1).getText().toString().equals("延长处置时间")) {
                startActivityForResult(new Intent(MessionDetailActivity.this, OverTimeActivity.class)
                        .putExtra("task", task).putExtra("action", "处置时间"), 101);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("请选择");
                // Private enterprises choose between community/street and fire staff officer,
                // while community and street users can only go to the fire staff officer. For
                // other levels, names keeps the contact names loaded by showDDContactData, if any.
                switch (app.getCi_companyTypeLevel()) {
                    case "私营企业":
                        names = new String[2];
                        names[0] = "社区,街道";
                        names[1] = "防火参谋";
                        break;
                    case "社区":
                        names = new String[1];
                        names[0] = "防火参谋";
                        break;
                    case "街道":
                        names = new String[1];
                        names[0] = "防火参谋";
                        break;
                }
                // which indexes names as it stands when the item is tapped, and that name is
                // passed on as the recipient.
                dialog.setSingleChoiceItems(names, -1, (dialog13, which) -> {
                    showEditWindow(names[which]);
                    dialog13.dismiss();
                });
                dialog.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }

        });
        iv_qr_code.setOnClickListener(v -> {
            //点击扫描二维码
            if (task.getExecution_state().equals("3") || task.getExecution_state().equals("4")) {
                Intent intent = new Intent(MessionDetailActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ComApplicaUtil.show("接受任务单后才可以扫描二维码");
            }
        });
    }

    /**
     * date must start with numeric year, month and day separated by dashes, with nothing after the
     * day. The chosen day is stored as the new planned completion and posted as a deadline
     * extension.
     */
    private void showDatePicker(String date) {
        String[] date2 = date.split("-");
        int year = Integer.parseInt(date2[0]);
        int month = Integer.parseInt(date2[1]);
        int day = Integer.parseInt(date2[2]);
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, (view, year1, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog months are zero-based, so for example 4 becomes 5 and is then
            // padded to "05".
            monthOfYear = monthOfYear + 1;
            String month1;
            if (monthOfYear < 10) {
                month1 = "0" + monthOfYear;
            } else {
                month1 = monthOfYear + "";
            }
            String day1;
            if (dayOfMonth < 10) {
                day1 = "0" + dayOfMonth;
            } else {
                day1 = dayOfMonth + "";
            }
            process.setID(UUIDutil.getUUID());
            process.setDm_task_list_id(task.getID());
            process.setRecord_type("1");
            process.setRecorder(app.getUi_userName());
            process.setRecord_time(format.format(new Date(System.currentTimeMillis())));
            process.setExecuter(app.getUi_userName());
            process.setExecute_time(format.format(new Date(System.currentTimeMillis())));
            process.setExecute_desc(app.getUi_userName() + "于" + new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis())) + "将工单整改期限延期至" + year1 + "-" + month1 + "-" + day1);
            // The new deadline is the very end of the chosen day.
            task.setComplete_time_plan(year1 + "-" + month1 + "-" + day1 + " 23:59:59");
            presenter.operate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dialog.updateDate(year, month - 1, day);
        dialog.setTitle("请选择延长期限");
        dialog.show();
    }

    /**
     * The operation and task progress pairs share the dialog field, so hide dismisses whichever
     * of those was shown last. The contact pair uses its own field.
     */
    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在处理..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    private boolean complete = false;

    /**
     * Runs after a successful operation: it folds the posted records into the local task, redraws,
     * and finishes the activity when the action ended the order.
     */
    @Override
    public void success(String msg) {
        if (miaoshu != null && !miaoshu.equals("")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("是否结束任务单?");
            dialog.setPositiveButton("是", (dialog12, which) -> {
                task.setExecution_state("2");
                // Setting process to null before the second operate keeps getParams_2 from sending
                // a process record with the end request.
                process = null;
                complete = true;
                presenter.operate();
                dialog12.dismiss();
            });
            dialog.setNegativeButton("否", (dialog1, which) -> dialog1.dismiss());
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
            miaoshu = "";
        }
        // Hidden first; the freshUI call below may show the bar again for the new state.
        ll_buttom.setVisibility(View.GONE);
        setResult(RESULT_OK);
        task.getExecution_state();
        // Empty lists are created so the local appends below have somewhere to go.
        if (task.getPlist() == null || task.getPlist().size() == 0) {
            ArrayList<DM_TASK_LIST.DM_TASK_PROCESS> p = new ArrayList<>();
            task.setPlist(p);
        }
        if (task.getTlist() == null || task.getTlist().size() == 0) {
            ArrayList<DM_TASK_LIST.DM_TASK_TRANSFER> t = new ArrayList<>();
            task.setTlist(t);
        }
        // The record that was just posted is appended, and a new instance takes its place so the
        // next action does not overwrite the appended record.
        task.getPlist().add(process);
        process = new DM_TASK_LIST().new DM_TASK_PROCESS();
        // Cleared after appending so the next request does not resend the same transfer.
        if (transfer != null) {
            task.getTlist().add(transfer);
            transfer = null;
        }
        freshUI();
        // Both end paths set complete, so a successful end closes the screen with RESULT_OK.
        if (complete) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * Builds the update payload: operate is "update", taskJson is always present, and progressJson
     * and transfer are present only while process and transfer are non-null. Callers fill these
     * fields before calling operate.
     */
    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("operate", "update");
        map.put("taskJson", new Gson().toJson(task));
        if (process != null) {
            map.put("progressJson", new Gson().toJson(process));
        }
        if (transfer != null) {
            map.put("transfer", new Gson().toJson(transfer));
        }
        return map;
    }

    private dialogUtil2 contactDialog;

    @Override
    public void showDDContactProgress() {
        contactDialog = new dialogUtil2(this);
        contactDialog.show("正在获取联系人..");
    }

    @Override
    public void hideDDContactProgress() {
        contactDialog.dismiss();
    }

    private List<DDContact> mdlist;

    /**
     * An empty result leaves names unchanged. Otherwise names holds the contact names in list
     * order and serves as the report choices for levels the report switch does not override.
     */
    @Override
    public void showDDContactData(List<DDContact> data) {
        if (data.size() > 0) {
            mdlist = data;
            names = new String[mdlist.size()];
            for (int i = 0; i < mdlist.size(); i++) {
                names[i] = mdlist.get(i).getName();
            }
        }
    }

    private String[] names;

    @Override
    public void setDDContactError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Contacts are requested for the user's own company code.
     */
    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", app.getCi_companyCode());
        return map;
    }

    private String companyCode;
    /**
     * The ck_uid taken from the last NFC tag or QR code; hazard items are matched against it.
     */
    private String p_ck_uid;

    @Override
    public void showTaskProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideTaskProgress() {
        dialog.dismiss();
    }

    @Override
    public void setTaskError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getTaskParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        return map;
    }

    /**
     * Only the first order in the result is used; it replaces the intent copy and is redrawn.
     */
    @Override
    public void showTaskData(List<DM_TASK_LIST> list) {
        task = list.get(0);
        flist = task.getFlist();
        freshUI();
    }

    private IntentFilter[] mWriteTagFilters;
    private NfcAdapter nfcAdapter;
    private String[][] mTechLists;
    private PendingIntent pendingIntent;

    /**
     * Gets the NFC adapter and, when NFC is on, builds the dispatch intent and tech lists that
     * onResume passes to enableForegroundDispatch.
     */
    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(MessionDetailActivity.this);
        if (ifNFCUse()) {
            // FLAG_ACTIVITY_SINGLE_TOP sends foreground-dispatched tag intents to onNewIntent of
            // this same instance. pendingIntent is built only once NFC is on, either when the
            // screen is created or when it resumes.
            pendingIntent = PendingIntent.getActivity(MessionDetailActivity.this, 0, new Intent(MessionDetailActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

            IntentFilter ndef = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
            ndef.addCategory("*/*");
            // Each inner array is one alternative, so a tag exposing any one of NfcA, NfcF, NfcB
            // or NfcV is matched.
            mTechLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
        }
    }

    /**
     * With no NFC hardware the title action is made visible and false is returned; otherwise the
     * result is whether NFC is currently switched on.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            titles.get(1).setVisibility(View.VISIBLE);
            return false;
        }
        return nfcAdapter.isEnabled();
    }

    /**
     * If NFC was off at creation and is on now, the dispatch data is built late. Dispatch is
     * enabled only while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((nfcAdapter != null) && (nfcAdapter.isEnabled())) {
            if (pendingIntent == null) {
                init();
            }
            nfcAdapter.enableForegroundDispatch(MessionDetailActivity.this, pendingIntent, mWriteTagFilters, mTechLists);
        }
    }

    @Override
    protected void onPause() {
        // Foreground dispatch must be disabled before the activity leaves the foreground, which is
        // why it happens in onPause.
        super.onPause();
        if ((nfcAdapter != null) && (nfcAdapter.isEnabled())) {
            nfcAdapter.disableForegroundDispatch(MessionDetailActivity.this);
        }
    }

    /**
     * Entry label from the intent: "隐患处置" gives the hazard-handling layout and "任务单" the
     * task-order layout.
     */
    private String clickStr;

    /**
     * Reads only the first record of the first NDEF message as UTF-8 text "kind,uid". For example,
     * "消防设施,123" sets queryType to "消防设施" and p_ck_uid to "123" and returns true. Any other shape,
     * or another kind, returns false.
     */
    private boolean readFromTag(Intent intent) {
        Parcelable[] rawArray = intent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES");
        // tags without an NDEF message carry nothing to read
        if (rawArray == null || rawArray.length == 0) {
            return false;
        }
        NdefMessage mNdefMsg = (NdefMessage) rawArray[0];
        NdefRecord mNdefRecord = mNdefMsg.getRecords()[0];
        if (mNdefRecord != null) {
            try {
                String result = new String(mNdefRecord.getPayload(), "UTF-8");
                String[] split = result.split(",");
                if (split.length == 2 && (split[0].equals("消防设施") || split[0].contains("巡查点"))) {
                    queryType = split[0];
                    p_ck_uid = split[1];
                    companyCode = "";
                    return true;
                }
                return false;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private String queryType;

    /**
     * Handles tags sent by foreground dispatch. An accepted order must be in state "3" or "4", and
     * the tag's uid then selects hazard items in the same way as a QR scan.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String nfcAction = intent.getAction();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(nfcAction) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(nfcAction)) {
            if (!task.getExecution_state().equals("3") && !task.getExecution_state().equals("4")) {
                ComApplicaUtil.show("接受任务单后才可以扫描NFC标签");
            } else {
                Ndef ndef = Ndef.get((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
                boolean resultBoolean = readFromTag(intent);
                if (resultBoolean) {
                    mData = new ArrayList<>();
                    for (CFS_F_fd fd : task.getFlist()) {
                        if (fd.getCk_uid().equals(p_ck_uid)) {
                            mData.add(fd);
                        }
                    }
                    // One match opens its edit screen directly; several matches are listed by
                    // content for the user to choose; none gives a message.
                    if (mData.size() == 1) {
                        startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                .putExtra("fd", mData.get(0)).putExtra("task", task), 1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (mData.size() > 1) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setTitle("请选择");
                        String[] id = new String[mData.size()];
                        for (int i = 0; i < mData.size(); i++) {
                            id[i] = mData.get(i).getFd_content();
                        }
                        dialog.setSingleChoiceItems(id, -1, (dialog13, which) -> {
                            startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                    .putExtra("fd", mData.get(which)).putExtra("task", task), 1);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            dialog13.dismiss();
                        });
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                    } else {
                        ComApplicaUtil.show("该巡查点不属于此任务单");
                    }

                } else {
                    ComApplicaUtil.show("标签数据无效,无法读取");
                }
            }
        }
    }

    /**
     * Lists hazard items numbered from 1, adding "(已整改)" for items with status "3"; for example,
     * the first item reads "1.<content>".
     */
    private class MessionDetailFdAdapter extends BaseAdapter {

        private List<CFS_F_fd> mData;

        /**
         * Must be called before the list is shown, because getCount reads mData directly.
         */
        public void setmData(List<CFS_F_fd> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(MessionDetailActivity.this).inflate(R.layout.item_mession_detail_fd, null);
                holder.tv_fd = (TextView) view.findViewById(R.id.tv_fd);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            CFS_F_fd fd = mData.get(i);
            if (fd.getFd_status().equals("3")) {
                holder.tv_fd.setText((i + 1) + "." + fd.getFd_content() + "(已整改)");
            } else {
                holder.tv_fd.setText((i + 1) + "." + fd.getFd_content());
            }

            return view;
        }

        class ViewHolder {
            TextView tv_fd;
        }
    }

    /**
     * Request codes: 1 hazard edit, 2 QR scan, 3 sign-in, 100 detail screen, 101 screens that
     * finish this one on OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The edit screen returns 100 to close this screen as well.
                if (resultCode == 100) {
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else if (resultCode == RESULT_OK && data != null) {
                    // The returned copy replaces task. Only the state word and the item list are
                    // refreshed here, without the executors suffix freshUI adds, and a completed
                    // order closes the screen.
                    task = (DM_TASK_LIST) data.getSerializableExtra("task");
                    switch ("" + task.getExecution_state()) {
                        case "0"://未接收
                            tvlist.get(6).setText("待处理");
                            break;
                        case "1"://已接收,正在处理
                            tvlist.get(6).setText("处理中");
                            break;
                        case "2"://已完成
                            tvlist.get(6).setText("已完成");
                            break;
                        case "3"://已上报
                            tvlist.get(6).setText("已上报");
                            break;
                    }

                    adapter.setmData(task.getFlist());
                    adapter.notifyDataSetChanged();
                    if (task.getExecution_state().equals("2")) {
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_CODE_QR_SCAN) {//二维码扫描回调
                    Bundle bundle = data.getExtras();
                    String s = bundle.getString("qr_scan_result");
                    // The scan text is "prefix,uid"; split[1] needs at least one comma in the
                    // result.
                    String[] split = s.split(",");
                    p_ck_uid = split[1];
                    // The "XCDW" prefix matches items like the NFC path: one match opens, several
                    // are offered for choice, none gives a message.
                    if (split[0].equals("XCDW")) {
                        List<CFS_F_fd> flist = task.getFlist();
                        mData = new ArrayList<>();
                        for (CFS_F_fd fd : flist) {
                            if (fd.getCk_uid().equals(p_ck_uid)) {
                                mData.add(fd);
                            }
                        }
                        if (mData.size() == 1) {
                            startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                    .putExtra("fd", mData.get(0)).putExtra("task", task), 1);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else if (mData.size() > 1) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                            dialog.setTitle("请选择");
                            String[] id = new String[mData.size()];
                            for (int i = 0; i < mData.size(); i++) {
                                id[i] = mData.get(i).getFd_content();
                            }
                            dialog.setSingleChoiceItems(id, -1, (dialog13, which) -> {
                                dialog13.dismiss();
                                startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                        .putExtra("fd", mData.get(which)).putExtra("task", task), 1);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            });
                            AlertDialog alertDialog = dialog.create();
                            alertDialog.show();
                        } else {
                            ComApplicaUtil.show("该巡查点不属于此任务单");
                        }
                    } else if (split[0].equals("XCDW")) {
                        CFS_F_fd fd = null;
                        for (CFS_F_fd fd1 : task.getFlist()) {
                            if (fd1.getCk_uid().equals(p_ck_uid)) {
                                fd = fd1;
                            }
                        }
                        if (fd != null) {
                            Log.i("任务单", "界面跳转");
                            startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                    .putExtra("fd", fd).putExtra("task", task), 1);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        // Other prefixes open the last item whose ck_uid matches and do nothing
                        // when none matches.
                        CFS_F_fd fd = null;
                        for (CFS_F_fd fd1 : task.getFlist()) {
                            if (fd1.getCk_uid().equals(p_ck_uid)) {
                                fd = fd1;
                            }
                        }
                        if (fd != null) {
                            Log.i("任务单", "界面跳转");
                            startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                                    .putExtra("fd", fd).putExtra("task", task), 1);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }
                break;
            case 3://维保签到
                if (resultCode != RESULT_OK)
                    return;
                ComApplicaUtil.show("签到成功,开始执行任务单");
                // After signing in, the first hazard item opens for editing straight away.
                startActivityForResult(new Intent(MessionDetailActivity.this, UpdateEquipDangerActivity.class)
                        .putExtra("fd", task.getFlist().get(0)).putExtra("task", task), 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case 100:
                if (resultCode != RESULT_OK)
                    return;
                // The detail screen's copy replaces task without a redraw.
                task = (DM_TASK_LIST) data.getSerializableExtra("task");
                break;

            case 101:
                if (resultCode != RESULT_OK)
                    return;
                // Close, supervise and extend screens end this one on success, passing RESULT_OK
                // up to the caller.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }

    }
}
