/*
 * Hosts a two-page home screen: a ViewPager holding the fire-unit fragment and a settings
 * fragment, kept in step with a bottom navigation bar. The toolbar is slid out on page 0 and slid
 * in with the title 个人设置 on page 1. initNew builds the pages and animations and reads the
 * installed version name, while initData starts the update check and the Umeng push registration.
 * The update presenter is given this activity as its view and can reply through the
 * IUpdateSoftwareView methods, where showUpdateDialog compares the stored version with the first
 * release record. Push registration runs on worker threads and reports back through a handler that
 * records success in ShareData.
 */
package com.cyvirix.FireCompany;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.fragment.FireCompanyFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.NewSettingFragment;
import com.umeng.message.PushAgent;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.app_update.VersionInfo;
import com.util.base.ToolbarBaseActivity;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;

public class FireCompanyActivity extends ToolbarBaseActivity implements IUpdateSoftwareView {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.navi)
    BottomNavigationView navi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private FireCompanyFragment f1;
    private NewSettingFragment f2;
    /**
     * The bottom-bar item currently checked; it stays null until the first page change or tap, and
     * while null onPageSelected unchecks item 0 instead.
     */
    private MenuItem menuItem;
    private FragmentPagerAdapter adapter;
    /**
     * List order fixes the page indices: index 0 is f1 and index 1 is f2, matching the
     * setCurrentItem(0) and setCurrentItem(1) calls in the navigation listeners.
     */
    private List<Fragment> flist = new ArrayList<>();
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private UpdateSoftwarePresenter presenter;
    /**
     * Installed versionName read in initNew; it stays null if the package lookup throws.
     */
    private String version;
    private PushAgent mPushAgent;
    /**
     * Release records that the presenter stores and reads back through setUpdateList and
     * getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    /**
     * Shared singleton that supplies the company codes, location, account and server address used
     * by the push registration.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_company;
    }

    @Override
    protected void initNew() {
        presenter = new UpdateSoftwarePresenter(this);
        //获得包管理器
        PackageManager manager = this.getPackageManager();
        try {
            //获取包信息
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;   //软件版本
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        f1 = new FireCompanyFragment();//消防单位
        f2 = new NewSettingFragment();
        flist.add(f1);
        flist.add(f2);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        //显示的动画
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        // Y moves from -1 to 0 of the toolbar's own height, so the toolbar slides down from above
        // into place over 300 ms.
        mShowAction.setDuration(300);

        //隐藏的动画
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        // The reverse slide, from 0 up to -1 of its own height, started just before the toolbar is
        // hidden.
        mHiddenAction.setDuration(300);

        // Removes five ShareData keys each time initNew runs, so later reads of them find nothing
        // until they are written again.
        ShareData.remove("alarm_unit");
        ShareData.remove("unit_num");
        ShareData.remove("fire_unit");
        ShareData.remove("tmp_unit");
        ShareData.remove("false_unit");

    }

    @Override
    protected void initData() {
        // The presenter was built with this activity as its view, so its results can come back
        // through showUpdateDialog and the other view methods below.
        presenter.update();
        UmTask();
    }

    @Override
    protected void initView() {
        // Page 0 is shown first, and that page runs without the toolbar.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the item that was checked before; until the first selection, item 0 is
                // taken as the checked one.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    navi.getMenu().getItem(0).setChecked(false);
                }
                // The page index is used directly as the menu index, so the bar's item order must
                // match flist.
                menuItem = navi.getMenu().getItem(position);
                menuItem.setChecked(true);
                if (position == 0) {
                    toolbar.startAnimation(mHiddenAction);
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setTitle("个人设置");
                    toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                    toolbar.startAnimation(mShowAction);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        navi.setOnNavigationItemSelectedListener(menuItem -> {
            this.menuItem = menuItem;
            switch (this.menuItem.getItemId()) {
                case R.id.item_1:
                    vp.setCurrentItem(0);
                    toolbar.startAnimation(mHiddenAction);
                    toolbar.setVisibility(View.GONE);
                    break;
                case R.id.item_2:
                    vp.setCurrentItem(1);
                    toolbar.setTitle("个人设置");
                    toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                    toolbar.startAnimation(mShowAction);
                    toolbar.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        });

        // Returning true lets the bar mark the tapped item as selected; any id not handled here
        // returns false and leaves the selection unchanged.
        navi.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    vp.setCurrentItem(0);
                    toolbar.startAnimation(mHiddenAction);
                    toolbar.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_notifications:
                    vp.setCurrentItem(1);
                    toolbar.setTitle("个人设置");
                    toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                    toolbar.startAnimation(mShowAction);
                    toolbar.setVisibility(View.VISIBLE);
                    return true;
            }
            return false;
        });
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {

        // Only the first record is read, so the list must hold at least one entry.
        updateSoftwareClass usc = list.get(0);
        // 数据版本
        String softwareVersion = usc.getSoftwareVersion();

        // 当前版本号不等于数据版本号 且 数据版本号大于当前版本号 则进行更新
        if (!version.equals(softwareVersion) && VersionCompare.compare(version, softwareVersion) < 0) {
            // The dialog opens only when the remote version string differs and its parts compare
            // as larger.
            SimpleUpdateFragment dialog = new SimpleUpdateFragment();
            //传递数据
            Bundle bundle = new Bundle();
            // Packs the release data under the key the update dialog reads, with 10012 passed
            // through as the dialog style.
            bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "tag");
        }
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> list) {
        Luscs = list;
    }

    @Override
    public int getResult(List<updateSoftwareClass> list) {
        // Always returns -1 without looking at the list.
        return -1;
    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String error) {

    }

    /**
     * Builds the dialog model from one release record: the content and title embed the hint and
     * version, the URL is downloadPath followed directly by softwareName with no separator added,
     * and the update is marked optional.
     */
    private VersionInfo initVersionData(int style, updateSoftwareClass usc) {

        VersionInfo info = new VersionInfo();

        info.setContent("版本更新内容" + "\n" + usc.getUpdateHint());
        info.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");

        //是否强制更新
        info.setMustup(false);
        //设置更新链接
        info.setUrl(usc.getDownloadPath() + usc.getSoftwareName());

        //设置对话框样式
        info.setViewStyle(style);
        return info;
    }

    /**
     * 方法描述：友盟
     */
    public void UmTask() {
        ShareData.getShareBooleanData("umengBoolean");

        mPushAgent = PushAgent.getInstance(getApplicationContext());

        // When the push SDK returns the empty string here, neither the tag upload nor the user
        // registration below runs.
        final String registrationId = mPushAgent.getRegistrationId();

        // 添加标签
        if (!"".equals(registrationId)) {
            // Adds four tags on a worker thread: org code, type level, short name and location,
            // each made into text by prefixing an empty string, so a null value becomes the text
            // null.
            new Thread(() -> {
                try {
                    //添加
                    mPushAgent.getTagManager().addTags((isSuccess, result) -> {
                            }, "" + app.getCi_companyOrgCode(), "" + app.getCi_companyTypeLevel(),
                            "" + app.getCi_companySName(), "" + app.getLocation());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }

        try {
            // 上传友盟用户分类
            if (!"".equals(registrationId)) {

                // The server call runs on its own thread, and its boolean result is boxed into a
                // Message and posted to handler, so ShareData is written on the handler's thread.
                new Thread(() -> {
                    // 用户参数：用户账号、所属单位机构代码、所属单位行政代码、所属单位名称、公司位置、是否在线0不在线1在线、注册码
                    boolean umengbo = new service_common(app.getComm_ip())
                            .GetUser_Ts(app.getUi_userAccount(), app.getCi_companyOrgCode(), app.getCi_companyTypeLevel(),
                                    app.getCi_companySName(), app.getLocation(), "1", registrationId);

                    Message msg = new Message();
                    msg.obj = umengbo;
                    handler.sendMessage(msg);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built as a field while the activity is constructed, so it is tied to the main thread's
     * looper.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Appending an empty string turns the boxed Boolean into true or false text; only true
            // sets the umengBoolean flag, and false leaves it unchanged.
            String str = msg.obj + "";

            Log.v("友盟", "--判断是否插入数据--" + str);
            if ("true".equals(str)) { //判断数据是否插入成功
                ShareData.setShareBooleanData("umengBoolean", true);
            }
        }
    };

    @Override
    public void onBackPressed() {
        //让程序退到后台
        moveTaskToBack(true);
    }

    @Override
    protected int getActionBarColor() {
        return R.color.actionbar;
    }
}
