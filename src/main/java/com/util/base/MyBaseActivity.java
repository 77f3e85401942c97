/*
 * Base activity for most screens. It colours the system bars, binds views, locks portrait,
 * registers with Cfs119Class, prepares NFC foreground dispatch and then calls the subclass init
 * hooks in order. It also offers a permission flow: a subclass sets permissions, calls
 * requestPermissions, and gets doAction when every permission is granted, or a settings dialog
 * when one is not. UmTask tags the push registration on worker threads and reports it to the
 * server. The handler then records a successful report in ShareData on the main thread.
 */
package com.util.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.umeng.message.PushAgent;
import com.util.nfc.NfcUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.Map;

/**
 * Dependence：Java、ButterKnife
 */
public abstract class MyBaseActivity extends AppCompatActivity {

    /**
     * Read once, when the activity object is constructed; UmTask uses its company and user fields.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private PushAgent mPushAgent;
    //动态申请权限
    public String[] permissions;
    /**
     * Ties onRequestPermissionsResult to the request made by requestPermissions; results with
     * other codes are ignored here.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    public NfcAdapter nfcAdapter;
    public IntentFilter[] mFilters;
    public String[][] mTechLists;
    public PendingIntent pendingIntent;
    public IntentFilter ndef;
    public IntentFilter[] mWriteTagFilters;

    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.actionbar));
            window.setNavigationBarColor(this.getResources().getColor(R.color.actionbar));
        }
        // Goes through the override of setContentView, so views are bound before the init hooks.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();
        Cfs119Class.getInstance().addActivity(this);
        Map<String, Object> nfcData = NfcUtil.getInstance().init(this);
        if (nfcData != null) {
            nfcAdapter = (NfcAdapter) nfcData.get("nfcAdapter");
            mFilters = (IntentFilter[]) nfcData.get("mFilters");
            mTechLists = (String[][]) nfcData.get("mTechLists");
            ndef = (IntentFilter) nfcData.get("ndef");
            // Relaunches this activity class as SINGLE_TOP so tags go to the running instance. It
            // is mutable because the system adds the tag extras.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        }
        initNew();
        initView();
        initListener();
        initData();
    }

    /**********************************************************申请权限使用▽******************************************************/
    /**
     * 判断是否取得所有必须的动态权限
     * @return 是否取得权限的标识符
     */
    public boolean checkPermissionAllGranted() {
        // permissions must be assigned first; a null array throws NullPointerException in this
        // loop. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fails as soon as one result is denied. For example, results {GRANTED, DENIED} give false
        // and open the settings dialog.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // An empty grantResults (interrupted or cancelled request) counts as not granted.
            boolean isAllGranted = grantResults.length > 0;
            //判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                //如果所有的权限都授予了, 则执行 doAction
                doAction();
            } else {
                // 弹出对话框, 引导用户去应用权限管理中手动打开权限
                openAppDetails();
            }
        }
    }

    /**
     * 如果没有授予所有权限，弹出此对话框，引导用户手动授予权限
     */
    private void openAppDetails() {
        // Shown when any permission was refused. The positive button opens this app's system
        // details page, and cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "请到 " + "应用信息 -> 权限" + " 中授予所需权限";
        builder.setMessage(message);
        builder.setPositiveButton("去手动授权", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package: URI selects this app's own page in the system settings.
            intent.setData(Uri.parse("package:" + getPackageName()));
            // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep
            // that page out of the back stack and the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 申请权限事件
     */
    public void requestPermissions() {
        // Uses the permissions field. The answer arrives in onRequestPermissionsResult with this
        // request code.
        ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
    }
    /**
     * 如果所有的权限都授予了, 则执行要做的事情
     */
    public void doAction() {

    }
    /**********************************************************申请权限使用△******************************************************/

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        Log.i("绑定view", "" + unbinder.toString());
    }

    /**
     * 初始化一些变量
     */
    protected abstract void initNew();
    /**
     * 初始化view的各种配置
     */
    protected abstract void initView();
    /**
     * 初始化点击事件
     */
    protected abstract void initListener();
    /**
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * 设置布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null && nfcAdapter.isEnabled())
            nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && nfcAdapter.isEnabled())
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters, mTechLists);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 设置动画
     * @param recyclerView
     * @param resId
     */
    public void runLayoutAnimation(final RecyclerView recyclerView, int resId) {
        // The RecyclerView must already have an adapter. notifyDataSetChanged rebinds the items so
        // that the scheduled animation plays on the next layout pass.
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller=AnimationUtils.loadLayoutAnimation(context, resId);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * 友盟的标签管理和上报
     */
    public void UmTask(){
        ShareData.getShareBooleanData("umengBoolean");
        // An empty registration id skips both worker threads below.
        mPushAgent=PushAgent.getInstance(getApplicationContext());
        String token=mPushAgent.getRegistrationId();
        if(!("").equals(token)){
            new Thread(() -> {
                try {
                    // Adds four tags built by string concatenation, so a null field becomes the
                    // text "null". The callback ignores the outcome.
                    mPushAgent.getTagManager().addTags((isSuccess, result) -> {
                            },
                            app.getCi_companyOrgCode()+"",app.getCi_companyTypeLevel()+"",app.getCi_companySName()+"",app.getLocation()+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        try {
            if(!("").equals(token)){
                // The network call runs off the main thread. Its Boolean result is posted to
                // handler so ShareData is written on the main thread.
                new Thread(() -> {
                    boolean result_ts=new service_common(app.getComm_ip()).GetUser_Ts(app.getUi_userAccount(),
                            app.getCi_companyOrgCode(),app.getCi_companyTypeLevel(),app.getCi_companySName(),app.getLocation(), "1", token);
                    Message msg=new Message();
                    msg.obj=result_ts;
                    handler.sendMessage(msg);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created during activity construction, so it is tied to the main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds a Boolean, turned into text here. Only "true" sets the flag; a false
            // result leaves any earlier stored value unchanged.
            String UmengBoolean=msg.obj+"";
            Log.v("友盟","--判断是否插入数据--"+UmengBoolean);
            if("true".equals(UmengBoolean)){
                ShareData.setShareBooleanData("umengBoolean", true);
            }
        }
    };
}
