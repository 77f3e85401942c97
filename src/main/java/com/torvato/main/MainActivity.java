/*
 * Builds and runs the app's main screen after login. The user's level, account prefix, company
 * type and server address pick one of three layouts: a single fragment in a frame, or a four-page
 * ViewPager whose tab bar is restyled by hand. The screen also checks for a newer version through
 * the presenter. If a downloaded patch exists, it merges the patch into an APK and offers to
 * install it, but only when that APK is signed like the installed app. NFC tag text, from the
 * launch intent or a new intent, is routed by skip() to the right detail screen. initNew must run
 * before initView and initData, since they read flist, presenter and readResult.
 */
package com.torvato.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.beidaihe.FireInspection.activity.FireInspectionActivity;
import com.torvato.beidaihe.SocialUnit.SocialUnitFragment;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.fragment.BeiDaiHeFragment;
import com.torvato.main.fragment.MineFragment;
import com.torvato.main.fragment.MonitorFragment;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.notice.item.WriteNoticeActivity;
import com.torvato.notice.main.Fragement_notice;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.show.rfid.activity.NfcActivity;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.NetworkUtil;
import com.util.PatchUtil;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.app_update.VersionInfo;
import com.util.base.MyBaseActivity;
import com.util.nfc.NfcUtil;
import com.util.service.BlueTeethService;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the view for UpdateSoftwarePresenter through IUpdateSoftwareView, and takes AlreadClick
 * callbacks through UpdateSoftware.onNoticeBack.
 */
public class MainActivity extends MyBaseActivity implements IUpdateSoftwareView, UpdateSoftware.onNoticeBack {

    /**
     * Singleton holding the logged-in user's and company's data, read by almost every method here.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @BindView(R.id.vp_main)
    ViewPager vp_main;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(R.id.flame_beidaihe)
    FrameLayout flame_beidaihe;
    /**
     * Written by the background thread that downloads the logo in initView.
     */
    private Bitmap bitmap;

    /**
     * Tab bar views: indexes 0 to 3 match pager pages 0 to 3, and ivlist index 4 is the logo image
     * view.
     */
    List<RelativeLayout> rllist;
    List<ImageView> ivlist;
    List<TextView> tvlist;

    /**
     * Kept as fields so onActivityResult can forward results to each fragment.
     */
    private MainFragment mf;
    private MonitorFragment mf1;
    private Fragement_notice mf2;
    private MineFragment mf3;
    private BeiDaiHeFragment bdh_fragment;

    /**
     * Its order fixes the page order: 0 home, 1 monitor, 2 notices, 3 personal, which matches the
     * tab indexes.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint, in milliseconds, used for the
     * double-press exit.
     */
    private long time = 0;
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    private UpdateSoftwarePresenter presenter;

    private static final String savePath = ComApplicaUtil.packet_SAVEPATH();
    /**
     * Patch file that UpdateAppTask writes and that initView checks for on start.
     */
    private static String savePatchName = savePath + "patch.patch";
    private static final String NEW_APK = Environment.getExternalStorageDirectory().getPath() + File.separator + "cfsSmartSoft.apk";
    /**
     * Target of the APK merged from the patch, which the install dialog opens.
     */
    private static String saveFileName = savePath + "cfs_update.apk";
    private ExceptionDBManager edb;
    // nfc读取结果
    private String readResult;

    private String version;

