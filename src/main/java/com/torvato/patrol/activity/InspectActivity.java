/*
 * Runs one fire inspection. It loads a patrol plan (PatrolData) from the local database, shows it
 * on four PatrolItemFragment tabs, and moves through states kept in code as the user taps the
 * status icon: 0 not started, 1 running, 2 paused, 3 ended and waiting for upload, 4 finished
 * record from the server. While running, a tag read over NFC (onNewIntent) or from a Bluetooth
 * reader (handler message 3) is checked against the company code and opens
 * CheckRecordDetailActivity. That result is stored with the latest location and, when online,
 * uploaded on its own. Ending the run serializes the plan, the checked points and the found
 * dangers with their photos into fields that getParams_2 hands to UploadInspectRecordPresenter,
 * and mode tells upload() what a success means. When the type extra is false, the run is fetched
 * through GetPatrolRecordPresenter and only shown.
 */
package com.torvato.patrol.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvato.db.CFS_FTaskDBManager;
import com.torvato.db.CFS_F_fdDBManager;
import com.torvato.db.CFS_TaskInfoDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.NfcVUtil;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.fragment.PatrolItemFragment;
import com.torvato.patrol.presenter.GetPatrolRecordPresenter;
import com.torvato.patrol.presenter.UploadInspectRecordPresenter;
import com.torvato.patrol.view.IGetPatrolRecordView;
import com.torvato.patrol.view.IUploadInspectRecordView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.IgnoreStrategy;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.bluetooth.BlueToothUtil;
import com.util.dialog.dialogUtil2;
import com.util.nfc.NfcUtil;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the view for two presenters: the upload presenter pulls its parameters from getParams_2
 * and reports through upload(), setError and the progress methods, and the record presenter
 * delivers history through showPatrolRecordData.
 */
public class InspectActivity extends MyBaseActivity implements IUploadInspectRecordView, IGetPatrolRecordView {
    private Cfs119Class app;
    private TaskInfo taskInfo;
    private CFS_FTaskDBManager fdb;
    private CFS_TaskInfoDBManager db;
    private CFS_F_fdDBManager dbf;
    TabLayout tab_patrol;
    ViewPager vp_patrol;
    ImageButton btn_action;
    Button btn_write;
    List<ImageView> ivlist;
    List<TextView> tvlist;
    /**
     * Tab order is unchecked points, checked points, requirements, found dangers; both setup paths
     * build all four, and onActivityResult forwards results to them by the selected position.
     */
    private PatrolItemFragment f1, f2, f3, f4;
    /**
     * Read from the type extra, default true: true runs a live inspection on local data, false
     * shows a finished record loaded from the server.
     */
    private boolean flag;
    /**
     * Last tag text from NFC or the Bluetooth reader; a patrol tag is comma-separated, with the
     * point code in field 0 and the company code in field 2.
     */
    private String readResult;
    private UploadInspectRecordPresenter presenter;
    private dialogUtil2 dialog;
    /**
     * Upload payload parts; getParams_2 leaves out any that are empty, and the list parts join
     * several JSON objects with "*".
     */
    private String taskJson = "", taskinfoJson = "", dangerJson = "";
    private String[][] mTechLists;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private PatrolData pd;
    /**
     * mode decides what a successful upload does in upload(): "0" final upload, "1" one point, "2"
     * start of a run with no follow-up. status mirrors the stored status preference, "1" once a
     * run has started. wd and jd hold latitude and longitude as strings from the last fix and stay
     * null until one arrives.
     */
    private String mode = "0", status, wd, jd;
    private BlueToothUtil util;
    /**
     * index is the last image slot used, -1 meaning no images; code is the run state; position is
     * the selected tab.
     */
    private int index = -1, code = 0, position = 0;
    private AlphaAnimation animationFadeIn, animationFadeOut;
    /**
     * Makes sure the intent that launched the screen is checked for a tag only once.
     */
    private boolean isFirst = true;
    private String[] names = new String[]{"未检查点", "已检查点", "检查要求", "发现隐患"};
    /**
     * formatter builds the 14-digit stamp used in image names; format gives the minute-precision
     * start and end times stored on pd.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Holds photostringN and imagenameN for N from 0 to index, plus an imagesize entry that
     * getParams_2 does not read.
     */
    private Map<String, String> images = new HashMap<>();
    /**
     * The location client gets one fix per start(), because the listener stops it after each
     * result.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Set in onDestroy so that handler message 2 stops reconnecting the Bluetooth reader.
     */
    private boolean back = false;
    private IntentFilter[] mWriteTagFil2ters;

