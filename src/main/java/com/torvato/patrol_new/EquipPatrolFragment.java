/*
 * Shows the current week's patrol tasks and a grid of patrol features, keeps task and reference
 * data cached in local database tables, and uploads records kept offline. initNew creates the
 * presenters, the database managers and the Monday-to-Sunday range; initData and the refresh label
 * ask the task presenter for data, whose reply arrives in showTaskData. showTaskData stores unseen
 * tasks, drops ones that ended before this week, redraws through freshUI and then asks for
 * checkpoint and facility lists. The offline bar starts a synchronization whose payload comes from
 * getSynchronousParams; on success synchronousSuccess clears the uploaded local tables. QR scan
 * results are routed to the matching detail screen by the prefix of the scanned text.
 */
package com.torvato.patrol_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.db.CFS_F_cktpyeNewDBManager;
import com.torvato.db.patrol.CFS_F_ckmodeDBManager;
import com.torvato.db.patrol.CFS_F_fdDBManager;
import com.torvato.db.patrol.CFS_F_fdinfoDBManager;
import com.torvato.db.patrol.CFS_F_fdmodeDBManager;
import com.torvato.db.patrol.CFS_F_taskDBManager;
import com.torvato.db.patrol.CFS_RFID_SBDBManager;
import com.torvato.db.patrol.CFS_TaskInfoDBManager;
import com.torvato.db.patrol.CFS_checkpointDBManager;
import com.torvato.db.zhaotong.CFS_F_OrbitDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_fdmode;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectActivity;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.patrol_new.firedanger.activity.FireDangerActivity;
import com.torvato.patrol_new.inspect_count.activity.InspectCountActivity;
import com.torvato.patrol_new.inspect_record.activity.InspectRecordActivity;
import com.torvato.patrol_new.nfc_connection.activity.NfcConnectionActivity;
import com.torvato.patrol_new.presenter.GetCFS_F_ckmodePresenter;
import com.torvato.patrol_new.presenter.GetCFS_F_cktpyePresenter;
import com.torvato.patrol_new.presenter.GetCFS_F_equipPresenter;
import com.torvato.patrol_new.presenter.GetCFS_F_fdmodePresenter;
import com.torvato.patrol_new.presenter.GetCFS_F_taskPresenter;
import com.torvato.patrol_new.presenter.SynchronousPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_ckmodeView;
import com.torvato.patrol_new.view.IGetCFS_F_cktpyeView;
import com.torvato.patrol_new.view.IGetCFS_F_equipView;
import com.torvato.patrol_new.view.IGetCFS_F_fdmodeView;
import com.torvato.patrol_new.view.IGetCFS_F_taskView;
import com.torvato.patrol_new.view.ISynchronousDataView;
import com.torvato.scan.ScanActivity;
import com.torvato.show.rfid.activity.NfcActivity;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment serves as the view for six presenter interfaces, so each callback below writes to
 * the shared database managers and widgets declared here.
 */
