/*
 * Runs the screen for one inspection task: a tabbed pager shows four fragments, and a header
 * button moves the task from not started to "进行中" and then to "已完成" or "未完成". While the task runs,
 * a QR scan, an NFC tag or a Bluetooth read names an item as comma-separated "type,uid". The
 * matching item in the task's list is stamped with user, company code, time and "已查", and its
 * detail screen opens under request code 1. Uploads go through taskPresenter.operate(), which
 * takes its payload from getParasm() and answers through success() or setError(); with no network
 * the task and its items are written to the local tables instead. The fields task, infos, info and
 * back are shared by all these paths: info decides whether an upload carries one item or the task,
 * and back makes success() close the screen.
 */
package com.torvato.patrol_new.equip_inspect.activity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvato.db.patrol.CFS_F_taskDBManager;
import com.torvato.db.patrol.CFS_RFID_SBDBManager;
import com.torvato.db.patrol.CFS_TaskInfoDBManager;
import com.torvato.db.patrol.CFS_checkpointDBManager;
import com.torvato.db.zhaotong.CFS_F_OrbitDBManager;
import com.torvato.fire_engine.service.OrbitService;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_ORBIT;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.fragment.EquipFDFragment;
import com.torvato.patrol_new.equip_inspect.fragment.InspectFragment;
import com.torvato.patrol_new.equip_inspect.fragment.InspectRoleFragment;
import com.torvato.patrol_new.equip_inspect.fragment.UnInspectFragment;
import com.torvato.patrol_new.presenter.OperateCFS_F_OrbitPresenter;
import com.torvato.patrol_new.presenter.OperateCFS_F_taskPresenter;
import com.torvato.patrol_new.view.IOperateCFS_F_ORBITView;
import com.torvato.patrol_new.view.IOperateCFS_F_taskView;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.dialog.dialogUtil2;
import com.util.log2file.Log2File;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view object handed to both presenters built in initNew, so the presenters call
 * back into the overridden methods below.
 */