    public InspectActivity() {
    }

    /**
     * The system creates activities through the no-argument constructor, so on that path
     * mWriteTagFil2ters stays null and only the tech lists shape foreground dispatch.
     */
    public InspectActivity(IntentFilter[] mWriteTagFil2ters) {
        this.mWriteTagFil2ters = mWriteTagFil2ters;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect;
    }

    @Override
    protected void initNew() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        // Location options must be set before the first start() call in onResume or onNewIntent.
        initLocation();
        pd = (PatrolData) getIntent().getSerializableExtra("pd");
        flag = getIntent().getBooleanExtra("type", true);
        fdb = new CFS_FTaskDBManager(this);
        db = new CFS_TaskInfoDBManager(this);
        dbf = new CFS_F_fdDBManager(this);
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        presenter = new UploadInspectRecordPresenter(this);
        // This local presenter hides the field of the same name, so only the history branch uses
        // it and the field stays the upload presenter.
        GetPatrolRecordPresenter presenter = new GetPatrolRecordPresenter(this);
        status = ShareData.getShareStringData("status");
        if (flag) {
            // The Bluetooth reader is set up only on API 18 and above; below that util stays null.
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                util = BlueToothUtil.getInstance();
                // The reader reports connection and read results as messages 0 to 4 to handler.
                util.setHandler(handler);
                // If the reader is already connected, the read button shows at once; otherwise
                // handler message 0 shows it after a connect.
                if (util.isConnecting()) {
                    btn_write.setVisibility(View.VISIBLE);
                }
            }
            // A plan passed in is read again from the database by uid and account, so start and
            // end times saved earlier are current.
            if (pd != null) {
                pd = fdb.queryByUid(pd.getUid(), app.getUi_userAccount());
            } else if (status.equals("1") && pd == null) {
                String mid = ShareData.getShareStringData("mid");
                pd = fdb.queryById(mid, app.getUi_userAccount());
            }
            //未检查点
            f1 = new PatrolItemFragment();
            // Each page gets its title in msg; the dangers and point pages also get the plan uid
            // so they can load their own rows, while the requirements page gets none.
            Bundle bundle1 = new Bundle();
            bundle1.putString("msg", names[0]);
            bundle1.putString("id", pd.getUid());
            f1.setArguments(bundle1);
            //已检查点
            f2 = new PatrolItemFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("msg", names[1]);
            bundle2.putString("id", pd.getUid());
            f2.setArguments(bundle2);
            //检查要求
            f3 = new PatrolItemFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("msg", names[2]);
            f3.setArguments(bundle3);
            //发现隐患
            f4 = new PatrolItemFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("msg", names[3]);
            bundle4.putString("id", pd.getUid());
            f4.setArguments(bundle4);

            flist.add(f1);
            flist.add(f2);
            flist.add(f3);
            flist.add(f4);

