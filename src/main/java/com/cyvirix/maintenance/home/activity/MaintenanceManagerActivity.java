/*
 * Manager home screen with five fragments in a pager, kept in step with a five-item bottom
 * navigation bar. In initNew it reads the installed version name, requests runtime permissions
 * when any are missing, and creates the update presenter; initData then asks that presenter for an
 * update. A newer server version opens an update dialog. Bottom-bar taps move the pager, and
 * onPageSelected moves the check mark, so menuItem is state shared by both listeners. Results with
 * request code 1 are passed to the person fragment, and Back sends the task to the background.
 */
package com.cyvirix.maintenance.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.PersonalFragment;
import com.cyvirix.maintenance.home.fragment.ManagerMaintenanceFragment;
import com.cyvirix.maintenance.person.fragment.ManagerPersonFragment;
import com.cyvirix.maintenance.project.fragment.ProjectFragment;
import com.cyvirix.maintenance.record.fragment.TaskRecordFragment;
import com.cyvirix.util.view.BottomNavigationViewHelper;
import com.cyvirix.util.view.NoSlipViewPager;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.app_update.VersionInfo;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：单位管理员主页
 */
public class MaintenanceManagerActivity extends MyBaseActivity implements IUpdateSoftwareView {

    /**
     * Pages change through setCurrentItem from bottom-bar taps; initListener calls
     * setScanScroll(false) on this pager.
     */
    @BindView(R.id.vp)
    NoSlipViewPager vp;
    @BindView(R.id.bottom)
    BottomNavigationView bottom;

    private FragmentPagerAdapter adapter;
    private ManagerMaintenanceFragment maintenanceFragment;
    private ManagerPersonFragment personFragment;
    private ProjectFragment projectFragment;
    private TaskRecordFragment taskRecordFragment;
    private PersonalFragment personalFragment;

    /**
     * List order is page order: 0 maintenance, 1 person, 2 project, 3 task record, 4 personal. It
     * must match item_1..item_5 in the navigation listener and the menu's item order.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Null until the first page change, so onPageSelected falls back to unchecking menu item 0.
     */
    private MenuItem menuItem;//当前选中的item
    /**
     * Installed versionName, or "" when the package lookup fails; showUpdateDialog compares it
     * with the server version.
     */
    private String version;//当前版本号
    private UpdateSoftwarePresenter presenter;
    /**
     * Exposed through getUpdateList and setUpdateList; the setter swaps the reference instead of
     * copying the list.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_manager;
    }

    @Override
    protected void initNew() {
        //获取软件版本号，
        PackageManager packageManager = getPackageManager();
        // Starting from "" keeps version non-null for the equals call in showUpdateDialog when the
        // lookup throws.
        version = "";
        try {
            version = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        presenter = new UpdateSoftwarePresenter(this);
        // Inherited field, assigned before the permission check and request calls below.
        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        if (!checkPermissionAllGranted()) {
            requestPermissions();
        }

        UmTask();
    }

    @Override
    protected void initData() {
        // Uses the presenter built in initNew, so initNew has to run before this.
        presenter.update();
    }

    @Override
    protected void initView() {
        maintenanceFragment = new ManagerMaintenanceFragment();
        personFragment = new ManagerPersonFragment();
        projectFragment = new ProjectFragment();
        taskRecordFragment = new TaskRecordFragment();
        personalFragment = new PersonalFragment();
        flist.add(maintenanceFragment);
        flist.add(personFragment);
        flist.add(projectFragment);
        flist.add(taskRecordFragment);
        flist.add(personalFragment);
        // The adapter serves flist by index, so a fragment's position in flist is its page number.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        BottomNavigationViewHelper.disableShiftMode(bottom);
    }

    @Override
    protected void initListener() {
        vp.setScanScroll(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the old item before checking the new one. For example, the first move
                // to page 2 unchecks item 0 and checks item 2.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottom.getMenu().getItem(0).setChecked(false);
                }
                menuItem = bottom.getMenu().getItem(position);
                menuItem.setChecked(true);
            }
        });

        // Each menu id maps to one page index; setCurrentItem then fires onPageSelected, which
        // updates the check mark.
        bottom.setOnNavigationItemSelectedListener(item -> {
            menuItem = item;
            switch (menuItem.getItemId()) {
                case R.id.item_1:
                    vp.setCurrentItem(0);
                    break;
                case R.id.item_2:
                    vp.setCurrentItem(1);
                    break;
                case R.id.item_3:
                    vp.setCurrentItem(2);
                    break;
                case R.id.item_4:
                    vp.setCurrentItem(3);
                    break;
                case R.id.item_5:
                    vp.setCurrentItem(4);
                    break;
                default:
                    break;
            }
            // Returning false stops BottomNavigationView from marking the item selected itself;
            // onPageSelected sets the check state instead.
            return false;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request code 1 sends an empty message with what 0 to the person fragment's
                // handler; that fragment exists once initView has run.
                personFragment.handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        //保存当前更新包的信息
        updateSoftwareClass usc = list.get(0);
        String softwareVersion = usc.getSoftwareVersion();
        // The dialog appears only when the strings differ and the server version is greater than
        // the installed one, compared part by part as numbers.
        if (!version.equals(softwareVersion) && VersionCompare.compare(version, softwareVersion) < 0) {
            // For example, installed 1.2.9 and server 1.10.0 show the dialog, because 2 < 10 in
            // the second part.
            SimpleUpdateFragment simpleUpdateFragment = new SimpleUpdateFragment();
            Bundle bundle = new Bundle();
            // Style 10012 is passed through initVersionData to setViewStyle.
            bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
            simpleUpdateFragment.setArguments(bundle);
            // Shown with the platform fragment manager, not the support manager used by the pager.
            simpleUpdateFragment.show(getFragmentManager(), "tag");
        }
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> list) {
        this.Luscs = list;
    }

    //封装升级信息
    private VersionInfo initVersionData(int style, updateSoftwareClass usc) {
        VersionInfo versionInfo = new VersionInfo();
        // The content is a heading line followed by the server's update hint.
        versionInfo.setContent("版本更新内容" + "\n" + usc.getUpdateHint());//设置描述
        versionInfo.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");//设置标题
        // The update is optional.
        versionInfo.setMustup(false);//必须更新设置

        // Path and file name are joined with no separator, so the download path must end with one:
        // "dir/" + "app.apk" gives "dir/app.apk".
        versionInfo.setUrl(usc.getDownloadPath() + usc.getSoftwareName());//设置apk文件路径
        versionInfo.setViewStyle(style);//UI样式 选择不同的更新展示样式
        return versionInfo;
    }

    @Override
    public int getResult(List<updateSoftwareClass> list) {
        // Always -1; this screen computes no result from the list.
        return -1;
    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onBackPressed() {
        // Moving the task to the back keeps this home screen alive instead of finishing it.
        moveTaskToBack(true);
    }
}
