/*
 * Hosts the maintenance main screen: a two-page pager, holding a maintenance fragment chosen by
 * user level and a personal fragment, switched from a bottom navigation bar. At start it reads the
 * installed version name, asks UpdateSoftwarePresenter for update data, and opens UpdateSoftware
 * when showUpdateDialog finds a newer server version. It also registers push tags and the device
 * token with the server on background threads. Activity results are routed to a fragment by
 * request code. Back stops BlueTeethService and moves the task to the background instead of
 * finishing.
 */
package com.cyvirix.maintenance;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.PersonalFragment;
import com.cyvirix.maintenance.fragment.MaintenanceFragment;
import com.cyvirix.maintenance.fragment.MaintenanceMainFragment;
import com.cyvirix.util.view.BottomNavigationViewHelper;
import com.cyvirix.util.view.NoSlipViewPager;
import com.umeng.message.PushAgent;
import com.util.app_update.VersionCompare;
import com.util.base.MaintenanceBaseActivity;
import com.util.service.BlueTeethService;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceActivity extends MaintenanceBaseActivity implements IUpdateSoftwareView, UpdateSoftware.onNoticeBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp)
    NoSlipViewPager vp;
    @BindView(R.id.bottom)
    BottomNavigationView bottom;

    private FragmentPagerAdapter adapter;
    /**
     * Bottom-bar item last marked checked; it stays null until the first page change or item
     * selection.
     */
    private MenuItem menuItem;
    private MaintenanceFragment maintenanceFragment;
    private MaintenanceMainFragment maintenanceMainFragment;
    private PersonalFragment personalFragment;

    /**
     * Shared singleton with the user and company data used for the level check, push tags and the
     * server address.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    private UpdateSoftwarePresenter presenter;

    private PushAgent mPushAgent;
    /**
     * Page order fixes the pager indexes: index 0 is the maintenance fragment and index 1 is the
     * personal fragment, matching item_1 and item_2.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Installed versionName; it stays empty if the package info can't be read.
     */
    private String version;
    /**
     * Update list, replaced by the presenter through setUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();

    @Override
    protected void initNew() {
        // initNew must run before initData and initView, because it creates the presenter and
        // adapter they use.
        presenter = new UpdateSoftwarePresenter(this);
        personalFragment = new PersonalFragment();
        // Level "01" creates only maintenanceMainFragment, and any other level creates only
        // maintenanceFragment, so exactly one of the two fields is set. onActivityResult repeats
        // this test to pick the non-null one.
        if(app.getUi_userLevel().equals("01")){
            maintenanceMainFragment = new MaintenanceMainFragment();
            flist.add(maintenanceMainFragment);
        }else {
            maintenanceFragment = new MaintenanceFragment();
            flist.add(maintenanceFragment);
        }
        flist.add(personalFragment);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        //版本号
        PackageManager packageManager = this.getPackageManager();
        version = "";
        try {
            version = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UmTask();

    }

    @Override
    protected void initData() {
        // Starts the update check; the presenter answers through this activity's
        // IUpdateSoftwareView methods, such as showUpdateDialog.
        presenter.update();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("首页");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        vp.setAdapter(adapter);
        BottomNavigationViewHelper.disableShiftMode(bottom);
    }

    @Override
    protected void initListener() {
        vp.setScanScroll(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Unchecks the previous item. Before any item has been recorded, item 0 is taken
                // as the one checked by default.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottom.getMenu().getItem(0).setChecked(false);
                }
                // Page index i is used directly as the menu index, so the menu order must match
                // flist.
                menuItem = bottom.getMenu().getItem(i);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener records the tapped item and moves the pager. Returning false keeps the bar
        // from checking the item itself, leaving the check mark to onPageSelected.
        bottom.setOnNavigationItemSelectedListener(menuItem -> {
                    this.menuItem = menuItem;
                    switch (this.menuItem.getItemId()) {
                        case R.id.item_1: {
                            vp.setCurrentItem(0);
                            toolbar.setTitle("首页");
                            break;
                        }
                        case R.id.item_2: {
                            vp.setCurrentItem(1);
                            toolbar.setTitle("我的");
                            break;
                        }
                    }
                    return false;
                }
        );
    }

    /**
     * Created on the main thread with no looper argument, so it handles the registration thread's
     * result there. msg.obj + "" turns a Boolean true into "true", and only that value sets the
     * stored umengBoolean flag.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = msg.obj + "";
            Log.v("友盟", "--判断是否插入数据--" + s);
            if ("true".equals(s)) {
                ShareData.setShareBooleanData("umengBoolean", true);
            }
        }
    };

    /**
     * Does nothing when the push registration id is empty. Otherwise it starts two independent
     * threads: one adds tags, and one reports the token to the server.
     */
    private void UmTask() {
        ShareData.getShareBooleanData("umengBoolean");
        mPushAgent = PushAgent.getInstance(getApplicationContext());

        String deviceToken = mPushAgent.getRegistrationId();
        if (!"".equals(deviceToken)) {
            new Thread(() -> {
                try {
                    // Each tag is concatenated with "", so a null field is sent as the text
                    // "null". The result callback ignores the outcome, and exceptions are only
                    // printed.
                    mPushAgent.getTagManager().addTags(
                            (isSuccess, result) -> {
                            },
                            app.getCi_companyOrgCode() + "",
                            app.getCi_companyTypeLevel() + "",
                            app.getCi_companySName() + "",
                            app.getLocation() + "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }).start();
        }

        try {
            if (!"".equals(deviceToken)) {
                new Thread(() -> {
                    //把数据插入服务器的数据库里面；
                    service_common ser = new service_common(app.getComm_ip());
                    // Blocking server call, which is why it runs off the main thread. It sends the
                    // account, company fields, "1" and the device token, and returns a boolean.
                    boolean ts = ser.GetUser_Ts(app.getUi_userAccount(),
                            app.getCi_companyOrgCode(), app.getCi_companyTypeLevel(), app.getCi_companySName(), app.getLocation(),
                            "1", deviceToken);
                    // The boolean goes back through handler so the preference is written on the
                    // main thread.
                    Message msg = new Message();
                    msg.obj = ts;
                    handler.sendMessage(msg);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The Bluetooth service is stopped before the task is backgrounded, so it does not keep
        // running while the activity sits in the background.
        stopService(new Intent(MaintenanceActivity.this,BlueTeethService.class));
        this.moveTaskToBack(true);  //调用此方法来实现实现Back功能
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        // Only the first list entry is compared, so the list must not be empty. The dot-separated
        // parts are compared one by one as numbers, e.g. installed "1.2.3" and server "1.2.4"
        // differ in the last part, so an update is offered. An identical version string never triggers it.
        String lastVersion = list.get(0).getSoftwareVersion();
        String last = lastVersion;
        if (!version.equals(last) && VersionCompare.compare(version, last) < 0) {
            // Registers this activity as the onNoticeBack listener through a static setter before
            // the update check starts; AlreadClick is that callback.
            UpdateSoftware.setonBackUpapp(this);
            UpdateSoftware up = new UpdateSoftware(this, list.get(0));
            up.checkUpdateInfo();
        }
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> list) {
        // Stores the given list reference as the current update list.
        this.Luscs = list;
    }

    /**
     * Progress, error and startActivity callbacks are no-ops, so the update check shows nothing
     * unless an update dialog is needed.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String error) {

    }

    @Override
    public int getResult(List<updateSoftwareClass> list) {
        // Returns -1 for any list.
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. Request code 1 goes to the personal fragment, code
        // 2 goes to whichever maintenance fragment initNew created, and other codes are dropped.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            if (requestCode == 1) {
                personalFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 2) {
                if(app.getUi_userLevel().equals("01")){
                    maintenanceMainFragment.onActivityResult(requestCode, resultCode, data);
                }else {
                    maintenanceFragment.onActivityResult(requestCode, resultCode, data);
                }

            }
        }

    }



    /**
     * onNoticeBack callback from UpdateSoftware; it has no effect here.
     */
    @Override
    public void AlreadClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }
}