            // The adapter reads flist, so all four fragments must be added first.
            vp_patrol.setAdapter(new PatrolPagerAdapter(getSupportFragmentManager()));
            vp_patrol.setCurrentItem(position);
            tab_patrol.setupWithViewPager(vp_patrol);
            btn_action.setImageResource(R.drawable.add_pic);
        } else {
            // History mode: the presenter fetches the record and calls showPatrolRecordData, which
            // builds the tabs.
            presenter.showData();
        }
    }

    @Override
    protected void initData() {
        // NFC setup runs before the state checks so a tag that launched the screen is read here.
        init();
        // Both times set means the run ended but was not uploaded; code 3 lets a tap on the status
        // icon retry the upload.
        if (pd.getT_ck_ktime() != null && pd.getT_ck_jtime() != null && !"".equals(pd.getT_ck_ktime()) && !"".equals(pd.getT_ck_jtime())) {
            tvlist.get(3).setText("请上传数据");
            code = 3;
        }
        // State 4 is read-only: no click handler has a case for it, so the icon and read button do
        // nothing.
        if (!flag) {
            tvlist.get(3).setText("巡检完成");
            code = 4;
            // getTaskinfonum must hold an integer; a count above zero shows the cross icon, zero
            // shows the tick.
            if (Integer.parseInt(pd.getTaskinfonum()) > 0) {
                ivlist.get(1).setBackgroundResource(R.drawable.patrol_chazi);
            } else {
                ivlist.get(1).setBackgroundResource(R.drawable.patrol_duigou);
            }
        }
    }

    @Override
    protected void initView() {
        tvlist.get(5).setText(pd.getP_name());
        // The icon fades between 50% and full opacity, one second each way.
        animationFadeIn = new AlphaAnimation(0.5f, 1);
        animationFadeIn.setDuration(1000);
        animationFadeOut = new AlphaAnimation(1, 0.5f);
        animationFadeOut.setDuration(1000);
        // The fade-in and fade-out listeners start each other, so the icon keeps pulsing until
        // code becomes 2, which is paused.
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (code != 2)
                    ivlist.get(0).startAnimation(animationFadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (code != 2)
                    ivlist.get(0).startAnimation(animationFadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("消防检查");
        tvlist.get(2).setVisibility(View.GONE);
        btn_action.setVisibility(View.GONE);
        tab_patrol.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The stored position lets onActivityResult know which fragments to pass results
                // to.
                position = tab.getPosition();
                vp_patrol.setCurrentItem(position);
                // Choosing the checked-points tab asks that fragment to refresh through its
                // handler, so points recorded since it was built show up.
                if (tab.getPosition() == 1) {
                    f2.handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A run saved as started shows as running again, with code 1, so tag reads work without
        // tapping start.
        if (status != null && status.equals("1")) {
            tvlist.get(3).setText("进行中");
            ivlist.get(0).startAnimation(animationFadeOut);
            ivlist.get(1).setBackgroundResource(R.drawable.pause);
            code = 1;
        }
    }

    @Override
    protected void initListener() {
        // The click runs only after 500 ms pass with no further click on the button.
        RxView.clicks(btn_write)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Only state 1 asks the reader for a tag; the text comes back as handler
                    // message 3, or message 4 on failure. State 0 shows a hint, and other states
                    // ignore the click.
                    switch (code) {
                        case 0:
                            ComApplicaUtil.show("开始巡检任务后才可以读卡");
                            break;
                        case 1:
                            util.read();
                            break;
                    }
                });

        // Opens the add-danger screen with request 4; onActivityResult passes its result to the
        // dangers page.
        RxView.clicks(btn_action)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    startActivityForResult(new Intent(InspectActivity.this, AddDangerActivity.class)
                            .putExtra("t_uid", pd.getUid()), 4);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                });

        RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Returns RESULT_OK while a run is running or paused so the caller can
                    // refresh; other states close without setting a result.
                    if (code == 1 || code == 2) {
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });

        // The status icon steps the run through its states: start from 0, pause from 1, end or
        // resume from 2, retry upload from 3.
        RxView.clicks(ivlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectActivity.this);
                    builder.setTitle("提示");
                    switch (code) {
                        case 0:
                            builder.setMessage("是否开始巡检?");
                            builder.setPositiveButton("确定", (dialog1, which) -> {
                                ivlist.get(0).startAnimation(animationFadeOut);
                                tvlist.get(3).setText("进行中");
                                ivlist.get(1).setBackgroundResource(R.drawable.start);
                                code = 1;
                                // Start time is stored with minute precision and written to the
                                // database before the upload, so a start made offline is still
                                // kept.
                                Date upTime = new Date(System.currentTimeMillis());
                                String t_ck_ktime = format.format(upTime);
                                pd.setT_ck_ktime(t_ck_ktime);
                                fdb.updateDtime(pd);
                                // On a fresh screen taskinfoJson and dangerJson are still empty
                                // and index is -1, so getParams_2 sends only taskJson for the
                                // start.
                                taskJson = new Gson().toJson(pd);
                                mode = "2";
                                btn_action.setVisibility(View.VISIBLE);
                                presenter.upload();
                                // Saving status "1" and mid lets initNew resume this run and
                                // onNewIntent accept tags; pausing leaves them set, so tags are
                                // still accepted while paused.
                                ShareData.setShareStringData("status", "1");
                                ShareData.setShareStringData("mid", pd.getP_uid());
                            });
                            builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                            builder.create().show();
                            break;
                        case 1:
                            // Pausing stops the pulse at once; the animation listeners also check
                            // code 2, so it does not restart.
                            code = 2;
                            ivlist.get(0).clearAnimation();
                            tvlist.get(3).setText("暂停");
                            ivlist.get(1).setBackgroundResource(R.drawable.pause);
                            break;
                        case 2:
                            // Counts points still at status "0" so the end dialog can warn how
                            // many are unchecked.
                            List<TaskInfo> list = db.queryByStatus(pd.getUid(), "0", app.getUi_userAccount());
                            if (list.size() > 0) {
                                builder.setMessage("还有" + list.size() + "个巡查点未检查,是否结束巡检?");
                            } else {
                                builder.setMessage("是否结束巡检?");
                            }
                            builder.setPositiveButton("确定", (dialog13, which) -> {
                                dialog13.dismiss();
                                tvlist.get(3).setText("数据上传中..");
                                // Code 3 is set before the upload so a failed or offline upload
                                // can be retried from case 3; mode "0" makes a success delete the
                                // local run.
                                code = 3;
                                mode = "0";
                                Date upTime1 = new Date(System.currentTimeMillis());
                                String t_ck_jtime = format.format(upTime1);
                                // IgnoreStrategy is registered on this builder only, so it shapes
                                // the end-of-run JSON but not the start upload or the retry path.
                                GsonBuilder b = new GsonBuilder();
                                b.addSerializationExclusionStrategy(new IgnoreStrategy());
                                pd.setT_ck_jtime(t_ck_jtime);
                                fdb.updateEndtime(pd);
                                taskJson = b.create().toJson(pd);
                                // Only points at status "1" are sent; with three such points
                                // taskinfoJson becomes "j1*j2*j3" once the trailing "*" is cut.
                                List<TaskInfo> list1 = db.queryByStatus(pd.getUid(), "1", app.getUi_userAccount());
                                taskinfoJson = "";
                                for (TaskInfo info : list1) {
                                    String infoJson = b.create().toJson(info);
                                    taskinfoJson = taskinfoJson + infoJson + "*";
                                }
                                if (taskinfoJson.endsWith("*")) {
                                    taskinfoJson = taskinfoJson.substring(0, taskinfoJson.length() - 1);
                                }
                                List<FireDanger> list2 = dbf.queryByt_uid(pd.getUid(), app.getUi_userAccount());
                                for (FireDanger f : list2) {
                                    if (f.getFd_photos() != null && !"".equals(f.getFd_photos())) {
                                        String fd_photo = "";
                                        // Photo paths are stored comma-separated. Each photo takes
                                        // the next slot, so with index at -1, two photos use slots
                                        // 0 and 1 and getParams_2 later sends imagesize 2.
                                        String[] strings = f.getFd_photos().split(",");
                                        if (strings.length > 1) {
                                            for (String s : strings) {
                                                index++;
                                                String base = PictureUtil.bitmapToString(s);
                                                images.put("photostring" + index, base);
                                                // Image names are the account, a 14-digit
                                                // yyyyMMddHHmmss stamp and the index. The path written
                                                // into fd_photo uses the same name, so slot 2 ends in
                                                // stamp + "2.jpg".
                                                String name = app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + index + ".jpg";
                                                images.put("imagename" + index, name);
                                                images.put("imagesize", index + "");
                                                // The path sent to the server for each photo ends in
                                                // the same name that goes up with the image data.
                                                fd_photo = fd_photo + "upload/notification/FireDanger/" + name + ",";
                                            }
                                            if (fd_photo.endsWith(",")) {
                                                fd_photo = fd_photo.substring(0, fd_photo.length() - 1);
                                            }
                                            f.setFd_photos(fd_photo);
                                        } else {
                                            index++;
                                            String base = PictureUtil.bitmapToString(strings[0]);
                                            images.put("photostring" + index, base);
                                            images.put("imagename" + index, app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                                            images.put("imagesize", index + "");
                                            f.setFd_photos("upload/notification/FireDanger/" + app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                                        }
                                    }
                                    // Photo paths are changed only on these in-memory objects,
                                    // which are serialized here and never written back to the
                                    // database in this file.
                                    String fr = b.create().toJson(f);
                                    dangerJson = dangerJson + fr + "*";
                                }
                                if (dangerJson.endsWith("*")) {
                                    dangerJson = dangerJson.substring(0, dangerJson.length() - 1);
                                }
                                // The run is no longer resumable once ended, and tags are refused
                                // from now on; its local rows stay until a successful upload
                                // deletes them.
                                ShareData.remove("status");
                                ShareData.remove("mid");
                                // Offline, the built payload is not sent; code stays 3, so the
                                // next tap on the icon rebuilds it in case 3 and tries again.
                                if (NetworkUtil.isNetworkConnected(InspectActivity.this)) {
                                    presenter.upload();
                                } else {
                                    ComApplicaUtil.show("无网络,本次巡查信息备份至本机");
                                }
                            });
                            builder.setNegativeButton("取消", (dialog14, which) -> dialog14.dismiss());
                            // Resuming only returns to state 1 and restarts the pulse; the end
                            // time already picked is discarded because nothing was saved yet.
                            builder.setNeutralButton("继续巡检", (dialog15, which) -> {
                                dialog15.dismiss();
                                tvlist.get(3).setText("进行中");
                                ivlist.get(0).startAnimation(animationFadeOut);
                                code = 1;
                            });
                            builder.create().show();
                            break;
                        case 3:
                            // The retry rebuilds every part from the database, so what the end
                            // step built in memory is not reused.
                            taskJson = new Gson().toJson(pd);
                            taskinfoJson = "";
                            dangerJson = "";
                            // Image slots restart at 0 so photos are not sent twice after an
                            // earlier attempt.
                            index = -1;
                            images.clear();
                            // Rows are serialized with a plain Gson here, without the exclusion
                            // strategy the end step used.
                            List<TaskInfo> tList = db.queryByStatus(pd.getUid(), "1", app.getUi_userAccount());
                            for (TaskInfo info : tList) {
                                String infoJson = new Gson().toJson(info);
                                taskinfoJson = taskinfoJson + infoJson + "*";
                            }
                            if (taskinfoJson.endsWith("*")) {
                                taskinfoJson = taskinfoJson.substring(0, taskinfoJson.length() - 1);
                            }
                            List<FireDanger> fList = dbf.queryByt_uid(pd.getUid(), app.getUi_userAccount());
                            for (FireDanger f : fList) {
                                if (f.getFd_photos() != null && !"".equals(f.getFd_photos())) {
                                    // Photo fields are read again from the database, which still
                                    // holds local file paths, so each image is encoded anew.
                                    String[] strings = f.getFd_photos().split(",");
                                    if (strings.length > 1) {
                                        String fd_photo = "";
                                        for (String s : strings) {
                                            index++;
                                            String base = PictureUtil.bitmapToString(s);
                                            images.put("photostring" + index, base);
                                            String name = app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + index + ".jpg";
                                            images.put("imagename" + index, name);
                                            images.put("imagesize", index + "");
                                            // In this path the photo references are full URLs
                                            // built from the server address in app and the center
                                            // folder, not the relative upload path.
                                            fd_photo = fd_photo + "http://" + app.getComm_ip() + "/center/" + name + ",";
                                        }
                                        if (fd_photo.endsWith(",")) {
                                            fd_photo = fd_photo.substring(0, fd_photo.length() - 1);
                                        }
                                        f.setFd_photos(fd_photo);
                                    } else {
                                        index++;
                                        String base = PictureUtil.bitmapToString(strings[0]);
                                        images.put("photostring" + index, base);
                                        images.put("imagename" + index, app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                                        images.put("imagesize", index + "");
                                        f.setFd_photos("http://" + app.getComm_ip() + "/center/" + app.getUi_userAccount() + formatter.format(new Date(System.currentTimeMillis())) + ".jpg");
                                    }
                                }
                                String fr = new Gson().toJson(f);
                                dangerJson = dangerJson + fr + "*";
                            }
                            if (dangerJson.endsWith("*")) {
                                dangerJson = dangerJson.substring(0, dangerJson.length() - 1);
                            }
                            if (NetworkUtil.isNetworkConnected(InspectActivity.this)) {
                                presenter.upload();
                            } else {
                                ComApplicaUtil.show("无网络,无法上传数据!");
                            }
                            break;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns from CheckRecordDetailActivity with the checked point in the info
        // extra.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) return;
            taskInfo = (TaskInfo) data.getSerializableExtra("info");
            TaskInfo info = db.queryById(taskInfo.getUid(), app.getUi_userAccount());
            // A point that is not in this plan is rejected with a message; nothing is saved and
            // the fragments are not told.
            if (info == null) {
                ComApplicaUtil.show("计划中未包括该巡查点!");
                return;
            }
            // Uses the last location fix; if none has arrived yet, both values are null.
            taskInfo.setTf_jd(jd);
            taskInfo.setTf_wd(wd);
            // Rownum must parse as an integer. If queryByResult returns any rows the point is
            // marked 跳查, otherwise 已查.
            List<TaskInfo> list = db.queryByResult(Integer.parseInt(taskInfo.getRownum()));
            if (list.size() == 0) {
                taskInfo.setTf_result("已查");
            } else {
                taskInfo.setTf_result("跳查");
            }
            db.update(taskInfo);
            // Online, the point is uploaded alone with mode "1"; offline it is only stored, and is
            // sent with the run at the end once it has status "1".
            if (NetworkUtil.isNetworkConnected(this)) {
                mode = "1";
                taskinfoJson = new Gson().toJson(taskInfo);
                presenter.upload();
            }
            // The pager keeps the current page and its neighbours alive, so results go only to
            // fragments that may exist: tab 0 or 1 reaches f1 and f2, tab 2 reaches f2 and f4, tab
            // 3 reaches f4. The requirements page never gets them.
            switch (position) {
                case 0:
                    f1.onActivityResult(requestCode, resultCode, data);
                    f2.onActivityResult(requestCode, resultCode, data);
                    break;
                case 1:
                    f1.onActivityResult(requestCode, resultCode, data);
                    f2.onActivityResult(requestCode, resultCode, data);
                    break;
                case 2:
                    f2.onActivityResult(requestCode, resultCode, data);
                    f4.onActivityResult(requestCode, resultCode, data);
                    break;
                case 3:
                    f4.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
        // The dangers page hears about request 4 only when it is the current page or next to it,
        // whatever the result code.
        if (requestCode == 4) {
            if (position == 2 || position == 3) {
                f4.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void init() {
        // Without an NFC adapter or with NFC off, nothing is set up and onResume skips foreground
        // dispatch.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (ifNFCUse()) {
            // SINGLE_TOP sends tag intents to onNewIntent of this instance; FLAG_MUTABLE lets the
            // system add the tag extras to the pending intent.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).addCategory("*/*");
            // Each inner array names one technology, and a tag that offers any one of them is
            // dispatched here.
            mTechLists = new String[][]{new String[]{NfcA.class.getName()},
                    new String[]{NfcF.class.getName()},
                    new String[]{NfcB.class.getName()},
                    new String[]{NfcV.class.getName()}};
            // Only the first call checks the launch intent, so a later call does not show the same
            // tag text again.
            if (isFirst) {
                if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
                    System.out.println(getIntent().getAction());
                    if (readFromTag(getIntent())) {
                        tvlist.get(0).setText(readResult);
                    } else {
                        tvlist.get(0).setText("标签数据为空");
                    }
                }
                isFirst = false;
            }
        }
    }

    /**
     * Returns false when there is no adapter, whether or not a Bluetooth reader exists; otherwise
     * it returns whether NFC is on.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            if (util != null) {
                return false;
            }
            return false;
        }
        return nfcAdapter.isEnabled();
    }

    /**
     * 读取NFC
     */
    private boolean readFromTag(Intent intent) {
        // An NDEF tag yields the first record of the first message, decoded as UTF-8. Any other
        // NfcV tag is read as blocks 1 to 27, and the whole text is kept.
        // Returns true only when readResult was set.
        Parcelable[] rawArray = intent
                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawArray != null) {
            // NDEF Message
            NdefMessage mNdefMsg = (NdefMessage) rawArray[0];
            // Record
            NdefRecord mNdefRecord = mNdefMsg.getRecords()[0];
            if (mNdefRecord != null) {
                try {
                    String readResult = new String(mNdefRecord.getPayload(),
                            "UTF-8");
                    this.readResult = readResult;
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return false;
        } else {
            // NfcV.get returns null for a tag without NfcV support, and that is reported as no
            // data.
            Tag mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcV nfcV = NfcV.get(mTag);
            if (nfcV == null) {
                return false;
            }
            String id = "";
            try {
                nfcV.connect();
                NfcVUtil nfcVUtil = new NfcVUtil(nfcV);
                id = nfcVUtil.readBlocks(1, 27);
                this.readResult = id;
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The tag connection is closed both after a good read and after an IOException.
                NfcUtil.close(nfcV);
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch and a fresh location fix start only when NFC is present and on, so
        // without NFC wd and jd are filled only after a tag read starts the client.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mWriteTagFil2ters, mTechLists);
            mLocationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        back = true;
        // Pending handler messages are dropped so no reconnect or screen launch runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Accepts both NDEF and tech-discovered intents; readFromTag picks the NDEF record or an
        // NfcV block read for each.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            if (readFromTag(intent)) {
                String status = ShareData.getShareStringData("status");
                if ("1".equals(status)) {
                    // Tags are accepted only while a run is started. For "A12,x,C7" with company
                    // code C7, the detail screen opens with code "A12"; a tag with fewer than
                    // three fields is refused.
                    String[] tagResult = readResult.split(",");
                    if (tagResult.length > 2 && tagResult[2].equals(app.getCi_companyCode())) {
                        // Starting location here gives a fresh fix for when the detail result
                        // returns.
                        mLocationClient.start();
                        startActivityForResult(new Intent(InspectActivity.this, CheckRecordDetailActivity.class)
                                .putExtra("code", tagResult[0])
                                .putExtra("t_uid", pd.getUid()), 1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        ComApplicaUtil.show("非本单位标签!");
                    }
                }
            }
        }
    }

    /**
     * Receives Bluetooth reader events: 0 connected, 1 connect failed, 2 disconnected, 3 tag text,
     * 4 read failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    btn_write.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ComApplicaUtil.show("蓝牙模块连接失败");
                    break;
                case 2:
                    // Reconnects after a drop unless the activity is being destroyed.
                    if (!back) {
                        util.connect();
                    }
                    break;
                case 3:
                    // Reader text uses the same format and company check as NFC tags; run status
                    // is not checked here, since reads are requested only in state 1.
                    readResult = msg.obj.toString();
                    String[] tagResult = readResult.split(",");
                    if (tagResult.length > 2 && tagResult[2].equals(app.getCi_companyCode())) {
                        mLocationClient.start();
                        startActivityForResult(new Intent(InspectActivity.this, CheckRecordDetailActivity.class)
                                .putExtra("code", tagResult[0])
                                .putExtra("t_uid", pd.getUid()), 1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        ComApplicaUtil.show("非本单位标签!");
                    }
                    break;
                case 4:
                    ComApplicaUtil.show("读取数据失败");
                    break;
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showUploadProgress() {
        // A new dialog is made for each upload; hideUploadProgress dismisses whichever was made
        // last.
        dialog = new dialogUtil2(this);
        dialog.show("上传数据..");
    }

    @Override
    public void hideUploadProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void upload(String msg) {
        // Mode "0" means the whole run reached the server, so the plan, its points and its dangers
        // are deleted locally and the screen closes with RESULT_OK; a start upload (mode "2")
        // needs no follow-up.
        if (mode.equals("0")) {
            fdb.delete(pd, app.getUi_userAccount());
            db.delete(pd.getUid(), app.getUi_userAccount());
            dbf.delete(pd.getUid(), app.getUi_userAccount());
            ComApplicaUtil.show("上传成功");
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (mode.equals("1")) {
            ComApplicaUtil.show("已完成编号:" + taskInfo.getCk_uid() + "巡查点的巡检");
        }

    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        // Empty parts are left out, so a start upload sends only taskJson and a single-point
        // upload may send just taskinfoJson.
        if (!"".equals(taskJson)) {
            map.put("taskJson", taskJson);
        }
        if (!taskinfoJson.equals("")) {
            map.put("taskinfoJson", taskinfoJson);
        }
        if (!"".equals(dangerJson)) {
            map.put("dangerJson", dangerJson);
        }
        // imagesize is a count, index + 1: with index 1 it is 2 and slots 0 and 1 are sent.
        if (index >= 0) {
            map.put("imagesize", index + 1);
            for (int i = 0; i <= index; i++) {
                map.put("photostring" + i, images.get("photostring" + i));
                map.put("imagename" + i, images.get("imagename" + i));
            }
        }
        return map;
    }

    @Override
    public void showPatrolRecordProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hidePatrolRecordProgress() {
        dialog.dismiss();
    }

    @Override
    public void showPatrolRecordData(List<TaskInfo> list1, List<FireDanger> list2) {
        // A point with no recorded checker goes to the unchecked list, and any other point to the
        // checked list.
        List<TaskInfo> list11 = new ArrayList<>();
        List<TaskInfo> list21 = new ArrayList<>();
        for (TaskInfo info : list1) {
            if (info.getTf_ck_person() == null || "".equals(info.getTf_ck_person())) {
                list11.add(info);
            } else {
                list21.add(info);
            }
        }
        List<FireDanger> list3 = new ArrayList<>();
        if (list2 != null && list2.size() > 0) {
            list3.addAll(list2);
        }
        //未检查点
        f1 = new PatrolItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("msg", names[0]);
        // History pages get their lists directly instead of a plan id, so they show server data
        // and not local rows.
        bundle1.putSerializable("list1", (Serializable) list11);
        f1.setArguments(bundle1);
        //已检查点
        f2 = new PatrolItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("msg", names[1]);
        bundle2.putSerializable("list2", (Serializable) list21);
        f2.setArguments(bundle2);
        //检查要求
        f3 = new PatrolItemFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("msg", names[2]);
        f3.setArguments(bundle3);
        //发现隐患
        f4 = new PatrolItemFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("msg", names[3]);
        // The dangers page gets a list only when the server sent at least one danger.
        if (list3.size() > 0) {
            bundle4.putSerializable("list3", (Serializable) list3);
        }
        f4.setArguments(bundle4);

        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);

        vp_patrol.setAdapter(new PatrolPagerAdapter(getSupportFragmentManager()));
        vp_patrol.setCurrentItem(0);
        tab_patrol.setupWithViewPager(vp_patrol);
    }

    @Override
    public void setPatrolRecordError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getPatrolRecordParams() {
        Map<String, String> map = new HashMap<>();
        // Asks for the first page with all set to "1" for this plan's uid.
        map.put("t_uid", pd.getUid());
        map.put("curPage", 1 + "");
        map.put("all", "1");
        return map;
    }

    /**
     * Serves the pages from flist and their titles from names, which has four entries, so flist
     * must hold exactly four fragments.
     */
    private class PatrolPagerAdapter extends FragmentStatePagerAdapter {

        PatrolPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super finishes the screen, so the caller learns that a run is
        // running or paused.
        if (code == 1 || code == 2) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
        // Calling finish again here lets the slide-out transition be applied for a running or
        // paused run.
        if (code == 1 || code == 2) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }


    /**
     * Stores the fix as strings for onActivityResult to attach to a checked point.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            wd = location.getLatitude() + "";
            jd = location.getLongitude() + "";
            //Receive Location
            StringBuilder sb = new StringBuilder(256);
            sb.append("经度 :");
            sb.append(jd);
            sb.append("  纬度:");
            sb.append(wd);
            Log.i("BaiduLocationApiDem", sb.toString());
            // Stopping after the first result means each start() yields one fix, even though the
            // scan span is one second.
            mLocationClient.stop();
        }
    }


    /**
     * 设置定位参数
     */
    private void initLocation() {
        // These options are applied once; every later start() uses them, with coordinates in the
        // bd09ll type.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms

        option.setIsNeedAddress(true);//可选，设置是否使用地址信息

        option.setOpenGps(true);//可选，设置是否使用gps

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation
        //.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation
        //.getPoiList里得到

        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程，设置是否在stop的时候
        //杀死这个进程

        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果

        // Options must be set before the client starts to take effect on its first fix.
        mLocationClient.setLocOption(option);
    }
}