public class EquipPatrolFragment extends MyBaseFragment implements IGetCFS_F_taskView, IGetCFS_F_ckmodeView, IGetCFS_F_fdmodeView, ISynchronousDataView, IGetCFS_F_equipView, IGetCFS_F_cktpyeView {
    /**
     * Result code that onActivityResult expects, together with request code 2, before it reads a
     * QR scan result.
     */
    public static final int RESULT_CODE_QR_SCAN = 0X00a1;
    GridView gv_option;
    ListView lv_mession;
    ImageView iv_qr_code;
    TextView tv_tasknum;
    TextView tv_dev;
    LinearLayout ll_back;
    private GetCFS_F_taskPresenter presenter;
    private GetCFS_F_ckmodePresenter mPresenter;
    private GetCFS_F_fdmodePresenter fPresenter;
    private GetCFS_F_cktpyePresenter cPresenter;
    private GetCFS_F_equipPresenter ePresenter;
    private GetCFS_F_equipPresenter ePresenter_dev;
    private SynchronousPresenter sPresenter;//数据同步
    private Cfs119Class app;
    RelativeLayout rl_offline;
    private dialogUtil2 dialog;
    /**
     * Grid labels; the grid click switch and getDrawable match on these exact strings, so a
     * renamed label must be changed in all three places.
     */
    private String[] names = new String[]{"隐患督办", "巡查记录", "NFC关联", "巡查统计"};
    /**
     * format holds day-only dates for the week bounds; mat holds minute-precision task times and
     * is used to parse each task's start and end fields.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String date;
    /**
     * Read by getEquipParams, which reports whatever value the field holds at the moment it is
     * called.
     */
    private String queryType;
    private CFS_F_cktpyeNewDBManager db;
    private CFS_F_ckmodeDBManager cdb;
    private CFS_F_fdmodeDBManager fdb;
    private CFS_F_taskDBManager tdb;
    private CFS_F_fdDBManager fdDB;
    private CFS_TaskInfoDBManager infoDB;
    private CFS_F_fdinfoDBManager fdinfoDB;
    private CFS_F_OrbitDBManager odb;
    private CFS_checkpointDBManager cpdb;
    private CFS_RFID_SBDBManager sbdb;
    /**
     * Tasks currently shown in the list; item clicks index into it, so it must match what was
     * handed to the adapter.
     */
    private List<CFS_F_task> mData = new ArrayList<>();
    private List<CFS_F_task> mData_check;
    private List<CFS_F_fd> fds;
    private List<CFS_F_task> tasks;
    private List<CFS_F_task.CFS_F_taskinfo> taskinfos;
    private List<CFS_F_fd.CFS_F_fdinfo> fd_infos;
    private CFS_F_fd fd;
    private CFS_F_task task;
    private CFS_F_task task_offline;
    private String devid;
    private TaskAdapter adapter;
    /**
     * Monday and Sunday of the current week as yyyy-MM-dd, set once in initNew and sent with each
     * task request.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_taskPresenter(this);
        mPresenter = new GetCFS_F_ckmodePresenter(this);
        fPresenter = new GetCFS_F_fdmodePresenter(this);
        sPresenter = new SynchronousPresenter(this);
        ePresenter = new GetCFS_F_equipPresenter(this);
        ePresenter_dev = new GetCFS_F_equipPresenter(this);
        cPresenter = new GetCFS_F_cktpyePresenter(this);
        dialog = new dialogUtil2(getActivity());
        // Today's date, formatted to the day, taken once when the fragment initialises.
        date = format.format(new Date(System.currentTimeMillis()));
        db = new CFS_F_cktpyeNewDBManager(getActivity());
        cdb = new CFS_F_ckmodeDBManager(getActivity());
        fdb = new CFS_F_fdmodeDBManager(getActivity());
        tdb = new CFS_F_taskDBManager(getActivity());
        fdDB = new CFS_F_fdDBManager(getActivity());
        infoDB = new CFS_TaskInfoDBManager(getActivity());
        fdinfoDB = new CFS_F_fdinfoDBManager(getActivity());
        odb = new CFS_F_OrbitDBManager(getActivity());
        cpdb = new CFS_checkpointDBManager(getActivity());
        sbdb = new CFS_RFID_SBDBManager(getActivity());
        adapter = new TaskAdapter(getActivity());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // 本周周一到周日
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so the offset to Monday is 2 minus the
        // day, except on Sunday, which is moved back 6 days; for example Wednesday (4) gives -2,
        // and adding 6 more then lands on Sunday.
        if (dayWeek == 1) {
            dayWeek = -6;
        } else {
            dayWeek = 2 - dayWeek;
        }
        calendar.add(Calendar.DAY_OF_WEEK, dayWeek);
        startDate = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        endDate = format.format(calendar.getTime());
    }

    /**
     * Tasks are downloaded only when a network is present, while the check-type, check-mode and
     * facility-mode tables are fetched only when they are empty locally, so those are filled once
     * and then reused.
     */
    @Override
    protected void initData() {
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            presenter.showData();
        } else {
            ComApplicaUtil.show("无法获取数据,请检查网络环境后重试");
        }
        if (db.query().size() == 0) {
            cPresenter.showData();
        }
        if (cdb.query().size() == 0) {
            mPresenter.showData();
        }
        // Facility modes are checked per company code, so a company with none stored triggers a
        // download even when other companies' rows exist.
        if (fdb.queryByCode(app.getCi_companyCode()).size() == 0) {
            fPresenter.showData();
        }
        mData_check = tdb.queryByStatus();
        // The offline upload bar appears when facility records or orbit rows are still stored
        // locally.
        if (fdDB.query().size() > 0 || odb.query().size() > 0) {
            Log.i("消防巡查", fdDB.query().size() + "||" + odb.query().size() + "||" + mData_check.size());
            rl_offline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        iv_qr_code.setImageResource(R.drawable.add_hd);
        gv_option.setAdapter(new OptionGridAdapter());
        // The position selects a label from names, and the switch opens the screen for that label
        // with a slide-in animation.
        gv_option.setOnItemClickListener((parent, view, position, id) -> {
            switch (names[position]) {
                case "隐患督办":
                    startActivity(new Intent(getActivity(), FireDangerActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "巡查记录":
                    startActivity(new Intent(getActivity(), InspectRecordActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "NFC关联":
                    startActivity(new Intent(getActivity(), NfcConnectionActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

                case "巡查统计":
                    startActivity(new Intent(getActivity(), InspectCountActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;

            }
        });
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // The list item is filled with its check items from the local info table before it is
        // passed on, because the stored task row does not carry them.
        lv_mession.setOnItemClickListener((parent, view, position, id) -> {
            CFS_F_task f_task = mData.get(position);
            List<CFS_F_task.CFS_F_taskinfo> taskinfos = infoDB.query(f_task.getUid());
            f_task.setTlist(taskinfos);
            // Only tasks whose result is "进行中", null or empty open the inspection screen; the null
            // test must come before equals so an empty result string is checked safely. Clicks on
            // any other task do nothing.
            if ("进行中".equals(f_task.getT_result()) || f_task.getT_result() == null || f_task.getT_result().equals("")) {
                Intent intent = new Intent(getActivity(), EquipInspectActivity.class).putExtra("task", f_task);
                // Request code 1 lets onActivityResult refresh the list when the inspection screen
                // returns RESULT_OK.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });
        iv_qr_code.setOnClickListener(v -> {//二维码扫描跳转
            startActivity(new Intent(getActivity(), ScanActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // The dialog asks before uploading; only the positive button calls the synchronous
        // presenter.
        rl_offline.setOnClickListener(v -> {
            fds = fdDB.queryAll();
            tasks = tdb.query();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("您有部分巡检信息未上传,是否现在上传?");
            builder.setPositiveButton("确定", (dialog, which) -> sPresenter.synchronous());
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
        // Manual refresh of tasks and facility data, with the same network check as initData.
        tv_dev.setOnClickListener(v -> {
            if (NetworkUtil.isNetworkConnected(getActivity())) {//下载巡检任务、设施数据
                presenter.showData();
            } else {
                ComApplicaUtil.show("无法获取数据,请检查网络环境后重试");
            }
        });

    }

    /**
     * A new dialog object replaces the field on each show, so the matching hide dismisses
     * whichever dialog was shown most recently; the sync progress callbacks share this same field.
     */
    @Override
    public void showProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    /**
     * Requests the first page (curPage 0) of this user's tasks between the week's Monday and
     * Sunday.
     */
    @Override
    public Map<String, Object> getTaskParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", app.getUi_userName());
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("curPage", 0);
        return params;
    }

    @Override
    public void showTaskData(List<CFS_F_task> list) {
        for (CFS_F_task task : list) {
            // Tasks already stored by uid are skipped, so their local progress and check items are
            // not overwritten by the server copy.
            if (tdb.queryById(task.getUid()) == null) {//如果任务不在本地数据库,则存入数据库
                tdb.add(task);
                for (CFS_F_task.CFS_F_taskinfo info : task.getTlist()) {
                    infoDB.add(info);
                }
            }
        }
        List<CFS_F_task> cFS_F_tasks = tdb.query();
        List<CFS_F_task> delList = new ArrayList<>();
        // A task whose end time is before Monday 00:00 of this week is deleted; for example an end
        // time of the previous Sunday at 18:00 is earlier than the start value and goes to
        // delList. A task whose end time cannot be parsed is logged and kept.
        for (CFS_F_task task : cFS_F_tasks) {
            try {
                Date start = format.parse(startDate);
                Date end = mat.parse(task.getT_ck_enddtime());
                if (start.getTime() > end.getTime()) {
                    delList.add(task);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Deletion runs in a second loop so the list being checked is not changed while it is
        // iterated.
        for (CFS_F_task task : delList) {
            tdb.deleteById(task);
        }
        freshUI();
        // Checkpoint and facility lists are requested only when at least one task is stored;
        // queryType is set before each request so getEquipParams reports the matching type.
        if (tdb.query().size() > 0) {
            queryType = "巡查点";
            ePresenter.showData();
            queryType = "消防设施";
            ePresenter_dev.showData();
        }
        // This refers to the task field, not the loop variables above; the resume prompt is shown
        // only when that field holds a task, and it cannot be cancelled by tapping outside.
        if (task != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage(task.getP_name() + "正在执行,是否继续?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                startActivityForResult(new Intent(getActivity(), EquipInspectActivity.class).putExtra("task", task), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the inspection screen; a successful return redraws the list and the task
        // counts.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            freshUI();
        }
        if (requestCode == 2 && resultCode == RESULT_CODE_QR_SCAN) {
            String msg = data.getExtras().getString("qr_scan_result");
            // Scanned text is split on commas: the first field is the type, the second the code
            // and, for facilities, an optional third the company code; for example "巡查点,X1" opens
            // the checkpoint detail with nfc set to X1.
            String[] ss = msg.split(",");
            Log.i("二维码", msg);
            if (ss.length > 1 && ss[0].equals("巡查点")) {
                startActivity(new Intent(getActivity(), EquipInspectDetailActivity.class).putExtra("nfc", ss[1]).putExtra("queryType", ss[0]));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (ss.length > 1 && ss[0].equals("消防设施")) {
                // For companies whose type level is "私营企业", a facility tag opens only when its
                // third field equals the user's company code; a tag without a third field is
                // rejected. Other company types open any facility tag.
                if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
                    if (ss.length > 2 && Cfs119Class.getInstance().getCi_companyCode().equals(ss[2])) {
                        startActivity(new Intent(getActivity(), NfcActivity.class).putExtra("code", ss[1]));
                    } else {
                        ComApplicaUtil.show("不能读取非本单位标签");
                    }
                } else {
                    startActivity(new Intent(getActivity(), NfcActivity.class).putExtra("code", ss[1]));
                }
            } else {
                ComApplicaUtil.show("此二维码不属于消防巡查系统");
            }
        }
    }

    /**
     * Check modes from the server are appended to the local table; this runs only when initData
     * found the table empty.
     */
    @Override
    public void success(List<CFS_F_ckmode> list) {
        for (CFS_F_ckmode mode : list) {
            cdb.add(mode);
        }
    }

    /**
     * Check types are appended one by one; like the mode callbacks, this is reached only from the
     * empty-table check in initData.
     */
    @Override
    public void showData(List<CFS_F_cktpye> list) {
        for (CFS_F_cktpye cFS_f_cktpye : list) {
            db.add(cFS_f_cktpye);
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void setModeError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Facility modes are added to the local table as received, without clearing rows already
     * stored.
     */
    @Override
    public void showModeData(List<CFS_F_fdmode> list) {
        for (CFS_F_fdmode mode : list) {
            fdb.add(mode);
        }
    }

    @Override
    public void showSynchronousProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在同步..");
    }

    @Override
    public void hideSynchronousProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSynchronousError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Builds the upload payload from up to three optional parts: tmap for tasks returned by
     * queryByStatus, fmap for stored facility records and list for orbit rows. A part whose table
     * is empty is left out, so with nothing stored the map is empty.
     */
    @Override
    public Map<String, Object> getSynchronousParams() {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        List<CFS_F_task> tasks = tdb.queryByStatus();
        if (tasks.size() > 0) {
            List<Map<String, String>> list = new ArrayList<>();
            for (CFS_F_task task : tasks) {
                // Each task is serialised with Gson after its check items are loaded, so the JSON
                // carries the full item list.
                List<CFS_F_task.CFS_F_taskinfo> taskinfos = infoDB.query(task.getUid());
                task.setTlist(taskinfos);
                String json = gson.toJson(task);
                Map<String, String> params = new HashMap<>();
                params.put("type", "task");
                params.put("json", json);
                list.add(params);
            }
            map.put("tmap", list);
        }
        List<CFS_F_fd> fds = fdDB.queryAll();
        if (fds.size() > 0) {
            List<Map<String, Object>> list = new ArrayList<>();

            for (CFS_F_fd fd : fds) {
                List<CFS_F_fd.CFS_F_fdinfo> fdinfos = fdinfoDB.queryByfduid(fd.getUid());
                fd.setFlist(fdinfos);
                Map<String, Object> params = new HashMap<>();
                // The photo field holds comma-separated file paths; each is turned into a string
                // by PictureUtil and sent with its file name, so "/a/b/1.jpg" is sent as imagename
                // "1.jpg".
                if (fd.getFd_photos() != null && !"".equals(fd.getFd_photos())) {//隐患照片转为字符串上传
                    String[] phots = fd.getFd_photos().split(",");
                    List<Map<String, String>> pics = new ArrayList<>();
                    for (String pic : phots) {
                        String pic_str = PictureUtil.bitmapToString(pic);
                        // A path whose conversion yields an empty string is left out of the photo
                        // list rather than sent blank.
                        if (!pic_str.equals("")) {
                            File file = new File(pic);
                            Map<String, String> photoMap = new HashMap<>();
                            photoMap.put("photostring", pic_str);
                            photoMap.put("imagename", file.getName());
                            pics.add(photoMap);
                        }
                    }
                    params.put("photos", pics);
                }
                // The record object itself goes under "fd", with its detail rows attached just
                // above, and each entry is marked as an add.
                params.put("fd", fd);
                params.put("type", "add");
                list.add(params);
            }
            map.put("fmap", list);
        }
        List<CFS_F_ORBIT> list = odb.query();
        if (list.size() > 0) {
            map.put("list", list);
        }
        return map;
    }

    @Override
    public void synchronousSuccess(String json) {
        // Only the exact reply "true" counts as success; any other text shows the failure message
        // and leaves all local data for a later retry.
        if (json.equals("true")) {
            ComApplicaUtil.show("数据同步成功");
            List<CFS_F_task> list = tdb.queryByStatus();
            // Of the tasks returned by queryByStatus, only those whose result contains "完成" are
            // removed with their check items; the rest stay stored.
            for (CFS_F_task task : list) {
                if (task.getT_result().contains("完成")) {
                    tdb.deleteById(task);
                    infoDB.deleteByt_Id(task.getUid());
                }
            }

            // Facility records, their detail rows and orbit rows are cleared in full once the
            // upload succeeds.
            fdDB.delete();
            fdinfoDB.delete();
            odb.delete();
            rl_offline.setVisibility(View.GONE);
            freshUI();
        } else {
            ComApplicaUtil.show("数据同步失败，请稍后重试");
        }
    }

    /**
     * Each list present in the reply replaces its table in full, deleting first and then adding; a
     * missing key leaves that table as it was.
     */
    @Override
    public void showEquipData(Map<String, Object> map) {
        if (map.containsKey("clist")) {
            List<CFS_F_checkpoint> checkpointList = (List<CFS_F_checkpoint>) map.get("clist");
            cpdb.delete();
            for (CFS_F_checkpoint checkpoint : checkpointList) {
                cpdb.add(checkpoint);
            }
        }
        if (map.containsKey("slist")) {
            List<CFS_RFID_SB> item = (List<CFS_RFID_SB>) map.get("slist");
            sbdb.delete();
            for (CFS_RFID_SB cfs_rfid_sb : item) {
                sbdb.add(cfs_rfid_sb);
            }
        }
    }

    /**
     * companyCode always carries the user's company; devid, when set, goes under the separate
     * lowercase key "companycode", so it does not replace that entry.
     */
    @Override
    public Map<String, Object> getEquipParams() {

        Map<String, Object> params = new HashMap<>();
        params.put("queryType", queryType);
        params.put("companyCode", app.getCi_companyCode());
        if (devid != null) {
            params.put("companycode", devid);
        }
        return params;
    }

    /**
     * The equipment download runs in the background after the task list, so its progress and error
     * callbacks show nothing.
     */
    @Override
    public void showEquipProgress() {
    }

    @Override
    public void hideEquipProgress() {
    }

    @Override
    public void setEquipError(String msg) {
    }

    /**
     * Redraws the task list, schedules the offline bar check and rebuilds the summary line from
     * the local task table.
     */
    private void freshUI() {
        // The adapter is given the new list and set again on the ListView so the rows are rebuilt
        // from the fresh data.
        mData = tdb.queryTop2(new Date(System.currentTimeMillis()));
        adapter.setmData(mData);
        lv_mession.setAdapter(adapter);
        mData_check = tdb.queryByStatus();
        // The bar check runs 2000 ms later on the calling thread's Looper; it shows the bar when
        // completed tasks, facility records or orbit rows remain and hides it otherwise.
        new Handler().postDelayed(() -> {
            if (tdb.queryByComplete().size() > 0 || fdDB.query().size() > 0 || odb.query().size() > 0) {
                Log.i("消防巡查", fdDB.query().size() + "||" + odb.query().size());
                rl_offline.setVisibility(View.VISIBLE);
            } else {
                rl_offline.setVisibility(View.GONE);
            }
        }, 2000);
        // Counts expired tasks: one whose end time is now or earlier adds one. The start time is
        // parsed too, so a task whose start cannot be parsed jumps to the catch and is not
        // counted.
        List<CFS_F_task> list = tdb.query();
        int cur_num = 0;
        Date date = new Date(System.currentTimeMillis());
        for (CFS_F_task task : list) {
            try {
                mat.parse(task.getT_ck_dtime());
                Date end = mat.parse(task.getT_ck_enddtime());
                if (date.getTime() >= end.getTime()) {
                    cur_num += 1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("一 本周还有");
        // The label reads the not-yet-run count from queryUnInspect and appends the expired count
        // only when it is above zero.
        builder.append(tdb.queryUnInspect().size());
        builder.append("个任务未执行");
        if (cur_num > 0) {
            builder.append(",");
            builder.append(cur_num);
            builder.append("个任务已过期");
        }
        builder.append(" 一");
        tv_tasknum.setText(builder.toString());
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equippatrol;
    }


    /**
     * Feeds the four names into the option grid, one cell per label, with the icon chosen by
     * getDrawable.
     */
    private class OptionGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates the cell layout only when no recycled view is given; recycled cells reuse the
         * ViewHolder stored in their tag instead of calling findViewById again.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridoption, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(names[position]);
            holder.iv_icon.setImageResource(getDrawable(names[position]));
            return convertView;
        }

        /**
         * 返回选项对应的图标
         */
        private int getDrawable(String name) {
            switch (name) {
                case "隐患督办":
                    return R.drawable.patrol_hiddendangers;
                case "巡查记录":
                    return R.drawable.patrol_record;
                case "NFC关联":
                    return R.drawable.patrol_nfcrelated;
                case "巡查统计":
                    return R.drawable.patrol_statistics;
            }
            // A label that matches no case gets resource id 0.
            return 0;
        }


        /**
         * Caches the two child views of a grid cell so a recycled cell can be refilled without
         * looking them up again.
         */
        class ViewHolder {
            TextView tv_name;
            ImageView iv_icon;
        }
    }
}