    @Override
    protected void initNew() {
        // Creates the presenter, reads the NFC text from the launch intent and builds the page
        // list before the view and data steps use them.
        presenter = new UpdateSoftwarePresenter(this);
        edb = new ExceptionDBManager(this);
        readResult = getIntent().getStringExtra("nfc");

        mf = new MainFragment();
        mf1 = new MonitorFragment();
        mf2 = new Fragement_notice();
        mf3 = new MineFragment();
        flist.add(mf);
        flist.add(mf1);
        flist.add(mf2);
        flist.add(mf3);

        UmTask();
        // Starts as an empty string, so version stays non-null if the package lookup below fails.
        version = "";
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Uses the base class's permissions field; the request is made only when at least one
        // permission is not yet granted.
        permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!checkPermissionAllGranted()) {
            requestPermissions();
        }
    }

    @Override
    protected void initData() {

        // Module code string in the form "module:item,item;module:item", used by other screens to
        // decide which features show.
        String moudlePermissions = app.getUi_moduleCode();
        String companyTypeLevel = app.getCi_companyTypeLevel();

        // When no module code is stored, a default is chosen from the company type level. An
        // unmatched level leaves the value unchanged, and that value is still written back at the
        // setter below.
        if (CommonUtil.isNull(moudlePermissions)) {
            if (companyTypeLevel != null) {
                switch (companyTypeLevel) {
                    case "运维单位":
                    case "总队":
                        moudlePermissions = "统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置";
                        break;
                    case "支队":
                        moudlePermissions = "统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;火警监测:火警监测;故障维修:故障维修;消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置;移动办公:移动办公";
                        break;
                    case "防火监督":
                        moudlePermissions = "统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;火警监测:火警监测;故障维修:故障维修;消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置";
                        break;
                    case "私营企业":
                        moudlePermissions = "火警监测:火警监测;水情监测:水情监测;故障维修:故障维修;视频查岗:视频查岗;统计报表:统计报表;消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示,消防商城;关于CFS:关于CFS;个人设置:个人设置;移动办公:移动办公";
                        break;
                    case "维保公司":
                        moudlePermissions = "故障维修:故障维修;移动办公:移动办公;任务单:任务单;统计报表:统计报表;消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示,消防商城;关于CFS:关于CFS;个人设置:个人设置";
                        break;
                    case "公共平台":
                        moudlePermissions = "消防通知:消防通知;消防动态:消防动态;消防常识:消防常识;系统展示:系统展示;产品展示:产品展示;消防商城:消防商城;关于CFS:关于CFS";
                        break;
                }
            }
            app.setUi_moduleCode(moudlePermissions);
        }
        // A stored push class picks the starting page: notices go to page 2, two
        // inspection-related classes go to page 0, and any other non-empty value goes to page 1.
        String openclass = ShareData.getShareStringData("umPushClass");
        if (openclass != null && !"".equals(openclass)) {
            switch (openclass) {
                case "消防通知":
                    vp_main.setCurrentItem(2);
                    break;
                case "消防设施":
                    vp_main.setCurrentItem(0);
                    break;
                case "隐患处置":
                    vp_main.setCurrentItem(0);
                    break;
                default:
                    vp_main.setCurrentItem(1);
                    break;
            }
        }
        // Asks the presenter to check for a newer version; this class answers as its
        // IUpdateSoftwareView.
        presenter.update();

        // readResult is non-null here only when the activity was started with an "nfc" extra.
        if (readResult != null) {
            skip();
        }

    }

    @Override
    protected void initView() {
        tv_companyname.setVisibility(View.GONE);
        // && binds tighter than ||, so the police-type level alone is enough. Otherwise all three
        // must hold: user level "01", an account not starting with either prefix, and the brigade
        // level. For example, level "02" with company level "公安" still takes this branch.
        if ((app.getUi_userLevel().equals("01") && !app.getUi_userAccount().startsWith("XL") && !app.getUi_userAccount().startsWith("ZQ")
                && "大队".equals(app.getCi_companyTypeLevel())) || "公安".equals(app.getCi_companyTypeLevel())) {
            flame_beidaihe.setVisibility(View.VISIBLE);
            rl_other.setVisibility(View.GONE);
            bdh_fragment = new BeiDaiHeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flame_beidaihe, bdh_fragment).commit();
        } else if (app.getComm_ip().equals("203.0.113.1:10127") && app.getCi_companyType().equals("私营企业")) {
            flame_beidaihe.setVisibility(View.VISIBLE);
            rl_other.setVisibility(View.GONE);
            SocialUnitFragment socialUnitFragment = new SocialUnitFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flame_beidaihe, socialUnitFragment).commit();
        } else {
            // The page listener is only attached in initListener, and selecting item 0 on a new
            // pager reports no page change, so tab 0 is highlighted here by hand.
            MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            vp_main.setAdapter(pagerAdapter);
            vp_main.setCurrentItem(0);
            ivlist.get(0).setBackgroundResource(R.drawable.home_page);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
            // On this server the logo slot is hidden and the company's short name is shown in its
            // place.
            if (app.getComm_ip().equals("203.0.113.2:10137")) {
                ivlist.get(4).setVisibility(View.GONE);
                tv_companyname.setVisibility(View.VISIBLE);
                tv_companyname.setText(app.getCi_companySName());
            } else {
                // When online, Glide shows the logo from the server. If no cached copy exists on
                // external storage, a background thread downloads one named logo.png. When
                // offline, only the cached file is used, and the image is left unchanged if it is
                // missing.
                if (NetworkUtil.isNetworkConnected(this)) {
                    //从网络获取
                    String url = "http://" + app.getComm_ip() + "/logo/logo_login.png";

                    Glide.with(this).load(url).into(ivlist.get(4));
                    File file_logo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/CFS_Fire/分层图/logo.png");
                    if (!file_logo.exists()) {
                        //本地没有logo，下载logo
                        new Thread(() -> {
                            bitmap = PictureUtil.url2Bitmap(url, "logo.png");
                        }).start();
                    }
                } else {
                    //从本地获取
                    File file_logo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.torvato/CFS_Fire/分层图/logo.png");
                    if (file_logo.exists()) {
                        Glide.with(this).load(file_logo).into(ivlist.get(4));
                    }
                }

            }
        }

        File fileA = new File(savePatchName);
        File file_apk = new File(saveFileName);
        // Removes any merged APK left from an earlier run, so the install dialog only finds one
        // built from the current patch.
        if (file_apk.exists()) {
            file_apk.delete();
        }
        if (fileA.exists()) {
            // Merging runs off the main thread. The dialog is shown on the UI thread, and only
            // when the merge succeeds and the signature check passes. On failure nothing is shown
            // and the patch file stays, so the merge is tried again on the next start.
            new Thread(() -> {
                // 合成补丁
                boolean success = PatchUtil.make(MainActivity.this,saveFileName,savePatchName)
                        && isSignedLikeInstalledApp(saveFileName);
                runOnUiThread(()->{
                    if(success){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("已在wifi下载好补丁,点击确定开始安装");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            // The patch is deleted as soon as the user confirms, so it is not
                            // merged again on the next start. The install stops if the merged APK
                            // has vanished.
                            fileA.delete();
                            File file = new File(saveFileName);
                            if (!file.exists()) return ;

                            // 安装
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri data = Uri.parse("file://" + file.toString()); // 获取文件uri
                            // 设定intent的data和Type属性
                            intent.setDataAndType(data, "application/vnd.android.package-archive");
                            startActivity(intent); // 跳转
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        // The dialog cannot be dismissed by tapping outside, so the user must
                        // choose install or cancel.
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                });
            }).start();
        }

    }

    @Override
    protected void initListener() {

        // debounce emits only after 500 ms with no further click, so a burst of taps gives one
        // action. It delivers on a background scheduler, so observeOn moves the work to the main
        // thread before activities start. Only pages 3 and 2 act, and those are the pages where
        // the button is made visible.
        RxView.clicks(iv_setting).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    //点击头部按钮
                    if (vp_main.getCurrentItem() == 3) {
                        Intent intent = new Intent(this, DetailsActivity.class);
                        intent.putExtra("clickstr", "个人设置");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (vp_main.getCurrentItem() == 2) {
                        Intent intent = new Intent(this, WriteNoticeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });

        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_main.setCurrentItem(position);
                switch (position) {
                    case 0:
                        iv_setting.setVisibility(View.GONE);
                        ivlist.get(0).setBackgroundResource(R.drawable.home_page);
                        tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
                        ivlist.get(1).setImageResource(R.drawable.monitor_normal);
                        tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(2).setImageResource(R.drawable.message_normal);
                        tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(3).setImageResource(R.drawable.my_normal);
                        tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
                        break;
                    case 1:
                        iv_setting.setVisibility(View.GONE);
                        ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
                        tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(1).setImageResource(R.drawable.monitor_press);
                        tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
                        ivlist.get(2).setImageResource(R.drawable.message_normal);
                        tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(3).setImageResource(R.drawable.my_normal);
                        tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
                        break;
                    case 2:
                        iv_setting.setVisibility(View.VISIBLE);
                        iv_setting.setImageResource(R.drawable.write);
                        ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
                        tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(1).setImageResource(R.drawable.monitor_normal);
                        tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(2).setImageResource(R.drawable.message_press);
                        tvlist.get(2).setTextColor(getResources().getColor(R.color.blue1));
                        ivlist.get(3).setImageResource(R.drawable.my_normal);
                        tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
                        break;
                    case 3:
                        iv_setting.setVisibility(View.VISIBLE);
                        iv_setting.setImageResource(R.drawable.toolbar_setting);
                        ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
                        tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(1).setImageResource(R.drawable.monitor_normal);
                        tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(2).setImageResource(R.drawable.message_normal);
                        tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
                        ivlist.get(3).setImageResource(R.drawable.my_press);
                        tvlist.get(3).setTextColor(getResources().getColor(R.color.blue1));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab clicks switch the page and apply the same styling as onPageSelected for that index.
        rllist.get(0).setOnClickListener(view -> {
            vp_main.setCurrentItem(0);
            ivlist.get(0).setBackgroundResource(R.drawable.home_page);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.blue1));
            ivlist.get(1).setImageResource(R.drawable.monitor_normal);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(2).setImageResource(R.drawable.message_normal);
            tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(3).setImageResource(R.drawable.my_normal);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
        });

        rllist.get(1).setOnClickListener(view -> {
            vp_main.setCurrentItem(1);
            ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(1).setImageResource(R.drawable.monitor_press);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.blue1));
            ivlist.get(2).setImageResource(R.drawable.message_normal);
            tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(3).setImageResource(R.drawable.my_normal);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
        });

        rllist.get(2).setOnClickListener(view -> {
            vp_main.setCurrentItem(2);
            ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(1).setImageResource(R.drawable.monitor_normal);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(2).setImageResource(R.drawable.message_press);
            tvlist.get(2).setTextColor(getResources().getColor(R.color.blue1));
            ivlist.get(3).setImageResource(R.drawable.my_normal);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.rua));
        });

        rllist.get(3).setOnClickListener(view -> {
            vp_main.setCurrentItem(3);
            ivlist.get(0).setBackgroundResource(R.drawable.home_page_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(1).setImageResource(R.drawable.monitor_normal);
            tvlist.get(1).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(2).setImageResource(R.drawable.message_normal);
            tvlist.get(2).setTextColor(getResources().getColor(R.color.rua));
            ivlist.get(3).setImageResource(R.drawable.my_press);
            tvlist.get(3).setTextColor(getResources().getColor(R.color.blue1));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns true only when the archive is readable, has at least one signature, has this app's
     * package name, and has a signature array equal element by element, in order, to the installed
     * one. A failed lookup of the installed package returns false.
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Serves pages from flist by index, so the page count is always four. The state adapter may
     * destroy fragments that are off screen and restore their saved state later.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mf != null) {
            mf.onActivityResult(requestCode, resultCode, data);
        }
        if (mf1 != null) {
            mf1.onActivityResult(requestCode, resultCode, data);
        }
        if (mf2 != null) {
            mf2.onActivityResult(requestCode, resultCode, data);
        }
        if (mf3 != null) {
            mf3.onActivityResult(requestCode, resultCode, data);
        }

        if (bdh_fragment != null) {
            bdh_fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {

        updateSoftwareClass usc = list.get(0);

        String softwareVersion = usc.getSoftwareVersion();
        // Versions are compared part by part as integers. For example, a local "1.2.3" and a
        // remote "1.2.4" first differ at 3 and 4, so the dialog is shown.
        if (!version.equals(softwareVersion) && VersionCompare.compare(version, softwareVersion) < 0) {
            SimpleUpdateFragment fragment = new SimpleUpdateFragment();
            Bundle args = new Bundle();
            args.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
            fragment.setArguments(args);
            fragment.show(getFragmentManager(), "tag");
        }
    }

    /**
     * Fills the dialog data. The URL is the download path and the file name joined with no
     * separator, so the path must end with one: "…/apk/" plus "app.apk" gives "…/apk/app.apk".
     */
    private VersionInfo initVersionData(int style, updateSoftwareClass usc) {
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容\n" + usc.getUpdateHint());
        info.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        info.setMustup(false);
        info.setUrl(usc.getDownloadPath() + usc.getSoftwareName());
        info.setViewStyle(style);
        return info;
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public int getResult(List<updateSoftwareClass> updateSoftwares) {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionName.compareTo(updateSoftwares.get(0).getSoftwareVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> updateSoftwares) {
        // Keeps the caller's list object itself, so getUpdateList hands back that same list.
        this.Luscs = updateSoftwares;
    }

    @Override
    public void AlreadClick() {
        loadData();
    }

    private void loadData() {
        Log.i("挨批地址", app.getComm_ip());

    }

    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - time) > 2000) {
            ComApplicaUtil.show("再按返回键退出");
            time = System.currentTimeMillis();
        } else {
            stopService(new Intent(this, BlueTeethService.class));
            if (bdh_fragment != null) {
                bdh_fragment.handler.sendEmptyMessage(0);
            }
            Cfs119Class.exitApp_nomal();
        }
    }

    /**
     * Downloads the patch file to savePatchName on a background thread. Any exception is printed,
     * and the result is always an empty string.
     */
    private class UpdateAppTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... args) {
            try {

                URL url = new URL("http://update.example:10001/Interface/upload/patch.patch");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = 0;
                length = conn.getContentLength();

                // 创建输入流
                InputStream mInputStream = conn.getInputStream();

                // Empties the save folder first, so the folder holds only the new patch, and any
                // earlier merged APK is removed too.
                CommonUtil.deleteFolderFile(savePath, true);
                ComApplicaUtil.packet_SAVEPATH();
                String patchPath = savePatchName;
                File patchFile = new File(patchPath);
                FileOutputStream fos = new FileOutputStream(patchFile);
                // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = mInputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                mInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }

    }

    /**
     * 打开NFC页面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        // Only NDEF and tech discovery intents are handled; other intents delivered to the running
        // activity are ignored.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            readResult = NfcUtil.getInstance().readFromTag(intent);
            if (!readResult.equals("")) {
                skip();
            }
        }
    }

    /**
     * 扫描nfc后跳转
     */
    private void skip() {
        // Routes by prefix. Text starting with "string" is passed through raw, and text starting
        // with "{" is parsed by Gson into a UserBean. The inspection-point and facility prefixes
        // are split on commas. Text with any other prefix opens nothing.
        if (readResult.startsWith("string")) {
            startActivity(new Intent(this, NfcActivity.class).putExtra("string", readResult));
        } else if (readResult.startsWith("{")) {
            Gson gson = new Gson();
            RfidInfo.UserBean userBean = gson.fromJson(readResult, RfidInfo.UserBean.class);
            startActivity(new Intent(this, NfcActivity.class).putExtra("nfc", userBean));
        } else if (readResult.startsWith("巡查点") || readResult.startsWith("消防设施")) {
            // Field 0 is the query type and field 1 is the identifier. Private-enterprise tags
            // also need field 2, the owning company code; one without it is refused like another
            // unit's tag. Other tags need two fields, and one without them is refused as unreadable.
            String[] split = readResult.split(",");
            // For example, "消防设施,A7,C01" splits into three fields. For a private enterprise whose
            // code is C01, it opens the equipment detail with nfc "A7" and queryType "消防设施".
            if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
                //为私营企业NFC标签
                if (split.length > 2 && Cfs119Class.getInstance().getCi_companyCode().equals(split[2]))
                    startActivity(new Intent(this, EquipInspectDetailActivity.class).putExtra("nfc", split[1]).putExtra("queryType", split[0]));
                else
                    ComApplicaUtil.show("不能读取非本单位标签");
            } else {
                //非私营企业NFC标签
                if (split.length > 1)
                    startActivity(new Intent(this, FireInspectionActivity.class).putExtra("nfc", split[1]).putExtra("queryType", split[0]));
                else
                    ComApplicaUtil.show("标签读取错误,请重试");
            }
        }
        // The slide animation is applied after every call, including calls where no activity was
        // started.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String source_id = ShareData.getShareStringData("source_id");
        String source_type = ShareData.getShareStringData("source_type");
        if (source_id != null && !source_id.equals("")) {
            if (source_type != null && source_type.equals("DM_TASK")) {
                Intent intent = new Intent();
                intent.setClass(this, MessionDetailActivity.class).putExtra("clickStr", "隐患处置");
                startActivity(intent);
            }
        }
    }

}