public class EquipInspectActivity extends MyBaseActivity implements IOperateCFS_F_taskView, IOperateCFS_F_ORBITView {
    /**
     * Result code that onActivityResult requires from the scan screen opened with request code 2
     * before it reads the qr_scan_result extra; any other result code drops the scan.
     */
    public static final int RESULT_CODE_QR_SCAN = 161;
    ViewPager vp_task;
    TabLayout tab_task;
    List<TextView> titles;
    List<TextView> tvlist;
    ImageButton ibn_task;
    LinearLayout ll_back;
    ImageView iv_qr_code;
    Button btn_read;
    /**
     * Tab titles, read by position in the pager adapter, so their order must follow flist: index 0
     * titles f1, 1 titles f2, 2 titles f3 and 3 titles f4.
     */
    private String[] modes = {"未检查点", "已检查点", "检查要求", "发现隐患"};
    private OperateCFS_F_taskPresenter taskPresenter;
    private OperateCFS_F_OrbitPresenter oPresenter;
    /**
     * Task received in the intent extra "task"; its t_result drives every button and label state,
     * and getParasm replaces it with the copy reloaded from the local table once the task has
     * ended.
     */
    private CFS_F_task task;
    private CFS_F_taskDBManager tdb;
    private CFS_TaskInfoDBManager idb;
    private CFS_F_OrbitDBManager odb;
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Task items, first the intent task's list; replaced by rows read from idb when the task is
     * ended from the header button or when an ended task's upload is built. NFC matching and the
     * result check on leaving read this list.
     */
    private List<CFS_F_task.CFS_F_taskinfo> infos;
    private List<Fragment> flist = new ArrayList<>();
    private dialogUtil2 dialog;
    /**
     * Minute-precision pattern used for the task start and end times and for each item's check
     * time.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Most recently formatted start or end time, copied into the task right after it is set.
     */
    private String date = "";
    public  LocationClient mLocationClient = null;
    public  MyLocationListener myListener = new MyLocationListener();
    private String action;
    /**
     * Set once the user confirms leaving; it makes success() close the screen even when the task
     * result still reads "进行中".
     */
    private boolean back = false;
    private boolean loca = false;
    private boolean locafail = false;
    private Cfs119Class app;
    private dialogUtil2 mydialog;
    private String p_ck_uid;
    private String queryType;
    private String companyCode;
    /**
     * Item matched by the latest scan, tag or Bluetooth read, or null after a read that matched
     * nothing. While the task runs, a non-null value makes getParasm upload this item instead of
     * the task summary.
     */
    private CFS_F_task.CFS_F_taskinfo info;
    private CFS_RFID_SBDBManager db;
    private CFS_checkpointDBManager cdb;
    private List<CFS_RFID_SB> slist;
    private List<CFS_F_checkpoint> clist;
    private List<CFS_F_ORBIT> olist;
    private String jd;
    private String wd;
    /**
     * Kept as fields so onActivityResult can pass detail-screen results on to the first, second
     * and fourth pages.
     */
    private InspectFragment f1;
    private UnInspectFragment f2;
    private InspectRoleFragment f3;
    private EquipFDFragment f4;
    /**
     * Set only when NFC cannot be used; every Bluetooth call in the handler is guarded by a null
     * check on it.
     */
    private BlueToothUtil util;
    /**
     * Set only when this screen starts OrbitService, either on pressing start or on reopening a
     * task that is "进行中"; otherwise it stays null.
     */
    private Intent serviceIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_inspect;
    }

    @Override
    protected void initNew() {
        // Supplies the user name and company code stamped on each checked item.
        app = Cfs119Class.getInstance();
        // The caller must pass a task in the extra; without it the next line throws a
        // NullPointerException.
        task = (CFS_F_task) getIntent().getSerializableExtra("task");
        infos = task.getTlist();
        taskPresenter = new OperateCFS_F_taskPresenter(this);
        oPresenter = new OperateCFS_F_OrbitPresenter(this);
        db = new CFS_RFID_SBDBManager(this);
        tdb = new CFS_F_taskDBManager(this);
        idb = new CFS_TaskInfoDBManager(this);
        cdb = new CFS_checkpointDBManager(this);
        odb = new CFS_F_OrbitDBManager(this);
        dialog = new dialogUtil2(this);
        mLocationClient = new LocationClient(this);
        // The registered listener has an empty callback, so location results are received but not
        // used in this class.
        mLocationClient.registerLocationListener(myListener);
        action = getIntent().getStringExtra("action");
        // Bluetooth reading is the fallback when NFC cannot be used: the handler gets its
        // connection events and read data, and the read button appears at once if a link is
        // already up.
        if (!NfcUtil.getInstance().ifNFCUse()) {
            util = BlueToothUtil.getInstance();
            util.setHandler(handler);
            if (util.isConnecting()) {
                btn_read.setVisibility(View.VISIBLE);
            }
        }
        initLocation();
    }

    /**
     * 设置相关参数
     */
    private void initLocation() {
        // Options are collected on one object and only take effect when setLocOption is called at
        // the end; the scan span works out to 1000 * 15 = 15000 ms.
        LocationClientOption option = new LocationClientOption();

//设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//设置返回经纬度坐标类型，gcj02：国测局坐标
        option.setCoorType("gcj02");

//设置定位请求间隔，单位为毫秒
        option.setScanSpan(1000 * 15);
        // Address, location description and nearby POI list are requested with each result.
        option.setIsNeedAddress(true);

//设置使用GPS
        option.setOpenGps(true);

//设置GPS有效时不按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

//设置在stop的时候不杀死定位服务进程
        option.setIgnoreKillProcess(true);

//设置收集Crash信息
        option.SetIgnoreCacheException(false);
        // Simulated GPS positions are not accepted by the client.
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        // One bundle carrying the task is shared by the first, second and fourth fragments; the
        // third page is created without arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);

        f1 = new InspectFragment();
        f1.setArguments(bundle);

        flist.add(f1);

        f2 = new UnInspectFragment();
        f2.setArguments(bundle);

        flist.add(f2);

        f3 = new InspectRoleFragment();
        flist.add(f3);

        f4 = new EquipFDFragment();
        f4.setArguments(bundle);
        flist.add(f4);
        // The adapter hands out these prebuilt instances, so flist must be filled before the
        // adapter is set.
        vp_task.setAdapter(new InspectPageAdapter(getSupportFragmentManager()));
        vp_task.setCurrentItem(0);

        // Linking the tabs to the pager takes the tab texts from the adapter's getPageTitle, that
        // is, from modes.
        tab_task.setupWithViewPager(vp_task);

        // In query mode the control only shows the result, with an empty or missing result shown
        // as "未执行", and cannot be pressed.
        if (action != null && action.equals("query")) {
            String t_result = task.getT_result();
            if (t_result == null || t_result.equals(""))
                tvlist.get(0).setText("未执行");
            else
                tvlist.get(0).setText(t_result);
            ibn_task.setClickable(false);
        }
    }

    @Override
    protected void initView() {
        titles.get(0).setText("消防检查");
        titles.get(1).setVisibility(View.GONE);
        // The second label shows the task name; the first label is the action button text chosen
        // below from the task result.
        tvlist.get(1).setText(task.getP_name());

        String t_result = task.getT_result();
        iv_qr_code.setVisibility(View.VISIBLE);
        // An empty or missing result is a task never started. Reopening a task in "进行中"
        // restarts OrbitService, so the track keeps recording and serviceIntent is set for the
        // later stopService.
        switch (t_result == null ? "" : t_result) {
            case "":
                tvlist.get(0).setText("开始");
                break;
            case "进行中":
                tvlist.get(0).setText("结束");
                serviceIntent = new Intent(this, OrbitService.class);
                startService(serviceIntent);
                break;
            case "已完成":
                tvlist.get(0).setText("完成");
                break;
            case "未执行":
                tvlist.get(0).setText("开始");
                break;
            default:
                break;
        }

        // Any non-null action other than "query" overwrites the label chosen by the switch with
        // the raw result, or "未执行" when it is null, and makes the button unclickable.
        if (action != null && !action.equals("query")) {
            String t_result1 = task.getT_result();
            if (t_result1 == null)
                tvlist.get(0).setText("未执行");
            else
                tvlist.get(0).setText(t_result1);
            ibn_task.setClickable(false);
        }
    }

    @Override
    protected void initListener() {
        // Header button: with no result it asks to start the task, with "进行中" it asks to end it,
        // and any other result does nothing.
        ibn_task.setOnClickListener(view -> {
            if (task.getT_result() == null || "".equals(task.getT_result())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否开始" + task.getP_name());
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    // Starting stamps the start time and sets "进行中", so an online upload through
                    // getParasm sends the slim task summary unless a read has already set info.
                    date = format.format(new Date(System.currentTimeMillis()));
                    task.setT_ck_ktime(date);
                    task.setT_result("进行中");
                    tvlist.get(0).setText("结束");
                    serviceIntent = new Intent(this, OrbitService.class);
                    startService(serviceIntent);
                    if (NetworkUtil.isNetworkConnected(this)) {
                        taskPresenter.operate();
                    } else {
                        // Offline, the task and its items are inserted into the local tables, or
                        // updated if the task row already exists.
                        storeTask();
                        setResult(RESULT_OK);
                        ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");
                    }
                    dialog1.dismiss();
                });
                builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                builder.setCancelable(false);
                builder.create().show();
            } else {
                if ("进行中".equals(task.getT_result())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否结束" + task.getP_name());
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        date = format.format(new Date(System.currentTimeMillis()));
                        task.setT_ck_jtime(date);
                        // The end result comes from the stored items, not the in-memory list: the
                        // first item with no result gives "未完成" and stops; "已查" then "" gives
                        // "已完成" then "未完成". With no items the result stays "进行中".
                        infos = idb.query(task.getUid());
                        for (CFS_F_task.CFS_F_taskinfo info : infos) {
                            if (info.getTf_result() == null || info.getTf_result().equals("")) {
                                task.setT_result("未完成");
                                break;
                            } else {
                                task.setT_result("已完成");
                            }
                        }

                        // Writes end time and result to the task row before the upload; online,
                        // success() then finds "完成" in the result, deletes the task and its items
                        // locally and closes the screen.
                        tdb.updateDtime(task);
                        stopService(serviceIntent);
                        if (NetworkUtil.isNetworkConnected(this)) {
                            taskPresenter.operate();
                        } else {
                            // Offline the screen closes at once, with the task and items kept in
                            // the local tables.
                            storeTask();
                            tvlist.get(0).setText("结束");
                            setResult(RESULT_OK);
                            finish();
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");
                        }
                        dialog1.dismiss();
                    });
                    builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }
        });

        ll_back.setOnClickListener(view -> {
            // Leaving with any action other than "query" ends the task, using the in-memory infos
            // to choose "未完成" or "已完成", then saves locally and uploads if online. When
            // online, success() closes the screen because back is set.
            if (action != null && !action.equals("query")) {
                // Leaving while not in query mode asks first, because confirming ends the task.
                AlertDialog.Builder builder = new AlertDialog.Builder(EquipInspectActivity.this);
                builder.setTitle("提示");
                builder.setMessage("退出该界面会结束巡检任务,是否继续?");
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    back = true;
                    date = format.format(new Date(System.currentTimeMillis()));
                    task.setT_ck_jtime(date);
                    // Same first-empty rule as ending from the header button, applied to the
                    // in-memory infos instead of rows reread from idb.
                    for (CFS_F_task.CFS_F_taskinfo info : infos) {
                        if (info.getTf_result() == null || info.getTf_result().equals("")) {
                            task.setT_result("未完成");
                            break;
                        } else {
                            task.setT_result("已完成");
                        }
                    }
                    // Guarded because serviceIntent is null when this screen never started the
                    // service.
                    if (serviceIntent != null) {
                        stopService(serviceIntent);
                    }
                    // Saved locally before any upload; if the upload succeeds and the result
                    // contains "完成", success() deletes these rows again.
                    storeTask();
                    if (NetworkUtil.isNetworkConnected(EquipInspectActivity.this)) {
                        taskPresenter.operate();
                    } else {
                        ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                    dialog1.dismiss();
                });
                builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                builder.create().show();
            } else {
                // Reached with action null or "query", so the prompt shows only when action is
                // null and the task is "进行中".
                if ("进行中".equals(task.getT_result()) && (action == null || !action.equals("query"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("退出巡检任务后将无法定位,是否继续?");
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        dialog1.dismiss();
                        // Only location updates stop; the task result and any service started by
                        // this screen are left as they are.
                        mLocationClient.stop();
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    });
                    builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                    builder.create().show();
                } else {
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });

        // Moves the pager when a tab is clicked; swiping is linked to the tabs by
        // setupWithViewPager in initData.
        tab_task.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_task.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Scanning is allowed only while the task is "进行中"; the scan screen's reply returns under
        // request code 2.
        iv_qr_code.setOnClickListener(view -> {
            if ("进行中".equals(task.getT_result())) {
                Intent intent = new Intent(EquipInspectActivity.this,
                        CaptureActivity.class);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                ComApplicaUtil.show("只有在任务进行时才可以扫描二维码");
            }
        });

        btn_read.setOnClickListener(view -> {
            // Read results arrive through the handler registered on util in initNew.
            util.read();
        });
    }

    @Override
    public void hideProgress() {
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void success(String uid) {
        // Both "已完成" and "未完成" contain "完成", so any ended task is removed from the local tables
        // after upload and the screen closes; "进行中" means only a start or one item was uploaded.
        if (task.getT_result().contains("完成")) {
            tvlist.get(0).setText("结束");
            tdb.deleteById(task);
            idb.deleteByt_Id(task.getUid());
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        } else {
            // While the task is still running and the user is not leaving, the second label shows
            // the result, the task row's times are written and the screen stays open.
            if (!back) {
                tvlist.get(1).setText(task.getT_result());
                tdb.updateDtime(task);
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
    }


    @Override
    public void setError(String error) {
        // Errors are only shown; the task and items keep their in-memory state and are not stored
        // locally here.
        ComApplicaUtil.show(error);
    }


    @Override
    public Map<String, Object> getParasm() {
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        if (task.getT_result().equals("进行中")) {
            if (info == null) {
                // A new object carries only uid, start and end times and result, leaving the item
                // list out of the running-task payload.
                CFS_F_task tt = new CFS_F_task();
                tt.setUid(task.getUid());
                tt.setT_ck_jtime(task.getT_ck_jtime());
                tt.setT_ck_ktime(task.getT_ck_ktime());
                tt.setT_result(task.getT_result());
                map.put("json", gson.toJson(tt));
                map.put("type", "task");
            } else {
                map.put("json", gson.toJson(info));
                map.put("type", "info");
            }
        } else {
            // The ended task is reread from the local table with its items, replacing the
            // in-memory task and infos, so the upload carries what was stored.
            task = tdb.queryById(task.getUid());
            infos = idb.query(task.getUid());
            task.setTlist(infos);
            map.put("json", gson.toJson(task));
            map.put("type", "task");
        }
        return map;
    }

    @Override
    public Map<String, Object> getOrbitParams() {
        // Sends olist to the track presenter as an "add" batch.
        Map<String, Object> map = new HashMap<>();
        map.put("operate", "add");
        map.put("list", olist);
        return map;
    }

    @Override
    public void setOrbitError(String error) {
        // When a track upload fails, the first point of the batch is kept in the local track
        // table.
        odb.add(olist.get(0));
    }

    @Override
    public void updateSuccess(String msg) {
        // When a track upload succeeds, the local copy of the first point is removed, matched by
        // its datetime.
        odb.deleteByDATETIME(olist.get(0).getCFO_DATETIME());
    }

    /**
     * Keeps the task with its items in the local tables, updating the rows already stored there.
     */
    private void storeTask() {
        // Picks update or insert from whether the task row exists, and treats every item the same
        // way without checking the item's own row.
        if (tdb.queryById(task.getUid()) != null) {
            tdb.updateDtime(task);
            for (CFS_F_task.CFS_F_taskinfo ti : task.getTlist()) {
                idb.update(ti);
            }
        } else {
            tdb.add(task);
            for (CFS_F_task.CFS_F_taskinfo ti : task.getTlist()) {
                idb.add(ti);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same flow as the back arrow in initListener: confirm, stamp the end time, pick the
        // result from infos, stop the service, store locally, then upload or close.
        if (action != null && !action.equals("query")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(EquipInspectActivity.this);
            builder.setTitle("提示");
            builder.setMessage("退出该界面会结束巡检任务,是否继续?");
            builder.setPositiveButton("确定", (dialog1, which) -> {
                back = true;
                date = format.format(new Date(System.currentTimeMillis()));
                task.setT_ck_jtime(date);
                for (CFS_F_task.CFS_F_taskinfo info : infos) {
                    if (info.getTf_result() == null || info.getTf_result().equals("")) {
                        task.setT_result("未完成");
                        break;
                    } else {
                        task.setT_result("已完成");
                    }
                }
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                storeTask();
                if (NetworkUtil.isNetworkConnected(EquipInspectActivity.this)) {
                    taskPresenter.operate();
                } else {
                    ComApplicaUtil.show("当前环境下无网络,数据暂时同步到本地..");
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                dialog1.dismiss();
            });
            builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
            builder.create().show();
        } else {
            // Reached with action null or "query"; the location prompt shows only when action is
            // null and the task is "进行中".
            if ("进行中".equals(task.getT_result()) && (action == null || !action.equals("query"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("退出巡检任务后将无法定位,是否继续?");
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    mLocationClient.stop();
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                builder.create().show();
            } else {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the detail screen opened after a read. When an item is matched, an online
        // upload sends that item while the task runs, and the stored task row, if present, gets
        // its times written.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (info != null) {
                    if (NetworkUtil.isNetworkConnected(this)) {
                        taskPresenter.operate();
                    }
                    if (tdb.queryById(task.getUid()) != null) {
                        tdb.updateDtime(task);
                    }
                }
                // Results are passed on so the first, second and fourth pages can refresh; the
                // third page is not told.
                f1.onActivityResult(requestCode, resultCode, data);
                f2.onActivityResult(requestCode, resultCode, data);
                f4.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_CODE_QR_SCAN) {
                // Scan text is comma-separated as type,uid: "巡查点,A1" gives queryType "巡查点" and
                // p_ck_uid "A1". Text without a comma sets queryType and nothing else happens.
                String result = data.getExtras().getString("qr_scan_result");
                String[] strs = result.split(",");
                queryType = strs[0];
                if (strs.length >= 2) {
                    if (result.startsWith("消防设施") || result.startsWith("巡查点")) {
                        p_ck_uid = strs[1];
                        this.info = null;
                        // No break, so when several items share the uid the last one wins; no
                        // match leaves info null and the scan is refused below.
                        for (CFS_F_task.CFS_F_taskinfo info : task.getTlist()) {
                            if (info.getCk_uid().equals(p_ck_uid)) {
                                this.info = info;
                            }
                        }
                        if (queryType.equals("消防设施")) {
                            CFS_RFID_SB entity = db.queryById(p_ck_uid);
                            // info here is the field set by the loop; the item is stamped only in
                            // memory, with no idb.update as in the NFC path, before its detail
                            // screen opens with request code 1.
                            if (entity != null && info != null) {
                                info.setTf_ck_person(app.getUi_userName());
                                info.setTf_userid(app.getCi_companyCode());
                                info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                                info.setTf_result("已查");
                                startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                        .putExtra("entity", entity).putExtra("type", "消防设施").putExtra("task", task), 1);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else
                                ComApplicaUtil.show("无法扫描计划外的二维码");
                        } else {
                            // Checkpoints are looked up by code, while devices above are looked up
                            // by id.
                            CFS_F_checkpoint entity = cdb.queryByCode(p_ck_uid);
                            if (entity != null && info != null) {
                                info.setTf_ck_person(app.getUi_userName());
                                info.setTf_userid(app.getCi_companyCode());
                                info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                                info.setTf_result("已查");
                                startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                        .putExtra("entity", entity).putExtra("type", "巡查点").putExtra("task", task), 1);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else
                                ComApplicaUtil.show("无法扫描计划外的二维码");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Shadows the action field; this is the intent's action, not the screen mode.
            String action = intent.getAction();
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                    || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
                String result = NfcUtil.getInstance().readFromTag(intent);
                String[] strs = result.split(",");
                // A tag must hold type,uid,companyCode; the third field is read once the first two
                // pass, and any exception from reading or splitting ends in the catch block below.
                if (strs.length > 1 && (strs[0].equals("消防设施")
                        || strs[0].equals("巡查点"))) {
                    queryType = strs[0];
                    p_ck_uid = strs[1];
                    companyCode = strs[2];
                    // Tags are accepted only while the task is "进行中".
                    if ("进行中".equals(task.getT_result())) {
                        this.info = null;
                        // Matches in infos and stops at the first item with the uid, unlike the QR
                        // and Bluetooth loops.
                        for (CFS_F_task.CFS_F_taskinfo info : infos) {
                            if (info.getCk_uid().equals(p_ck_uid)) {
                                this.info = info;
                                break;
                            }
                        }
                        if (info != null) {
                            // Both tables are queried and a device row wins over a checkpoint row;
                            // if neither exists, the item is still marked checked and saved but no
                            // detail screen opens.
                            CFS_RFID_SB entity = db.queryById(p_ck_uid);
                            CFS_F_checkpoint entity2 = cdb.queryByCode(p_ck_uid);
                            info.setTf_ck_person(app.getUi_userName());
                            info.setTf_userid(app.getCi_companyCode());
                            info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                            info.setTf_result("已查");
                            idb.update(info);
                            if (entity != null) {
                                startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                        .putExtra("entity", entity).putExtra("type", "消防设施")
                                        .putExtra("task", task), 1);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else if (entity2 != null) {
                                startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                        .putExtra("entity", entity2).putExtra("type", "巡查点")
                                        .putExtra("task", task), 1);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        } else {
                            ComApplicaUtil.show("无法扫描计划外的标签");
                        }
                    } else {
                        ComApplicaUtil.show("任务进入开始状态才可以扫描标签");
                    }
                } else
                    ComApplicaUtil.show("标签数据无效,无法读取");
            }
        } catch (Exception e) {
            // Writes the exception to a log file named by the current day plus "错误日志.txt" and
            // closes it before telling the user.
            Log2File.init(this, new SimpleDateFormat("yyyy年M月d日").format(new Date(System.currentTimeMillis()))
                    + "错误日志" + ".txt");
            Log2File.w(e.toString());
            Log2File.close();
            ComApplicaUtil.show("标签读取错误,请重试,错误日志已生成,多次错误可联系研发人员");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (util != null) {
            // Releases only the handler registered in initNew, so util stops posting to this
            // screen.
            util.releaseHandler(handler);
        }
        // The client is stopped and cleared only if it is running; otherwise the reference is kept
        // as it is.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 实现定位回调
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
        }
    }


    /**
     * Serves the prebuilt fragments from flist with titles from modes at the same index; getCount
     * follows flist, so modes needs at least as many entries as flist.
     */
    private class InspectPageAdapter extends FragmentStatePagerAdapter {

        InspectPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modes[position];
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }
    }

    /**
     * Handles Bluetooth events on the thread that created the activity by message code: 0
     * connected, 1 connect failed, 2 disconnected, 3 read data, 4 read failed, 10 connecting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (mydialog != null) {
                        mydialog.dismiss();
                    }
                    ComApplicaUtil.show("蓝牙模块已连接");
                    btn_read.setVisibility(View.VISIBLE);
                    break;
                }
                // A failed connect shows the connecting dialog and retries at once, so repeated
                // failures loop through this case.
                case 1: {
                    if (mydialog != null)
                        mydialog.dismiss();
                    ComApplicaUtil.show("蓝牙模块连接失败");
                    if (util != null) {
                        mydialog = new dialogUtil2(EquipInspectActivity.this);
                        mydialog.show("正在连接蓝牙模块..");
                        util.connect();
                    }
                    break;
                }
                // A disconnect hides the read button and reconnects; case 0 shows the button again
                // once linked.
                case 2: {
                    if (util != null) {
                        ComApplicaUtil.show("蓝牙模块断开连接");
                        mydialog = new dialogUtil2(EquipInspectActivity.this);
                        mydialog.show("正在连接蓝牙模块..");
                        util.connect();
                        btn_read.setVisibility(View.GONE);
                    }
                    break;
                }
                case 3: {
                    // msg.obj is read as text in the same type,uid form as a QR scan and handled
                    // the same way, with no check of the task state.
                    String data = msg.obj.toString();
                    String[] strs = data.split(",");
                    queryType = strs[0];
                    if (strs.length >= 2) {
                        if (data.startsWith("消防设施") || data.startsWith("巡查点")) {
                            p_ck_uid = strs[1];
                            EquipInspectActivity.this.info = null;
                            for (CFS_F_task.CFS_F_taskinfo info : task.getTlist()) {
                                if (info.getCk_uid().equals(p_ck_uid)) {
                                    EquipInspectActivity.this.info = info;
                                }
                            }
                            if (queryType.equals("消防设施")) {
                                CFS_RFID_SB entity = db.queryById(p_ck_uid);
                                if (entity != null && info != null) {
                                    info.setTf_ck_person(app.getUi_userName());
                                    info.setTf_userid(app.getCi_companyCode());
                                    info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                                    info.setTf_result("已查");
                                    startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                            .putExtra("entity", entity).putExtra("type", "消防设施").putExtra("task", task), 1);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                } else
                                    ComApplicaUtil.show("无法扫描计划外的二维码");
                            } else {
                                CFS_F_checkpoint entity = cdb.queryByCode(p_ck_uid);
                                if (entity != null && info != null) {
                                    info.setTf_ck_person(app.getUi_userName());
                                    info.setTf_userid(app.getCi_companyCode());
                                    info.setTf_ck_time(format.format(new Date(System.currentTimeMillis())));
                                    info.setTf_result("已查");
                                    startActivityForResult(new Intent(EquipInspectActivity.this, EquipInspectDetailActivity.class)
                                            .putExtra("entity", entity).putExtra("type", "巡查点").putExtra("task", task), 1);
                                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                } else
                                    ComApplicaUtil.show("无法扫描计划外的二维码");
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    ComApplicaUtil.show("读卡失败，请重新读取");
                    break;
                }
                case 10: {
                    // The dialog is kept in mydialog so cases 0 and 1 can dismiss it when the
                    // connection result arrives.
                    mydialog = new dialogUtil2(EquipInspectActivity.this);
                    mydialog.show("正在连接蓝牙模块..");
                    break;
                }
            }
        }
    };
}
