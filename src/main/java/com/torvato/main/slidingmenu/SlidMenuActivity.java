/*
 * Hosts the app's main screen inside a left sliding menu. The menu frame holds FragmentLeftSlid,
 * and the content frame holds whichever fragment switchConent or switchScreen last placed there.
 * The menu is a static field so switchSlidMenu and isSlidShow can be called from other classes,
 * which works only after initView(Bundle) has created it. Back presses go first to the fragment
 * registered through setSelectedFragment, then to the fragment back stack, then to the menu and a
 * two-press exit.
 */
package com.torvato.main.slidingmenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.HorizontalScrollView;

import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.slidingmenu.fragment.BackHandledFragment;
import com.torvato.main.slidingmenu.fragment.BackHandledInterface;
import com.torvato.main.slidingmenu.fragment.FragmentLeftSlid;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.slidingmenuutil.SlidingMenu;
import com.util.sp.ShareData;
import com.quavazo.main.R;

public class SlidMenuActivity extends MyBaseActivity implements BackHandledInterface {
    Cfs119Class app;
    String TAG = "SlidMenuActivity";

    /**
     * Current content fragment, saved and restored under the key mContent so it survives
     * recreation.
     */
    private Fragment mContent;
    public static SlidingMenu menu;
    public static HorizontalScrollView mTouchView;
    private long exitTime = 0;
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the Bundle overload, not the no-argument initView below, which is empty.
        initView(savedInstanceState);

    }

    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            mContent = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");

        app = Cfs119Class.getInstance();
        // Registers this activity with the shared Cfs119Class instance.
        app.addActivity(this);
        // customize the SlidingMenu
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setShadowWidthRes(R.dimen.Text_size_px);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.sildment_size);
        menu.setFadeEnabled(true);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slidingmenu_left_demo);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new FragmentLeftSlid()).commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "mContent", mContent);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_sliding_menu_leftright;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 切换Fragment
     *
     * @param fragment
     */
    public void switchConent(Fragment fragment,String str) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        this.mContent = fragment;
        fragmentTransaction.replace(R.id.content_frame, mContent).commit();

        // The menu is closed 50 ms after the transaction is committed rather than at once.
        new Handler().postDelayed(() -> menu.showContent(), 50);//延时收起菜单
        // Passing this exact text also rebuilds the left menu fragment so it reloads its data. Any
        // other text leaves the menu as it is.
        if (str.equals("刷新一下左侧数据")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new FragmentLeftSlid()).commit();
        }
    }
    /**
     * 切换Fragment的同时切换屏幕
     *
     * @param fragment
     */
    public void switchScreen(Fragment fragment,String str) {
        // Toggles between portrait and landscape and records the new orientation as
        // screenOrientation, 1 for portrait and 0 for landscape. Any other requested orientation
        // is left unchanged, but the fragment is still switched.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ShareData.setShareIntData("screenOrientation", 1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ShareData.setShareIntData("screenOrientation", 0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        switchConent(fragment,str);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 控制侧滑菜单的显示和隐藏
     */
    public static void switchSlidMenu() {
        if (menu.isMenuShowing()) menu.showContent(true);
        else menu.showMenu(true);
    }

    /**
     * 判断左侧滑菜单是否显示
     */
    public static boolean isSlidShow(){
        return menu.isMenuShowing();
    }


    /**
     * Fragment that gets the first chance to handle back. It is set by setSelectedFragment and may
     * be null.
     */
    private BackHandledFragment mBackHandedFragment;

    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * 2秒内连续点两次退出应用 判断当前显示的Fragment是否能够接受“后退”事件
     */
    @Override
    public void onBackPressed() {
        // The fragment consumes back by returning true; otherwise the activity handles it below.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {//当前是否有展示的页面
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // 当前没有展示任何Fragment
                // 如果左侧滑菜单显示，就退出app,否则显示左侧菜单

                if (isSlidShow()) {
                    // exitTime starts at 0, so the first press always shows the hint. A second
                    // press within 2000 ms exits, and a slower one restarts the window.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ComApplicaUtil.show("再按一次退出程序");
                        exitTime = System.currentTimeMillis();
                    } else {
                        // Sets the shared UpdateSoftware flag before exiting the app.
                        UpdateSoftware.interceptFlag = true;
                        Cfs119Class.exitApp_nomal();
                    }
                } else {
                    // With the menu hidden, back opens the menu instead of counting toward exit.
                    menu.showMenu(true);
                }
            } else {
                // 还有Fragment时候返回上一个Fragment
                getSupportFragmentManager().popBackStack();
            }
        }

    }

}
