/*
 * Splash screen shown before the main screen: onCreate binds the layout views, registers the
 * activity with the shared Cfs119Class instance, picks a background from the stored company type
 * level and wires the skip button. On the first launch it either checks for a software update
 * through UpdateSoftwarePresenter, which calls back into the IUpdateSoftwareView methods here, or
 * with no network goes straight to MainActivity. Every route that leaves normally passes through
 * loadData, which opens MainActivity after one second and finishes this screen. The UpdateSoftware
 * static flags and the "screenOrientation" and "currStr" preferences are reset before each such
 * exit.
 */
package com.torvato.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.MainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.app_update.VersionCompare;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;

public class CFSLoingActivity extends Activity implements UpdateSoftware.onNoticeBack, View.OnClickListener, IUpdateSoftwareView {
    Button btn_skip;
    LinearLayout image_bg;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    private UpdateSoftwarePresenter presenter;
    /**
     * Holds the update list the presenter stores through setUpdateList and reads back through
     * getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view.
        setContentView(R.layout.cfsactivity_login);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);
        // initNew runs first because initView reads the company fields from app.
        initNew();
        initView();
        initListener();
        initData();
    }

    protected void initNew() {
        app = Cfs119Class.getInstance();
        app.addActivity(this);//将此Activity加入引用List
        Log.i("用户信息2", app.getUi_userAccount() + "**" + app.getUi_userName() + "**" + app.getComm_ip());

        dialog = new dialogUtil2(this);

        presenter = new UpdateSoftwarePresenter(this);

    }

    protected void initData() {
        // The flag defaults to true, so only a launch with no stored value enters the branch.
        boolean isFirst = ShareData.getShareBooleanDefault("isFirstLogin", true);//获取APP是否首次登录标识，
        if (isFirst) {//如果是首次登录，那么进行软件升级的处理，如果不是首次登录，那么什么也不做
            // The flag is cleared before the network check, so later launches do nothing here and
            // only the skip button leads on.
            ShareData.setShareBooleanData("isFirstLogin", false);
            if (!NetworkUtil.isNetworkConnected(this)) {//没有网络
                ShareData.setShareIntData("screenOrientation", 1);
                ShareData.setShareStringData("currStr", "");
                UpdateSoftware.OtherPageFlag = false;
                UpdateSoftware.interceptFlag = false;
                loadData();
            } else {
                presenter.update();
            }
        }
    }

    protected void initView() {
        // Seven levels each map to one background; any other or null level keeps the layout's own
        // background.
        String ci_companyTypeLevel = app.getCi_companyTypeLevel();
        if ("总队".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.zd);
        } else if ("支队".equals(ci_companyTypeLevel)) {
            if ("东城支队".equals(app.getCi_companySName())) {
                image_bg.setBackgroundResource(R.drawable.dzhidui);
            } else {
                image_bg.setBackgroundResource(R.drawable.loginxf);
            }
        } else if ("防火监督".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.zdzhidui);
        } else if ("维保公司".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.faultwx);
        } else if ("运维单位".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.login_ywdw);
        } else if ("私营企业".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.loginlwyh);
        } else if ("公共平台".equals(ci_companyTypeLevel)) {
            image_bg.setBackgroundResource(R.drawable.dz);
        }
    }

    protected void initListener() {
        btn_skip.setOnClickListener(this);
    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {
        //设置屏幕方向
        ShareData.setShareIntData("screenOrientation", 1);
        //清空字符串
        ShareData.setShareStringData("currStr", "");
        UpdateSoftware.OtherPageFlag = false;
        UpdateSoftware.interceptFlag = false;
        loadData();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
        // Finishing here closes the splash screen without opening MainActivity.
        finish();
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        // Registers this screen statically, so UpdateSoftware calls AlreadClick once the user
        // cancels or upgrades.
        UpdateSoftware.setonBackUpapp(this);
        // Needs a non-empty list and uses only its first entry.
        new UpdateSoftware(this, list.get(0)).checkUpdateInfo();
    }

    @Override
    public int getResult(List<updateSoftwareClass> list) {
        // The list must be non-empty, because list.get(0) is read.
        int result=0;
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // Version names are compared part by part as numbers: "2.10" against "2.9" gives a
            // positive result. This returns 0 when the package lookup fails.
            result = VersionCompare.compare(info.versionName, list.get(0).getSoftwareVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> lUscs) {
        Luscs = lUscs;
    }

    //已经拦截了，那么取消或升级，进行界面加载
    @Override
    public void AlreadClick() {
        loadData();
    }

    private void loadData() {
        Log.i("挨批地址",app.getComm_ip());
        //延迟启动
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // These flags clear activities above MainActivity in its task instead of stacking a
            // second copy, and finish() then removes the splash screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();
        }, 1000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

        }
        return false;
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //点击跳过，直接进行软件升级的处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The skip button starts the same update check as the first launch, whatever the
            // stored flag says.
            case R.id.btn_skip:
                presenter.update();
                break;
            default:
                break;
        }
    }
}
