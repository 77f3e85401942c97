/*
 * Hosts a two-page screen and checks for an app update. On start it reads the installed version
 * name, calls requestPermissions when checkPermissionAllGranted reports false, and creates the
 * update presenter; initData then calls its update(). The pager and the bottom navigation follow
 * each other: tapping an item switches the page, and switching the page checks the matching item.
 * When showUpdateDialog receives the server's software list, it compares versions and, if the
 * server's is newer, shows an optional update dialog filled by initVersionData.
 */
package com.cyvirix.Operation.activity;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.cyvirix.Operation.fragment.OperationFragment;
import com.cyvirix.main.adapter.FragmentPagerAdapter;
import com.cyvirix.main.fragment.PersonalFragment;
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

import butterknife.BindView;

public class OperationActivity extends MyBaseActivity implements IUpdateSoftwareView{


    @BindView(R.id.vp)
    NoSlipViewPager vp;
    @BindView(R.id.bottom)
    BottomNavigationView bottom;
    private OperationFragment f1;
    private PersonalFragment f2;
    private FragmentPagerAdapter adapter;
    /**
     * Pages in tab order: index 0 is OperationFragment and index 1 is PersonalFragment, matching
     * item_1 and item_2 in the navigation listener.
     */
    private List<Fragment> flist=new ArrayList<>();
    /**
     * The bottom item last checked; null until the first page change or tap, which is why
     * onPageSelected falls back to the item at index 0.
     */
    private MenuItem menuItem;
    private UpdateSoftwarePresenter presenter;
    /**
     * Installed version name, compared with the server version in showUpdateDialog.
     */
    private String version;
    private List<updateSoftwareClass> Luscs=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    protected void initNew() {
        //获得软件版本号
        PackageManager manager=getPackageManager();
        // Empty default keeps version set when getPackageInfo throws NameNotFoundException.
        version="";
        try {
            PackageInfo info= manager.getPackageInfo(getPackageName(),0);
            version=info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        presenter=new UpdateSoftwarePresenter(this);
        // Fills the inherited permissions array before the permission check below uses it.
        permissions=new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if(!checkPermissionAllGranted()){
            requestPermissions();
        }
        UmTask();
    }

    @Override
    protected void initData() {
        presenter.update();
    }

    @Override
    protected void initView() {
        f1=new OperationFragment();
        f2=new PersonalFragment();
        flist.add(f1);
        flist.add(f2);
        adapter=new FragmentPagerAdapter(getSupportFragmentManager(),flist);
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
                // Moves the check mark: clear the previously checked item, or the item at index 0
                // when none is recorded yet, then check the item at the new page index; for
                // example, moving to page 1 checks menu item 1.
                if(menuItem!=null){
                    menuItem.setChecked(false);
                }else{
                    bottom.getMenu().getItem(0).setChecked(false);
                }
                menuItem=bottom.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Records the tapped item and moves the pager to its page; returning false leaves the
        // highlight to onPageSelected, which checks the item once the page changes.
        bottom.setOnNavigationItemSelectedListener(menuItem -> {
            this.menuItem=menuItem;
            switch (this.menuItem.getItemId()){
                case R.id.item_1:
                    vp.setCurrentItem(0);
                    break;
                case R.id.item_2:
                    vp.setCurrentItem(1);
                    break;
            }
            return false;
        });
    }

    @Override
    public void startActivity(List<updateSoftwareClass> luscs) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String result) {

    }

    @Override
    public int getResult(List<updateSoftwareClass> luscs) {
        return -1;
    }

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> luscs) {
        // Versions are compared part by part, each part read as an integer. For example, local
        // "1.2.3" and server "1.2.4" first differ at 3 and 4, so the dialog is offered.
        updateSoftwareClass usc=luscs.get(0);
        String netVersion=usc.getSoftwareVersion();
        // The dialog appears only when the two strings differ and the server version is larger.
        if(!version.equals(netVersion)&&VersionCompare.compare(version,netVersion)<0){
            // A new dialog fragment carries the VersionInfo under INTENT_KEY and is shown through
            // the framework fragment manager.
            SimpleUpdateFragment f1 = new SimpleUpdateFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
            f1.setArguments(bundle);
            f1.show(getFragmentManager(), "tag");
        }
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        // The list is returned and stored as is, not copied, so callers share the same object with
        // this activity.
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> luscs) {
        Luscs=luscs;
    }

    /**
     * Builds the dialog data: the update hint under a fixed heading, a title naming the server
     * version, an optional rather than forced update, a download URL made by joining downloadPath
     * and softwareName with nothing between them, and the given view style.
     */
    private VersionInfo initVersionData(int b, updateSoftwareClass usc) {
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容\n" + usc.getUpdateHint());
        info.setTitle("是否更新"+usc.getSoftwareVersion()+"版本?");
        info.setMustup(false);
        info.setUrl(usc.getDownloadPath()+usc.getSoftwareName());
        info.setViewStyle(b);
        return info;

    }
}
