/*
 * Hosts five fragment pages in a pager that is driven only by a bottom navigation bar, and checks
 * for a newer app version when it starts. Pages and menu items are matched by index: tapping an
 * item sets the pager's page, and each page change moves the checked mark in the menu. initNew
 * reads the installed version name, creates the update presenter and asks for any missing storage,
 * camera and location permissions. initData then calls the presenter, which reports back through
 * the IUpdateSoftwareView methods, so initNew must have run first. Pressing back sends the whole
 * task to the background instead of closing the screen.
 */
package com.cyvirix.maintenance.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.PersonalFragment;
import com.cyvirix.maintenance.add_task.fragment.AddTaskFragment;
import com.cyvirix.maintenance.home.fragment.PersonMaintenanceFragment;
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

public class PersonMaintenanceActivity extends MyBaseActivity implements IUpdateSoftwareView {
    /**
     * These are package-private so that PersonMaintenanceActivity_ViewBinding can assign them;
     * they stay null until that binding has run.
     */
    NoSlipViewPager vp;
    BottomNavigationView bottom;

    private FragmentPagerAdapter adapter;
    private List<Fragment> flist = new ArrayList<>();
    private List<updateSoftwareClass> Luscs = new ArrayList<>();

    private PersonMaintenanceFragment f1;
    private ProjectFragment f2;
    private AddTaskFragment f3;
    private TaskRecordFragment f4;
    private PersonalFragment f5;

    private MenuItem menuItem;

    private UpdateSoftwarePresenter presenter;
    private String version;

    /**
     * Message 0 selects page index 3, the TaskRecordFragment, and the page-change listener then
     * moves the checked bottom item to match.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                vp.setCurrentItem(3);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_maintenance;
    }

    @Override
    protected void initData() {
        // The presenter is created in initNew, so calling this before initNew has run would fail
        // on a null reference.
        presenter.update();
    }

    @Override
    protected void initNew() {
        PackageManager manager = getPackageManager();
        // If the package lookup throws, version keeps this value and the error is only printed.
        version = "";
        try {
            version = manager.getPackageInfo(getPackageName(),0).versionName;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        presenter = new UpdateSoftwarePresenter(this);
        f1 = new PersonMaintenanceFragment();
        // permissions is an inherited field that checkPermissionAllGranted and requestPermissions
        // read, so it has to be assigned before the check below.
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!checkPermissionAllGranted()) {
            requestPermissions();
        }
        UmTask();
    }

    @Override
    protected void initView() {
        f1 = new PersonMaintenanceFragment();
        f2 = new ProjectFragment();
        f3 = new AddTaskFragment();
        f4 = new TaskRecordFragment();
        f5 = new PersonalFragment();

        // The order of this list fixes the page indices 0 to 4, which must line up with item_1 to
        // item_5 in the navigation listener and with the menu positions used in onPageSelected.
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        flist.add(f5);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        vp.setAdapter(adapter);
        BottomNavigationViewHelper.disableShiftMode(bottom);
    }

    @Override
    protected void initListener() {
        vp.setScanScroll(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Only one item is tracked as checked, so the previous one is cleared first.
                // Before any change, nothing is tracked yet and item 0 is assumed to be the
                // checked one. For example, the first move to page 3 unchecks item 0 and checks
                // item 3. The menu therefore needs at least as many items as there are pages.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottom.getMenu().getItem(0).setChecked(false);
                }
                menuItem = bottom.getMenu().getItem(position);
                menuItem.setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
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
            }
            // Returning false stops the navigation view from marking the tapped item as selected
            // itself. The checked state is set only in onPageSelected, once the page has actually
            // changed.
            return false;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go on. A result for request code 1 is passed to the record
        // fragment as message 0 on its handler, and only if that fragment has been created.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            if (f4 != null)
                f4.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void startActivity(List<updateSoftwareClass> list) {

    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        // Only the first entry is used, so an empty list throws IndexOutOfBoundsException here.
        updateSoftwareClass usc = list.get(0);
        String net = usc.getSoftwareVersion();
        // Versions are compared part by part as integers, a missing part counting as 0. For
        // example, a server "2.1.3" is higher than a local "2.1.2", so the dialog is shown. Every
        // dot-separated part compared must be digits, or parseInt throws.
        // No dialog is shown when the strings are equal or when the local version is not lower.
        if (version.equals(net) || VersionCompare.compare(version, net) >= 0)
            return;
        SimpleUpdateFragment suf = new SimpleUpdateFragment();
        Bundle b = new Bundle();
        // The dialog fragment reads its VersionInfo from the arguments under
        // BaseUpdateDialogFragment.INTENT_KEY.
        b.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
        suf.setArguments(b);
        // This is the platform fragment manager from getFragmentManager, not the support manager
        // that the pager adapter uses.
        suf.show(getFragmentManager(), "tag");
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> rList) {
        Luscs = rList;
    }

    @Override
    public int getResult(List<updateSoftwareClass> res) {
        return -1;
    }

    private VersionInfo initVersionData(int style, updateSoftwareClass usc) {
        VersionInfo versionInfo = new VersionInfo();
        // The content is a fixed heading line followed by the server's update hint. The title
        // embeds the server version string.
        versionInfo.setContent("版本更新内容\n" + usc.getUpdateHint());
        versionInfo.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        versionInfo.setMustup(false);
        // The download path and file name are joined with no separator, so the path has to end
        // with its own slash.
        versionInfo.setUrl(usc.getDownloadPath() + usc.getSoftwareName());
        versionInfo.setViewStyle(style);
        return versionInfo;
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) moves the whole task behind other apps, so this activity and its
        // pages stay alive rather than being finished.
        moveTaskToBack(true);
    }
}
